/*
 * Builds the default avatar drawable: a person glyph in the accent color over the primary color,
 * 56dp in size with 16dp padding, leaving about 24dp for the glyph.
 */
package image.icon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dalrevel.cn.R;
import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;

/**
 * 默认头像（使用个人图标）
 */
@SuppressLint("InlinedApi")
public class PersonIconFactory {

    public static Drawable createPersonIcon(Context ctx) {
        return new com.mikepenz.iconics.IconicsDrawable(ctx, MaterialDrawerFont.Icon.mdf_person)
                        .colorRes(R.color.accent)
                        .backgroundColorRes(R.color.primary)
                        .sizeDp(56).paddingDp(16);
    }

}
