/*
 * Shows a bottom-anchored dialog that asks the user to authorize a CAS desktop entry. It displays
 * the entry's logo, title and company, plus either a header message or a default row, and an
 * agreement line with two clickable links. Callers set data, message, visibility and the listener
 * before the views are built, because setupViews reads them once. Taps on the refuse and agree
 * buttons, and on the two links, are passed to ActionListener; the dialog itself does not dismiss
 * on these taps.
 */
package ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import app.binding.ItemDetailBinding;
import app.dialog2.BaseBindingDialog;
import app.util2.ColorClickableSpan;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class CasAuthorizePop extends BaseBindingDialog<ItemDetailBinding> {
    /**
     * Must be set before setupViews runs; if it is null, data.getLogo() throws
     * NullPointerException.
     */
    private CASDesktopBean data;
    private String message;
    private ActionListener listener;
    /**
     * Applied to ivRight only when setupViews runs; the default is VISIBLE.
     */
    int visibility=View.VISIBLE;
    public CasAuthorizePop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_cas_auth_layout;
    }

    @Override
    protected void setupViews() {
        binding.ivRight.setVisibility(visibility);
        // A non-empty message shows the header text; an empty or null one shows llRow instead.
        if(ObjectUtils.isNotEmpty(message)){
            binding.tvHeader.setVisibility(View.VISIBLE);
            binding.tvHeader.setText(message);
        }
        else{
            binding.llRow.setVisibility(View.VISIBLE);
        }
        binding.ivLeft.setVisibility(View.VISIBLE);

        ImageLoader.loadImage(context,binding.ivLeft,data.getLogo());

        binding.tvTitle.setText(data.getTitle());
        binding.tvCompany.setText(data.getCompany());
        // The agreement line is three strings joined in order: a lead-in, then the user agreement
        // link text, then the anti-fraud link text.
        String content =context.getResources().getString(R.string.str_item_friend_or_group_confirm_message_agree)
                + context.getResources().getString(R.string.user_authorization_agreement)
                +context.getResources().getString(R.string.anti_fraud_agreement);
        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        // With a lead-in of 4 characters and a user agreement text of 6, the first link covers [4,
        // 10) and the second starts at 10.
        int userAgreementStart=context.getResources().getString(R.string.str_item_friend_or_group_confirm_message_agree).length();
        int  antiFraudStart = context.getResources().getString(R.string.user_authorization_agreement).length()
                + userAgreementStart;
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Clicks are ignored while no listener is set; the same rule holds for the
                // anti-fraud span.
                if (listener != null) {
                    listener.onUserAgreementClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
            }
        }, userAgreementStart, antiFraudStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (listener != null) {
                    listener.onAntiFraudClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
            }
        }, antiFraudStart, antiFraudStart + context.getResources().getString(R.string.anti_fraud_agreement).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ColorClickableSpan is laid over each link range as well, using the same boundaries as
        // the click spans.
        sp.setSpan(new ColorClickableSpan(R.color.color_398CFF, 0), userAgreementStart, antiFraudStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ColorClickableSpan(R.color.color_398CFF, 1),  antiFraudStart, antiFraudStart + context.getResources().getString(R.string.anti_fraud_agreement).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method is required for the ClickableSpans to receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(sp);

    }

    @Override
    protected void bindListeners() {
        // All three views share this dialog as their click listener.
        binding.ivRight.setOnClickListener(this);
        binding.tvRefuse.setOnClickListener(this);
        binding.tvAgree.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(@NonNull Window window, WindowManager.LayoutParams params) {
        applyBottomWindow(window, params, 1);
    }

    @Override
    protected void onViewClick(@NonNull View v, int id) {
        // With no listener every click is ignored, and nothing here closes the dialog.
        if (listener == null) {
            return;
        }
        if (id == R.id.iv_question) {
            listener.onQuestionClick();
        } else if (id == R.id.tv_refuse) {
            listener.onRefuseClick();
        } else if (id == R.id.tv_agree) {
            listener.onAgreeClick();
        }
    }

    /**
     * The value is read in setupViews, so setting it after the views are built has no effect.
     */
    public void setData(CASDesktopBean desktopBean) {
        this.data = desktopBean;
    }

    /**
     * 提示消息
     */
    public void setMessage(String message){
        this.message=message;
    }
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a View visibility constant for ivRight; it is applied only when setupViews runs.
     */
    public void setVisibility(int visibility) {
      this.visibility=visibility;

    }

    public interface ActionListener {
        void onQuestionClick();

        void onAgreeClick();

        void onRefuseClick();

        void onUserAgreementClick();

        void onAntiFraudClick();
    }
}
