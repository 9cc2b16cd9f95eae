/*
 * Displays a password-rule checklist popup and updates it as the user types. updateRules runs four
 * character-class checks from PasswordRules; each satisfied rule greys and strikes through its
 * text view, and each unmet rule is reset to black without the strike. Two icon views then reflect
 * the length rule and whether at least two of the four classes are present. showAtAnchor places
 * the popup relative to an anchor, measured from the window's top-right.
 */
package app.popup2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import app.binding.ActionBarBaseBinding;
import app.util2.DrawableFactory;
import app.util2.PasswordRules;

import com.dalrevel.cn.R;

public class PasswordTipsPopupWindow extends PopupWindow {

    private ActionBarBaseBinding binding;

    public PasswordTipsPopupWindow(Context context) {

        binding = (ActionBarBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popupwindow_password_tips, null, false);
        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not dismiss this popup, so the caller has to dismiss it.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.container.setBackground(DrawableFactory.createRounded(Color.WHITE, null, 20));

    }

    public void updateRules(String password) {
        // Counts how many of the four character classes the password contains, from 0 to 4.
        int pass = 0;
        if (PasswordRules.hasDigit(password)) {
            pass++;
            binding.descriptionText.setTextColor(Color.parseColor("#97989C"));
            // OR-ing the flag adds strike-through while keeping the view's other paint flags; the
            // else branch clears only that bit with AND-NOT.
            binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.descriptionText.setTextColor(Color.BLACK);
            binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (PasswordRules.hasUppercase(password)) {
            pass++;
            binding.titleText.setTextColor(Color.parseColor("#97989C"));
            binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.titleText.setTextColor(Color.BLACK);
            binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (PasswordRules.hasLowercase(password)) {
            pass++;
            binding.subtitleText.setTextColor(Color.parseColor("#97989C"));
            binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.subtitleText.setTextColor(Color.BLACK);
            binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (PasswordRules.hasSpecialChar(password)) {
            pass++;
            binding.footerText.setTextColor(Color.parseColor("#97989C"));
            binding.footerText.setPaintFlags(binding.footerText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.footerText.setTextColor(Color.BLACK);
            binding.footerText.setPaintFlags(binding.footerText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Length passes only for 9 to 19 characters because both bounds are exclusive: "Abcdefg1"
        // (8 chars) shows the unselected icon.
        binding.backButton.setImageResource(password.length() > 8 && password.length() < 20 ? R.mipmap.icon_password_tip_select : R.mipmap.icon_password_tip_un_select);
        // Needs at least two classes: "abc1" has lowercase and digit, so pass is 2 and the
        // selected icon is shown.
        binding.closeButton.setImageResource(pass < 2 ? R.mipmap.icon_password_tip_un_select : R.mipmap.icon_password_tip_select);
    }


    public void showAtAnchor(View anchor) {

        // 获取触发点的位置
        int[] location = new int[2];
        anchor.getLocationInWindow(location);


        int xOffSet = -anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_6);


        int dp = anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_180);
        // Lifts the popup from the anchor's window y by the dp_180 dimension; with TOP | RIGHT
        // gravity both offsets are measured from the top-right of the window.
        int yOffSet = location[1] - dp;


        // 显示，并指定相对位置
        showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, xOffSet, yOffSet);

    }


}
