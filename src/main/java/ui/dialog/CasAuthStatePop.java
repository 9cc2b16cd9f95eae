/*
 * Shows a dialog whose status text ends in a two-character link, plus a back icon. Tapping the
 * link leads to the listener's onDetailsClick; tapping the back icon dismisses the dialog and then
 * calls onBackClick. Every click handler first passes a TrackEvent to its own ClickProxyHandler
 * and drops the click when handleClick returns true. If no listener is set, clicks have no effect
 * beyond that filtering.
 */
package ui.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.debounce.TrackEvent;
import app.dialog.ViewHolder;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class CasAuthStatePop extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Created lazily on the first back-icon click and reused afterwards; it is separate from the
     * filters in the span classes.
     */
    private ClickProxyHandler clickFilter;
    private StateListener listener;

    /**
     * The link covers the last two characters: for a 10-character string the span is [8, 10). The
     * string must have at least two characters, or the negative start makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private SpannableString createStateText() {
        final View.OnClickListener clickListener = new View.OnClickListener() {
            // This anonymous listener keeps its own filter, so a link tap passes through
            // Clickable's filter and then this one before reaching the listener.
            private ClickProxyHandler clickFilter;

            @Override
            public void onClick(View v) {
                if (clickFilter == null) {
                    clickFilter = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/view/cas/CASAuthStatePop$1", "onClick", new Object[]{v});
                if (clickFilter.handleClick(event)) {
                    return;
                }
                if (listener != null) {
                    listener.onDetailsClick();
                }
            }
        };

        // Relies on the context stored in onAttach, so this method is only usable once the
        // fragment is attached.
        final String source = context.getString(R.string.web_cas_auth_state);
        SpannableString states = new SpannableString(source);
        final int end = source.length();
        final int start = end - 2;
        Clickable cs = new Clickable(clickListener);
        states.setSpan(cs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        states.setSpan(new ForegroundColorSpan(Color.parseColor("#0079FF")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return states;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_cas_auth_state_layout;

    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialogFragment dialog) {
        // Back-icon taps are routed to this fragment's onClick.
        holder.setOnClickListener2(R.id.iv_back,this);
        TextView tvState = ((TextView) holder.findView(R.id.tv_state));
        tvState.setText(createStateText());
        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
        tvState.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/view/cas/CASAuthStatePop", "onClick", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            dismiss();
            listener.onBackClick();
        }
    }
    /**
     * Adapts a plain OnClickListener to a ClickableSpan and filters taps through its own
     * ClickProxyHandler before passing them on.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private ClickProxyHandler clickFilter;
        private final View.OnClickListener mListener;

        /**
         * 构造方法
         *
         * @param l 点击事件响应
         */
        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            if (clickFilter == null) {
                clickFilter = new ClickProxyHandler();
            }
            TrackEvent event = TrackEvent.of("com/dalrevel/cn/view/cas/CASAuthStatePop$Clickable", "onClick", new Object[]{v});
            if (clickFilter.handleClick(event)) {
                return;
            }
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法 我们可以给TextView设置字体颜色, 背景颜色等等...
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Uses the paint's link colour and removes the default underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
    /**
     * Callbacks for the two actions: tapping the link and pressing the back icon.
     */
    public interface StateListener {
        void onDetailsClick();

        void onBackClick();
    }
}
