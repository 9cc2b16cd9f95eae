/*
 * Abstract holder for two recycler lists with their titles and a top bar, which the constructor
 * stores in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ListBindingBase extends ViewDataBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final QMUITopBar topBar;
    public final TextView firstTitle;
    public final TextView secondTitle;


    /**
     * Lists and titles are matched by position, so firstList and secondList swap silently if they
     * are passed in the wrong order.
     */
    protected ListBindingBase(Object component, View root, int flag, RecyclerView firstList, RecyclerView secondList,
            QMUITopBar topBar, TextView firstTitle, TextView secondTitle) {
        super(component, root, flag);
        this.firstList = firstList;
        this.secondList = secondList;
        this.topBar = topBar;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

}
