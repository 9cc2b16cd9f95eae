/*
 * Connects FilterBarterSpotView to its inflated layout. The constructor looks up the three sort
 * and filter views by id, stores them in the target's fields, and routes their clicks to the
 * target's onClick through ButterKnife's debouncing listener. unbind reverses all of this and can
 * be called only once.
 */
package com.dalrevel.cn.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class FilterBarterSpotView_ViewBinding implements Unbinder {
  private FilterBarterSpotView target;

  /**
   * Kept so that unbind can detach the listeners.
   */
  private View comprehensiveSortingView;

  private View priceSortingView;

  private View filterSortingView;

  /**
   * Each lookup fails with the given description if the id is missing from source. Each cast
   * checks that the view is a TextViewDrawable.
   */
  public FilterBarterSpotView_ViewBinding(FilterBarterSpotView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comprehensiveSorting, "field 'comprehensiveSorting' and method 'onClick'");
    target.comprehensiveSorting = Utils.castView(view, R.id.comprehensiveSorting, "field 'comprehensiveSorting'", TextViewDrawable.class);
    comprehensiveSortingView = view;
    // The listener ignores a click that arrives too soon after another, so a burst of rapid taps
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceSorting, "field 'priceSorting' and method 'onClick'");
    target.priceSorting = Utils.castView(view, R.id.priceSorting, "field 'priceSorting'", TextViewDrawable.class);
    priceSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSorting, "field 'filterSorting' and method 'onClick'");
    target.filterSorting = Utils.castView(view, R.id.filterSorting, "field 'filterSorting'", TextViewDrawable.class);
    filterSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterBarterSpotView target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comprehensiveSorting = null;
    target.priceSorting = null;
    target.filterSorting = null;

    comprehensiveSortingView.setOnClickListener(null);
    comprehensiveSortingView = null;
    priceSortingView.setOnClickListener(null);
    priceSortingView = null;
    filterSortingView.setOnClickListener(null);
    filterSortingView = null;
  }
}
