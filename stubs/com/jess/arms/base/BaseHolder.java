// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A list row of DefaultAdapter: binds its ButterKnife views and shows one item. */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected final String TAG = this.getClass().getSimpleName();

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Shows the item at the position. */
    public abstract void setData(@NonNull T data, int position);

    /** Frees what the row holds (image loads, references) when its list goes away. */
    protected void onRelease() {
    }
}
