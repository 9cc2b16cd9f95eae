package app.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

/**
 * Selection over items implementing Checkable, in none, single or multiple mode, tracked by
 * position in checkedStates.
 */
public abstract class SelectableAdapter<T>  extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> {

    /**
     * Selection choice mode is set to none
     * 选择模式设置为none
     */
    public static final int CHOICE_MODE_NONE = 0;

    /**
     * Selection choice mode is set to single
     * 选择模式设置为单一
     */
    public static final int CHOICE_MODE_SINGLE = 1;

    /**
     * Selection choice mode is set to multiple
     * 选择模式设置为多个
     */
    public static final int CHOICE_MODE_MULTIPLE = 2;

    /**
     * Only setChoiceMode creates this, and only for a mode other than none; it stays null until
     * then.
     */
    private SparseBooleanArray checkedStates;
    /**
     * The number of checked positions, kept in step with checkedStates by tap handling and
     * setChecked.
     */
    private int checkedCount;
    private int choiceMode = CHOICE_MODE_NONE;
    /**
     * Only setItems fills this, so it is null until the first call and the adapter reports zero
     * rows.
     */
    private List<T> items;

    /**
     * Listener for selection events.
     * 用于选择事件的侦听器。
     */
    public interface SelectionListener {
    }

    public abstract int getLayoutId(int viewType);


    public static class SelectableViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final SparseArray<View> views;

        private SelectableViewHolder(final View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.views = new SparseArray<>();
        }

        public static SelectableViewHolder create(@NonNull ViewGroup parent,
                                               @LayoutRes int layoutId) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new SelectableViewHolder(view);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(@IdRes int viewId) {
            // Each id is looked up once and cached; an id not found caches null and is searched
            // again on the next call.
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so the caller's type must match the view in the layout or the
            // call site throws.
            return (T) view;
        }

        public void setText(@IdRes int viewId, String text) {
            final TextView view = getView(viewId);
            view.setText(text);
        }

