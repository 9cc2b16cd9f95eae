/*
 * Hides typed text by wrapping the source in a view of equal length whose every character reads as
 * a bullet, so the widget draws one bullet per source character.
 */
package app.text;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 隐藏密码转换方式
 */
public class MaskingTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(final CharSequence source, final View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        /**
         * Kept by reference, so length follows later edits to a mutable source rather than a
         * snapshot taken at construction.
         */
        private CharSequence source;

        public MaskedCharSequence(final CharSequence source) {
            super();
            this.source = source;
        }

        // Return a bullet for every character
        @Override
        public char charAt(int index) {
            return '\u2022';
        }

        // Return source length for masked sequence
        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return source.subSequence(start, end);
        }
    }
}
