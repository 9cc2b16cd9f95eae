/*
 * Click listener that takes a spot filter dialog, one LabelAdapter and four BackEditText inputs
 * when it is built. On each click it forwards them, with the clicked view, to the static
 * FilterDialog.callReset. The listener does nothing else.
 */
package com.dalrevel.cn.view;

import android.view.View;

import app.adapter.LabelAdapter;

public final class FilterBarterSpotClickListener implements View.OnClickListener {
    public final FilterDialog listener;
    public final LabelAdapter filter;
    public final BackEditText firstInput;
    public final BackEditText secondInput;
    public final BackEditText thirdInput;
    public final BackEditText fourthInput;

    public FilterBarterSpotClickListener(FilterDialog filterDialog, LabelAdapter labelAdapter, BackEditText backEditText, BackEditText backEditText2, BackEditText backEditText3, BackEditText backEditText4) {
        this.listener = filterDialog;
        this.filter = labelAdapter;
        this.firstInput = backEditText;
        this.secondInput = backEditText2;
        this.thirdInput = backEditText3;
        this.fourthInput = backEditText4;
    }

    @Override
    public final void onClick(View view) {
        // Same argument order as the constructor: dialog, adapter, then the four inputs and the
        // clicked view, with no time adapter as in the futures variant.
        FilterDialog.callReset(this.listener, this.filter, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, view);
    }
}
