/*
 * Shows a receive card for one token with its icon, symbol, the user's wallet address and a QR
 * code of a transfer link. Once avatarImage has been laid out, its height is set from its width,
 * and 50 ms later the QR is drawn into it and containerOne is rendered into a bitmap kept in the
 * qrBitmap field. Save and share both use that stored snapshot: save writes it to the photo album
 * as JPEG, share writes a PNG into the cache and opens a system chooser. Neither does anything
 * until the snapshot exists.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;

import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.user.UserInfoStore;
import app.binding.ItemAvatarBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.dalrevel.cn.R;

public class ShareReceiveDialog extends BaseBindingDialog<ItemAvatarBinding> {

    /**
     * Context from construction, used for image loading, the toast text and sharing.
     */
    private Context context2;

    private BalancesBean balance;

    /**
     * Snapshot of the whole containerOne card, not only the QR; null until the delayed
     * refreshQrCode has run.
     */
    Bitmap qrBitmap;

    public ShareReceiveDialog(Context context, BalancesBean bean) {
        super(context);
        this.context2 = context;
        balance = bean;
    }

    /**
     * Generates a QR code bitmap for the given data using Huawei's HmsScanKit.
     *
     * @param data The data to be encoded into the QR code.
     * @return A QR code bitmap, or null if generation fails.
     */
    private Bitmap createQrBitmap(String data) {
        try {
            // Square side in pixels, e.g. 200 dp becomes 600 px on a screen with density 3.0.
            int widthHeight = SizeUtils.dp2px(200);
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1) // Margin around the QR code
                    .setBitmapColor(Color.BLACK) // QR code color
                    .setBitmapBackgroundColor(Color.WHITE) // Background color
                    .create();

            return ScanUtil.buildBitmap(
                    data,
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    widthHeight,
                    widthHeight,
                    options
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Measures the view at exactly width pixels with unbounded height, so the bitmap holds the
     * view's full content height, then lays it out at the origin and draws it into a new ARGB_8888
     * bitmap of that size. Bitmap.createBitmap throws if the measured width or height is zero, so
     * width must be positive and the view must have content.
     */
    public static Bitmap captureViewBitmap(View view, int width) {
        // 强制测量并布局
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // 创建位图并绘制视图
        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_receive;
    }

    @Override
    protected void setupViews() {
        binding.containerOne.setBackground(DrawableFactory.createRounded(0xffffffff, null, (float) 30));
        binding.containerTwo.setBackground(DrawableFactory.createRounded(0xffffffff, new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f}, 0));
        // The address comes from the stored wallet info, not from the balance, so getWalletInfo
        // must return a value here.
        WalletInfoBean accountInfo = UserInfoStore.getInstance().getWalletInfo();
        // Without an icon URL, iconImage keeps what the layout gives it.
        if (ObjectUtils.isNotEmpty(balance.getIconImage())) {
            ImageLoader.loadImage(context2, binding.iconImage, balance.getIconImage());
        }
        binding.addressText.setText(accountInfo.getAddress());
        binding.nameText.setText(balance.getSymbol());

        // avatarImage has no width before its first layout pass, so sizing waits for this
        // callback.
        ViewTreeObserver viewTreeObserver = binding.avatarImage.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器避免多次回调
                binding.avatarImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Target height is the current width plus 20 dp, e.g. 300 px + 60 px = 360 px at
                // density 3.0, so the view ends up taller than wide.
                int width = binding.avatarImage.getWidth() + SizeUtils.dp2px(20);
                if (width > 0) {
                    // 强制设置 height = width
                    ViewGroup.LayoutParams params = binding.avatarImage.getLayoutParams();
                    params.height = width;
                    binding.avatarImage.setLayoutParams(params);

                    // 延迟触发
                    binding.avatarImage.postDelayed(() -> refreshQrCode(accountInfo), 50);
                }
            }

            private void refreshQrCode(WalletInfoBean accountInfo) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ue://transferChain?address=");
                stringBuilder.append(accountInfo.getAddress());
                stringBuilder.append("&symbol=");
                stringBuilder.append(balance.getSymbol());
                // This local shadows the field; the field instead receives the container snapshot
                // below.
                Bitmap qrBitmap = createQrBitmap(stringBuilder.toString());
                if (ObjectUtils.isNotEmpty(qrBitmap)) {
                    binding.avatarImage.setImageBitmap(qrBitmap);
                }

                //保存的图
                if (binding.containerOne != null) {
                    // containerOne's laid-out width becomes the exact width for re-measuring it
                    // during the capture.
                    int width = binding.containerOne.getWidth();
                    ShareReceiveDialog.this.qrBitmap = captureViewBitmap(binding.containerOne, width); // 传入容器视图
                }
            }

        });
    }

    @Override
    protected void bindListeners() {
        binding.backgroundImage.setOnClickListener(this);
        binding.amountText.setOnClickListener(this);
        binding.timeText.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(android.view.Window window, android.view.WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Close dismisses; save and share leave the dialog open.
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_save) {
            //保存图片
            if (ObjectUtils.isNotEmpty(qrBitmap)) {
                // Saved as JPEG; the toast appears only when a snapshot exists.
                ImageUtils.save2Album(qrBitmap, Bitmap.CompressFormat.JPEG);
                ToastUtils.showShort(context2.getResources().getString(R.string.download_successful));
            }
        } else if (id == R.id.tv_more) {
            //分享
            if (ObjectUtils.isNotEmpty(qrBitmap)) {
                shareImage(context2, qrBitmap);
            }
        }
    }

    // 保存 Bitmap 到临时文件并返回其 Uri
    public Uri saveImageToUri(Context context, Bitmap bitmap) {
        // 创建临时目录
        File cacheDir = new File(context.getCacheDir(), "images");
        // The mkdirs result is ignored; if the folder cannot be made, the stream below throws and
        // null is returned.
        cacheDir.mkdirs();

        // 创建临时文件
        File tempFile = new File(cacheDir, "shared_image.png");
        // Every share overwrites the same cache/images/shared_image.png; FileProvider issues a
        // content URI for it only if the manifest declares a provider with this authority covering
        // that folder.
        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 使用 FileProvider 获取 URI
        return androidx.core.content.FileProvider.getUriForFile(context,
                "com.dalrevel.cn.luckProvider", tempFile);
    }

    // 分享图片的方法
    public void shareImage(Context context, Bitmap bitmap) {
        // A null URI means the PNG could not be written, so nothing is shared.
        Uri uri = saveImageToUri(context, bitmap);
        if (uri == null) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI, which points into this app's private cache.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(shareIntent, "分享图片"));
    }

}
