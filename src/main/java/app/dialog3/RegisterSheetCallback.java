/*
 * Keeps the register sheet pinned open. RegisterDialogFragment.setupBottomSheet registers it, and
 * from then on any drag, collapse or downward slide is answered by setting the behaviour back to
 * expanded.
 */
package app.dialog3;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class RegisterSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        final RegisterDialogFragment fragment;
        final BottomSheetBehavior behavior;
        RegisterSheetCallback(RegisterDialogFragment f, BottomSheetBehavior b) {
            fragment = f;
            behavior = b;
        }
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // 如果正在尝试滑出（下滑），强制回弹
            if (slideOffset < 0) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
