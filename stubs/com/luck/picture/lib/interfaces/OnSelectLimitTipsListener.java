// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.interfaces;

import android.content.Context;

import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * Asked when a choice breaks a limit (limitType is a SelectLimitType constant). Return true when
 * the tip was shown by the listener; false lets the picker show its own.
 */
public interface OnSelectLimitTipsListener {
    boolean onSelectLimitTips(Context context, PictureSelectionConfig config, int limitType);
}
