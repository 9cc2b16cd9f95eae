/*
 * Keeps a bottom sheet pinned fully open: when the Material BottomSheetBehavior reports dragging
 * or collapsing, or the sheet slides below its collapsed position, the callback sets the behavior
 * straight back to STATE_EXPANDED, so the user cannot pull it down.
 */
package app.dialog3;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ExpandedSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final BottomSheetBehavior behavior;
        final RegisterDialogFragment2 dialogFragment;

        ExpandedSheetCallback(RegisterDialogFragment2 dialogFragment, BottomSheetBehavior behavior) {
            this.dialogFragment = dialogFragment;
            this.behavior = behavior;
        }

        @Override
        public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                case BottomSheetBehavior.STATE_COLLAPSED:
                    // Dragging is reset as soon as it starts, so a swipe never reaches the
                    // settling or hidden states.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
            }
        }

        @Override
        public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {
            // A negative slide offset means the sheet has moved below its collapsed height toward
            // hidden, so it is expanded again.
            if (slideOffset < 0) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
