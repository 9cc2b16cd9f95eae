/*
 * Caches the child views of one root by id, so repeated lookups call findViewById once per id.
 * findView casts to the caller's expected type without checking it. An id that is not found is
 * searched again on every call, because a stored null counts as not cached.
 */
package app.dialog;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    private View rootView;
    private SparseArray<View> views;

    private ViewHolder(View rootView) {
        this.rootView = rootView;
        this.views = new SparseArray<>();
    }

    public static ViewHolder of(View rootView) {
        return new ViewHolder(rootView);
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
    }
}
