/*
 * Builds short masked strings for display: four dots followed by at most the last four characters,
 * eight dots alone, or four asterisks. AbsoluteSizeSpan sets the dots at 30dip, and the kept tail
 * is drawn at 0.9 of the surrounding size.
 */
package app.util2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public class SpanTextUtils {

    public static SpannableString formatTailMask(String address) {
        SpannableString span;

        // Example: "abc" gives "....abc", and "0x12345678" gives "....5678". Span offsets 0 to 4
        // cover the four dots in both branches.
        if (address != null && address.length() <= 4) {
            // 不足4位 全部显示
            span = new SpannableString("...." + address);
            span.setSpan(new AbsoluteSizeSpan(30,true),0,4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.9f), 4, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // 超过4位 只取后4位
            String tail = address.substring(address.length() - 4);
            span = new SpannableString("...." + tail);
            span.setSpan(new AbsoluteSizeSpan(30,true),0,4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.9f), 4, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return span;
    }


    public static SpannableString createDotMask() {
        SpannableString span = new SpannableString("........");
        span.setSpan(new AbsoluteSizeSpan(30,true),0,8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Always returns "****"; starNum fixes the count.
     */
    public static String createStarMask() {
        int starNum = 4;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < starNum; i++) {
            sb.append('*');
        }

        return  sb.toString();
    }
}