        public void setBackgroundRes(@IdRes int viewId, int resId) {
            final View view = getView(viewId);
            view.setBackgroundResource(resId);
        }
    }

    public abstract void bindItem(SelectableViewHolder holder, T item, int position);

    @NonNull
    @Override
    public SelectableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final SelectableViewHolder holder =
                SelectableViewHolder.create(parent, getLayoutId(viewType));
        // There is one listener per holder, and it reads the position at tap time, so it follows
        // the row after recycling.
        final View.OnClickListener listener = new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                final TrackEvent event = TrackEvent.of(
                        "com/dalrevel/cn/mvp/ui/adapter/AbsRecycleAdapter$1",
                        "onClick", new Object[]{v}
                );
                // A tap the guard handles leaves the selection untouched.
                if(this.clickGuard.handleClick(event)) return;

                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Rows whose item is not Checkable are never selected by a tap.
                if (choiceMode != CHOICE_MODE_NONE && items.get(position) instanceof Checkable) {
                    if(choiceMode == CHOICE_MODE_SINGLE) {
                        // Tapping the row that is already checked yields false, which deselects
                        // it.
                        boolean checked = !checkedStates.get(position, false);

                        if(checkedCount == 1) {
                            // there must be one checked item, uncheck it...
                            if(checkedStates.valueAt(0)) {
                                // In single mode at most one key is stored, so index 0 is the
                                // previously checked row.
                                int prev = checkedStates.keyAt(0);
                                ((Checkable) items.get(prev)).setChecked(false);
                                notifyItemChanged(prev);
                            }
                        }

                        if(checked) {
                            // a new item to be checked
                            checkedStates.clear();
                            // Single mode keeps at most this one key.
                            checkedStates.put(position, true);
                            checkedCount = 1;
                            ((Checkable) items.get(position)).setChecked(true);
                        } else {
                            // uncheck the currently checked item
                            checkedStates.clear();
                            checkedCount = 0;
                        }
                    } else if(choiceMode == CHOICE_MODE_MULTIPLE) {
                        boolean checked = !checkedStates.get(position, false);
                        checkedStates.put(position, checked);
                        ((Checkable) items.get(position)).toggle();
                        // The count follows the new state; with two rows checked, checking a third
                        // gives three.
                        checkedCount = checked ? checkedCount + 1 : checkedCount - 1;
                    }
                    // refresh (needed to apply changes immediately)
                    notifyItemChanged(position);
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableViewHolder holder, int position) {
        T item = items.get(position);
        bindItem(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Sets the choice mode for selectable items.
     * 设置可选项目的选择模式。
     * @param mode Should be one of {@link #CHOICE_MODE_NONE}, {@link #CHOICE_MODE_SINGLE},
     *             or {@link #CHOICE_MODE_MULTIPLE}.
     */
    public void setChoiceMode(int mode) {
        choiceMode = mode;
        // The state array survives a switch back to none, so earlier selections come back if a
        // mode is set again.
        if (mode != CHOICE_MODE_NONE && checkedStates == null) {
            checkedStates = new SparseBooleanArray(0);
        }
    }

    /**
     * Get the currently selected list view item positions in the specified selection mode.
     * 获取在指定选择模式下当前选定的列表视图项位置。
     * <p>
     * This list will be null if
     * the selection mode is set to {@link #CHOICE_MODE_NONE}
     * or has not been set.
     *
     * @return A {@link SparseBooleanArray} containing the checked items positions
     *         for the current selection mode
     *         or null if the selection mode is set to {@link #CHOICE_MODE_NONE}
     *         or has not been set.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        // This is the adapter's own array, so changes the caller makes alter the selection.
        if (choiceMode != CHOICE_MODE_NONE) {
            return checkedStates;
        }
        return null;
    }

    public List<T> getItemList() {
        return this.items;
    }

    public boolean hasCheckedItems() {
        return checkedCount > 0;
    }

    /**
     * Sets all selections to none-checked
     * 设置所有选择为none-checked
     */
    public void clearSelection() {
        // Only the records are reset; the items' own checked flags and the visible rows are not
        // touched.
        if (checkedStates != null) {
            checkedStates.clear();
        }
        checkedCount = 0;
    }

    /**
     * Returns the checked state of the specified item.
     * 返回指定项的“已检查”状态。
     * @param position The item's position.
     * @return True if there is a value for the position or false if the value
     *         for the position is false or has not been set.
     */
    public boolean isChecked(int position) {
        if (choiceMode == CHOICE_MODE_NONE || checkedStates == null) {
            return false;
        } else {
            // Positions never stored read as false.
            return checkedStates.get(position);
        }
    }

    public int getSingleCheckedPosition() {
        // Only single mode with exactly one stored key gives a position; otherwise the result is
        // ListView.INVALID_POSITION (-1).
        if(choiceMode == CHOICE_MODE_SINGLE && checkedStates != null && checkedStates.size() == 1) {
            return checkedStates.keyAt(0);
        }
        return ListView.INVALID_POSITION;
    }

    public void setChecked(int position, boolean value) {
        // The mode is not none past this point, so setChoiceMode has already created
        // checkedStates.
        if (choiceMode == CHOICE_MODE_NONE) {
            return;
        }
        if (choiceMode == CHOICE_MODE_MULTIPLE) {
            boolean oldValue = checkedStates.get(position);
            checkedStates.put(position, value);
            // The count moves only on a real change, so setting the same value twice leaves it as
            // it was.
            if (oldValue != value) {
                checkedCount = value ? checkedCount + 1 : checkedCount - 1;
            }
        } else {
            // Start selection mode if needed. We don't need to if we're unchecking something.
            if (value || isChecked(position)) {
                if (checkedCount > 0 && checkedStates.valueAt(0)) {
                    // there must be one checked item, uncheck it...
                    int prev = checkedStates.keyAt(0);
                    if (prev != position) {
                        // and uncheck it
                        ((Checkable) items.get(prev)).setChecked(false);
                        // refresh view holder for prev position to uncheck
                        notifyItemChanged(prev);
                    }
                }
                // The array is empty now; when checking, the chosen position is stored just below.
                checkedStates.clear();
            }
            if (value) {
                checkedStates.put(position, true);
                checkedCount = 1;
            } else if (checkedStates.size() == 0 || !checkedStates.valueAt(0)) {
                // we just unselected the current item
                checkedCount = 0;
            }
        }
        // sync the item's own checked state
        if (items.get(position) instanceof Checkable) {
            ((Checkable) items.get(position)).setChecked(value);
        }

        // needed to apply changes immediately
        notifyItemChanged(position);
    }

    /**
     * setChecked under the name the filter dialogs use when they restore a saved filter.
     */
    public void setChecked2(int position, boolean value) {
        setChecked(position, value);
    }

    /**
     * Redraws every row, e.g. after the items' own checked flags were changed directly.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns null only when no list has been set; a position out of range still throws.
     */
    public T getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Data is copied into the adapter's own list, so later changes to dataList are not seen; null
     * or empty leaves it empty. Callers must notify the adapter themselves.
     */
    public void setItems(@Nullable List<T> dataList) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        if (dataList != null && !dataList.isEmpty()) {
            items.addAll(dataList);
        }
    }


}
