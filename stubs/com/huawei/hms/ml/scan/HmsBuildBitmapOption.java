// Stand-in for Huawei HMS Scan Kit (not served by Maven Central): only the members this app calls.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

/** Colours and quiet-zone margin of a made code bitmap. */
public class HmsBuildBitmapOption {
    private final int bitmapMargin;
    private final int bitmapColor;
    private final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(Creator c) {
        this.bitmapMargin = c.margin;
        this.bitmapColor = c.color;
        this.bitmapBackgroundColor = c.backgroundColor;
    }

    public int getBitmapMargin() {
        return bitmapMargin;
    }

    public int getBitmapColor() {
        return bitmapColor;
    }

    public int getBitmapBackgroundColor() {
        return bitmapBackgroundColor;
    }

    public static class Creator {
        private int margin = 1;
        private int color = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
