// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.config;

/** Limits a choice can break, passed to OnSelectLimitTipsListener. */
public final class SelectLimitType {
    /** More files were chosen than setMaxSelectNum allows. */
    public static final int SELECT_MAX_SELECT_LIMIT = 1;

    private SelectLimitType() {
    }
}
