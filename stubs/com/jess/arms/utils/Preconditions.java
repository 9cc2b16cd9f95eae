// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.utils;

import androidx.annotation.Nullable;

/** Argument and state checks that fail with a readable message. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(@Nullable T reference, String messageTemplate, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageTemplate, args));
        }
        return reference;
    }

    public static void checkState(boolean expression, String messageTemplate, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(messageTemplate, args));
        }
    }
}
