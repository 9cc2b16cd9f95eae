/*
 * Holds the seven views of a scan layout as public final fields: two FrameLayouts, two ImageViews,
 * a RadarScanView, a RecyclerView and a TextView. The constructor builds the ViewDataBinding base
 * from the component, root and local field count, then stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.view.RadarScanView;

public abstract class RadarScanLayout extends ViewDataBinding {

    public final FrameLayout linkLayout;

    public final FrameLayout scanLayout;

    public final ImageView backImage;

    public final ImageView tipsImage;

    public final RadarScanView radarView;

    public final RecyclerView bleList;

    public final TextView linkText;
    /**
     * The two FrameLayouts and the two ImageViews each share a type. If a subclass swaps either
     * pair, the code still compiles but mixes up link and scan, or back and tips.
     */
    protected RadarScanLayout(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout linkLayout
        , FrameLayout scanLayout
        , ImageView backImage
        , ImageView tipsImage
        , RadarScanView radarView
        , RecyclerView bleList
        , TextView linkText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkLayout = linkLayout;
        this.scanLayout = scanLayout;
        this.backImage = backImage;
        this.tipsImage = tipsImage;
        this.radarView = radarView;
        this.bleList = bleList;
        this.linkText = linkText;
    }

}
