/*
 * Tints surface colors to show elevation: an overlay color is layered over the opaque color with
 * an alpha that grows logarithmically with elevation, then a faint accent is layered on top and
 * the original alpha is restored. The Context constructor reads the enable flag, the three colors
 * and the display density from the theme, defaulting to false and 0. applyElevationOverlay changes
 * a color only while the helper is enabled and the color matches the surface color; other colors
 * pass through unchanged.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.color.MaterialColors;

public class ElevationOverlayHelper {
    private final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    private final int surfaceColor;
    private final float displayDensity;

    /**
     * Evaluates to 5, used as the accent's alpha on the 0–255 scale.
     */
    private static final int ROUNDED_FIVE = (int) Math.round(5.1d);

    public ElevationOverlayHelper(Context context) {
        this(MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayHelper(
            boolean enabled,
            int overlayColor,
            int accentColor,
            int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Forces full alpha before comparing, so a translucent variant of the surface color still
     * counts as surface.
     */
    private boolean isSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * Converts elevation to density-independent units x and returns (4.5·ln(1 + x) + 2) / 100,
     * capped at 1; zero or negative elevation or density yields 0. For example, elevation 8 px at
     * density 2 gives x = 4 and (4.5·1.609 + 2) / 100 ≈ 0.092.
     */
    public float calculateOverlayAlpha(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }

        float x = elevation / displayDensity;

        return Math.min((4.5f * (float) Math.log1p(x) + 2f) / 100f, 1f);
    }

    public int blendOverlay(int flatColor, float elevation) {
        float overlayAlpha = calculateOverlayAlpha(elevation);
        int originalAlpha = Color.alpha(flatColor);
        int colorWithoutAlpha = ColorUtils.setAlphaComponent(flatColor, 255);

        int colorOverlaid = MaterialColors.layer(colorWithoutAlpha, overlayColor, overlayAlpha);
        if (overlayAlpha > 0.0f && accentColor != Color.TRANSPARENT) {
            colorOverlaid =
                    MaterialColors.layer(
                            colorOverlaid, ColorUtils.setAlphaComponent(accentColor, ROUNDED_FIVE));
        }

        return ColorUtils.setAlphaComponent(colorOverlaid, originalAlpha);
    }

    public int applyElevationOverlay(int flatColor, float elevation) {
        if (enabled && isSurfaceColor(flatColor)) {
            return blendOverlay(flatColor, elevation);
        } else {
            return flatColor;
        }
    }

    public int computeSurfaceOverlay(float elevation) {
        return applyElevationOverlay(surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
