/*
 * Shows the agreement-acceptance bottom sheet and reports a tap on accept through AcceptListener.
 * onCreateDialog installs setupBottomSheet as the show listener. That makes the sheet non-hideable
 * and attaches RegisterSheetCallback, which snaps it back to expanded. Unlike the login sheet, it
 * keeps the default height and never dismisses itself, so what follows acceptance is left to the
 * listener.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class RegisterDialogFragment extends BottomSheetDialogFragment {

    public interface AcceptListener {
        void onAccept();
    }

    /**
     * Created on the first accept click; a click stops when handleClick returns true.
     */
    private ClickProxyHandler guard;

    /**
     * When unset, accepting does nothing visible.
     */
    private AcceptListener listener;

    private void setupBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetInternal);
            // 禁止手动拖动
            behavior.setHideable(false);
            // Without this callback the sheet could still be dragged down to collapsed; with it,
            // drags are reversed.
            behavior.addBottomSheetCallback(new RegisterSheetCallback(this, behavior));
        }
    }

    private void onAcceptClick(View v) {
        if (guard == null) {
            guard = new ClickProxyHandler();
        }
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/RegisterBottomDialogFragment", "lambda$onCreateView$1", new Object[]{v});
        if (guard.handleClick(e)) return;
        // 通知监听者用户已接受协议
        if (listener != null) {
            listener.onAccept();
        }
    }

    public void setListener(AcceptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ShadowBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_accept_agreement_view, container, false);

        // 设置协议文本
        String userAgreement = getResources().getString(R.string.str_user_registration_agreement);
        String privacyPolicy = getResources().getString(R.string.str_privacy_policy);
        // Both names are inserted into the str_accept_policy format string in that order, and the
        // result is shown as plain text.
        String fullText = getResources().getString(R.string.str_accept_policy, userAgreement, privacyPolicy);
        TextView tvAgreement = view.findViewById(R.id.content);
        tvAgreement.setText(fullText);

        // 设置接受按钮点击
        view.findViewById(R.id.accept).setOnClickListener(v -> onAcceptClick(v));

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this::setupBottomSheet);
        // Outside taps cannot close the sheet, so it stays until the host removes it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
