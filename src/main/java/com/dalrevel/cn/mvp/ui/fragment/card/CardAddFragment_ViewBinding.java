/*
 * Copies the fragment's views out of the inflated layout into its bound fields and clears them
 * again on unbind. Each lookup requires its view to exist with the expected type.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class CardAddFragment_ViewBinding implements Unbinder {
    private CardAddFragment target;

    public CardAddFragment_ViewBinding(CardAddFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails on a missing or mistyped view and puts the field name in
        // its message. refreshButtons depends on all seven fields being set.
        target.addCardApply = Utils.findRequiredViewAsType(source, R.id.addCardApply, "field 'addCardApply'", QMUIRoundButton.class);
        target.addCardFeature = Utils.findRequiredViewAsType(source, R.id.addCardFeature, "field 'addCardFeature'", QMUIRoundButton.class);
        target.addCardApplyRenew = Utils.findRequiredViewAsType(source, R.id.addCardApplyRenew, "field 'addCardApplyRenew'", QMUIRoundButton.class);
        target.cardApplyCancel = Utils.findRequiredViewAsType(source, R.id.cardApplyCancel, "field 'cardApplyCancel'", QMUIRoundButton.class);
        target.linearPending = Utils.findRequiredViewAsType(source, R.id.linearPending, "field 'linearPending'", LinearLayout.class);
        target.linearFail = Utils.findRequiredViewAsType(source, R.id.linearFail, "field 'linearFail'", LinearLayout.class);
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
    }

    @Override
    public void unbind() {
        CardAddFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addCardApply = null;
        target.addCardFeature = null;
        target.addCardApplyRenew = null;
        target.cardApplyCancel = null;
        target.linearPending = null;
        target.linearFail = null;
        target.tvFail = null;
    }
}
