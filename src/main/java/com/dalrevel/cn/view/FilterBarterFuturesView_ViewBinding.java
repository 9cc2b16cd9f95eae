/*
 * Connects the four sort and filter labels of FilterBarterFuturesView to its fields and to its
 * single onClick handler. The constructor looks up each required view, casts it to
 * TextViewDrawable, stores it on the target and attaches a debouncing listener that forwards to
 * onClick. unbind undoes this and may run only once.
 */
package com.dalrevel.cn.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class FilterBarterFuturesView_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a second unbind is detected.
     */
    private FilterBarterFuturesView target;

    /**
     * These hold the bound views so unbind can detach their listeners after the target's fields
     * are cleared.
     */
    private View comprehensiveSorting;
    private View priceSorting;
    private View filterSorting;

    private View arrivalTimeSorting;

    public FilterBarterFuturesView_ViewBinding(FilterBarterFuturesView target, View source) {
        this.target = target;

        // The description string goes into the error raised when the id is missing from the
        // inflated layout.
        View view = Utils.findRequiredView(source, R.id.comprehensiveSorting, "field 'comprehensiveSorting' and method 'onClick'");
        target.comprehensiveSorting = Utils.castView(view, R.id.comprehensiveSorting, "field 'comprehensiveSorting'", TextViewDrawable.class);
        this.comprehensiveSorting = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, then
        // calls doClick. Every label forwards to the same onClick, which then switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.priceSorting, "field 'priceSorting' and method 'onClick'");
        target.priceSorting = Utils.castView(view, R.id.priceSorting, "field 'priceSorting'", TextViewDrawable.class);
        this.priceSorting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.filterSorting, "field 'filterSorting' and method 'onClick'");
        target.filterSorting = Utils.castView(view, R.id.filterSorting, "field 'filterSorting'", TextViewDrawable.class);
        this.filterSorting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.arrivalTimeSorting, "field 'arrivalTimeSorting' and method 'onClick'");
        target.arrivalTimeSorting = Utils.castView(view, R.id.arrivalTimeSorting, "field 'arrivalTimeSorting'", TextViewDrawable.class);
        this.arrivalTimeSorting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        FilterBarterFuturesView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a failure later in this method still marks the bindings
        // as gone.
        this.target = null;

        // After this, a label click that reaches onClick would dereference null fields. Detaching
        // the listeners below prevents that.
        target.comprehensiveSorting = null;
        target.priceSorting = null;
        target.filterSorting = null;
        target.arrivalTimeSorting = null;


        // Removing each listener drops the anonymous class that holds a reference to the target.
        this.comprehensiveSorting.setOnClickListener(null);
        this.comprehensiveSorting = null;
        this.priceSorting.setOnClickListener(null);
        this.priceSorting = null;
        this.filterSorting.setOnClickListener(null);
        this.filterSorting = null;
        this.arrivalTimeSorting.setOnClickListener(null);
        this.arrivalTimeSorting = null;
    }
}
