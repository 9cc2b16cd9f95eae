/*
 * Date picker callback for the expiry field. It writes the chosen date text into the activity's
 * expiry view and then re-checks whether step two may proceed.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import datepick.DatePickListener;

class ExpiryPickListener extends DatePickListener {
    final CardKycActivity activity;

    ExpiryPickListener(CardKycActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String dateDesc, int year, int month, int day) {
        CardKycActivity.getExpiryText(activity).setText(dateDesc);
        activity.updateNextButton();
    }
}
