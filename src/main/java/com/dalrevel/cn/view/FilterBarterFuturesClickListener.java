/*
 * Click listener that takes a futures filter dialog, two adapters and four BackEditText inputs
 * when it is built. On each click it passes them, together with the clicked view, to the static
 * FilterFuturesDialog.callReset. It holds no logic of its own, so the effect of the click is
 * decided entirely by that method.
 */
package com.dalrevel.cn.view;

import android.view.View;

import app.adapter.LabelAdapter;
import app.adapter.TimeFilterAdapter;

public final class FilterBarterFuturesClickListener implements View.OnClickListener {
    public final FilterFuturesDialog listener;
    public final LabelAdapter filter;
    public final TimeFilterAdapter model;
    public final BackEditText firstInput;
    public final BackEditText secondInput;
    public final BackEditText thirdInput;
    public final BackEditText fourthInput;

    public FilterBarterFuturesClickListener(FilterFuturesDialog filterFuturesDialog, LabelAdapter labelAdapter, TimeFilterAdapter timeFilterAdapter, BackEditText backEditText, BackEditText backEditText2, BackEditText backEditText3, BackEditText backEditText4) {
        this.listener = filterFuturesDialog;
        this.filter = labelAdapter;
        this.model = timeFilterAdapter;
        this.firstInput = backEditText;
        this.secondInput = backEditText2;
        this.thirdInput = backEditText3;
        this.fourthInput = backEditText4;
    }

    @Override
    public final void onClick(View view) {
        // The four inputs share one type, so the compiler cannot catch a swapped pair; they go out
        // in constructor order, with the view last.
        FilterFuturesDialog.callReset(this.listener, this.filter, this.model, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, view);
    }
}
