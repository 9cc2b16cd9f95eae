// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): not served by
// Maven Central here; only the members this app calls.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes. It finds the views of an inflated layout (mapBindings),
 * keeps the binding's root, and schedules executeBindings when a binding is invalidated.
 */
public abstract class ViewDataBinding {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view -> its binding, filled by setRootTag; weak so that dropped views can go. */
    private static final Map<View, ViewDataBinding> BINDINGS_BY_ROOT = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    /** The binding whose layout includes this one; it runs this binding's pass. */
    private ViewDataBinding mContainingBinding;
    /** A rebind has been asked for and has not run yet. */
    private boolean mPendingRebind;
    /** executeBindings is running; an invalidation now needs another pass. */
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** localFieldCount: the observed fields of the layout; this runtime registers no observers. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Whether some expression is dirty and not yet written to the views. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    /**
     * Sets the layout variable with the given BR id; true when this layout declares it. A binding
     * without variables keeps nothing.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Called when observed local field localFieldId (one of localFieldCount) reports property
     * fieldId changed; true when that dirtied the binding. A binding with no observed fields has
     * nothing to dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Runs the pending bindings now; an included binding hands this to its container. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        synchronized (this) {
            if (mIsExecutingPendingBindings) {
                // Invalidated while writing: bind again after this pass.
                requestRebind();
                return;
            }
        }
        if (!hasPendingBindings()) {
            return;
        }
        synchronized (this) {
            mIsExecutingPendingBindings = true;
        }
        try {
            executeBindings();
        } finally {
            synchronized (this) {
                mIsExecutingPendingBindings = false;
            }
        }
    }

    /** Runs an included binding's pending bindings within its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /**
     * Schedules executePendingBindings. An included binding asks its container. While the root is
     * attached to a window the pass is posted to the root's thread, one pass for any number of
     * requests; a root not attached (being built, or not yet shown) is bound at once.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        if (mRoot != null && mRoot.isAttachedToWindow()) {
            if (!mRoot.post(mRebindRunnable)) {
                mRebindRunnable.run();
            }
        } else {
            mRebindRunnable.run();
        }
    }

    /** Makes this binding the container of an included layout's binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Records this binding as the one of its root view, so the root is not bound twice. */
    protected void setRootTag(View view) {
        synchronized (BINDINGS_BY_ROOT) {
            BINDINGS_BY_ROOT.put(view, this);
        }
    }

    /** The binding recorded for a root view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (BINDINGS_BY_ROOT) {
            return BINDINGS_BY_ROOT.get(view);
        }
    }

    /**
     * Walks the view tree under root and returns numBindings slots: a view tagged "layout/<name>_N"
     * (the root) or "binding_N" goes to slot N, a view whose id is in viewsWithIds to the slot
     * mapped there. Under a view in slot P, a child tagged "layout/<name>_0" that includes lists
     * for P is bound as its own layout and that binding goes to the listed slot; its views are
     * left to it. Views that already belong to another binding are skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        String tagName = tag instanceof String ? (String) tag : null;
        if (isRoot && tagName != null && tagName.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseTagIndex(tagName, tagName.lastIndexOf('_') + 1);
        } else if (tagName != null && tagName.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagIndex(tagName, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null
                    && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child as an include of the view in slot parentIndex; false when it is not one. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
                                       IncludedLayouts includes, int parentIndex) {
        if (parentIndex >= includes.layouts.length || includes.layouts[parentIndex] == null) {
            return false;
        }
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String tagName = (String) tag;
        int underscore = tagName.lastIndexOf('_');
        if (underscore <= LAYOUT_TAG_PREFIX.length()) {
            return false;
        }
        String layoutName = tagName.substring(LAYOUT_TAG_PREFIX.length(), underscore);
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            if (layoutName.equals(layouts[k])) {
                int slot = includes.indexes[parentIndex][k];
                if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[parentIndex][k]);
                    return true;
                }
            }
        }
        return false;
    }

    /** The decimal number starting at from in tag, or -1 when there is none. */
    private static int parseTagIndex(String tag, int from) {
        int end = tag.length();
        if (from <= 0 || from >= end) {
            return -1;
        }
        int value = 0;
        for (int i = from; i < end; i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * The layouts included by a binding: for the view in slot index, the names of the layouts it
     * includes, the slots their bindings go to and their layout resource ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
