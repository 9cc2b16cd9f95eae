/*
 * Date picker callback for the birthday field. It writes the chosen date text into the activity's
 * birthday view and then re-runs the activity's step-two gate.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import datepick.DatePickListener;

class BirthdayPickListener extends DatePickListener {
    final CardKycActivity activity;

    BirthdayPickListener(CardKycActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String dateDesc, int year, int month, int day) {
        CardKycActivity.getBirthdayText(activity).setText(dateDesc);
        activity.updateNextButton();
    }
}
