/*
 * Builds GradientDrawable shapes in code, such as ovals and rounded rectangles with optional fill
 * and stroke, for use as view backgrounds.
 */
package app.util2;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable工厂
 */
public class DrawableFactory {
    /* 创建一个圆形GradientDrawable */
    public static GradientDrawable createCircle(int fillColor) {
        GradientDrawable  drawable = new GradientDrawable ();
        drawable.setColor(fillColor);       //  填充色
        // The OVAL shape draws an ellipse that fills the bounds, which is a circle when the view
        // is square.
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadius(100f);
        return drawable;
    }

    /**
     * 创建一个圆角矩形GradientDrawable
     */
    public static GradientDrawable createRounded(int fillColor, float[] radii, float radius) {
        // No shape is set, so the default RECTANGLE is used. The same holds for every rounded
        // builder below.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);       //  填充色
        if (radii != null) {
            // radii takes eight values: an x and a y radius for each corner, in the order
            // top-left, top-right, bottom-right, bottom-left. When radii is given, radius is
            // ignored.
            drawable.setCornerRadii(radii);
        } else {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    /**
     * 创建一个带边框的圆形Drawable
     */
    public static GradientDrawable createCircleWithStroke(int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable circleDrawable = new GradientDrawable();
        circleDrawable.setCornerRadius(100f);
        circleDrawable.setShape(GradientDrawable.OVAL);
        // Stroke width is in pixels.
        circleDrawable.setStroke(strokeWidth, strokeColor);   // Width, Color
        circleDrawable.setColor(fillColor);     //  Fill
        return circleDrawable;
    }

    /**
     * 创建一个带边框的圆角矩形GradientDrawable
     */
    public static GradientDrawable createRoundedWithStroke(int cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // No fill color is set here, only the border.
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static GradientDrawable createRoundedWithStrokeAndFill(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /**
     * 创建一个带边框的圆角矩形GradientDrawable
     */
    public static GradientDrawable createRadiiWithStrokeAndFill(float[] radii, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        // radii holds eight values, laid out as in createRounded.
        drawable.setCornerRadii(radii);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }
}
