/*
 * Shows a wrap-content tip bubble whose text is the given content and, when isPaid is false,
 * appends a clickable underlined pay string taken from the top activity's resources. Tapping that
 * appended part calls OnPayClickListener.onPayClick and then dismisses the popup. The constructor
 * builds the whole view, and showAtAnchor then positions it above an anchor view using the
 * anchor's window coordinates.
 */
package app.popup2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import app.binding.TitleBinding;
import app.util2.ColorClickableSpan;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class CommissionTipsPopupWindow extends PopupWindow {

    private TitleBinding binding;


    public CommissionTipsPopupWindow(Context context, String content, Boolean isPaid, OnPayClickListener listener) {

        binding = (TitleBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popupwindow_commission_tips, null, false);
        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting takes effect and taps outside
        // close the bubble; being transparent, it lets the rounded title background show through.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.titleText.setBackground(DrawableFactory.createRounded(Color.parseColor("#23314A"), null, 20));


        if (!isPaid) {
            String fullText = content + com.blankj.utilcode.util.ActivityUtils.getTopActivity().getString(R.string.pay_annual_fee);
            SpannableStringBuilder span = new SpannableStringBuilder(fullText);
            // The span range covers only the appended pay text: for content "Fee 5%" (6 chars) the
            // spans start at index 6 and end at the full length, so the content itself stays
            // plain.
            int start = content.length();
            int end = span.length();
            span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onPayClick();
                    dismiss();
                }
            }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ColorClickableSpan(R.color.color_526CFF, 0), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.titleText.setText(span);
        } else {
            binding.titleText.setText(content);
        }


    }


    public void showAtAnchor(View anchor) {

        // 获取触发点的位置
        int[] location = new int[2];
        anchor.getLocationInWindow(location);


        int xOffSet = -anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_60);


        int dp = anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_140);
        // Moves the popup above the anchor: an anchor top at 900 px with dp_140 resolving to 420
        // px gives a y offset of 480 from the top of the window.
        int yOffSet = location[1] - dp;


        // 显示，并指定相对位置
        showAtLocation(anchor, Gravity.TOP, xOffSet, yOffSet);

    }

    public interface OnPayClickListener {
        void onPayClick();
    }
}
