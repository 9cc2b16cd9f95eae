/*
 * Builds a shareable receipt for a finished transfer from a TransferResult. setupViews fills the
 * receipt fields, draws a QR code of the result's getBrowser_dtc value, and straight away renders
 * llFirst at screen width into the qrBitmap field. Save writes that snapshot to the album as JPEG,
 * and share writes it as a PNG into the cache and opens a system chooser; both skip when no
 * snapshot exists.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;

import app.util2.DrawableFactory;
import app.user.UserInfoStore;
import app.binding.WalletHomeBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.dalrevel.cn.R;

public class ShareTransferDialog extends BaseBindingDialog<WalletHomeBinding> {

    private Context context3;

    /**
     * getHandlingfee, getDividend and getSubmitted_at must be set, because setupViews computes
     * with them.
     */
    private TransferResult result;

    /**
     * Snapshot of the llFirst card made at the end of setupViews; stays null if llFirst is null.
     */
    Bitmap qrBitmap;


    public ShareTransferDialog(Context context, TransferResult result) {
        super(context);
        context3 = context;
        this.result = result;
    }

    /**
     * Generates a QR code bitmap for the given data using Huawei's HmsScanKit.
     *
     * @param data The data to be encoded into the QR code.
     * @return A QR code bitmap, or null if generation fails.
     */
    private Bitmap generateQrCode(String data) {
        try {
            // 200 dp square, e.g. 600 px at density 3.0.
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
     * Forces an exact-width, unbounded-height measure and a layout at the origin, then draws the
     * view into a bitmap of that measured size; a zero measured width or height makes createBitmap
     * throw.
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
        return R.layout.dialog_share_transfer;
    }


    @Override
    protected void setupViews() {
        binding.llFirst.setBackground(DrawableFactory.createRounded(0xffffffff, null, (float) 30));
        binding.llThird.setBackground(DrawableFactory.createRounded(0xffffffff, new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f}, 0));
        binding.llSecond.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10));


        // The user's own wallet address, read from the stored wallet info.
        String data = UserInfoStore.getInstance().getWalletInfo().getAddress();
        binding.tvWalletAddress.setText(data);

        // value is reused below for the hash and then the QR link.
        String value = result.getAddress();
        binding.tvFee.setText(value);
        binding.flTop.setVisibility(View.VISIBLE);
        binding.flCenter.setVisibility(View.VISIBLE);
        binding.flBottom.setVisibility(View.VISIBLE);
        // Shows handlingfee divided by dividend with " DTT" appended; the division is
        // getHandlingfee's own divide method, so rounding and division by zero follow that type.
        binding.tvTitle.setText((result.getHandlingfee().divide(result.getDividend())) + " DTT");
        binding.tvStatus.setText("-" + result.getAmount());
        binding.tvTime.setText(result.getSymbol());
        // submitted_at is read as seconds and scaled to milliseconds, e.g. "1700000000" becomes
        // 1700000000000; a null or non-numeric value throws NumberFormatException.
        binding.tvNote.setText(TimeUtils.millis2String(Long.parseLong(result.getSubmitted_at()) * 1000));
        value = result.getTxhash();
        binding.tvTxHash.setText(value);

        //二维码跳转
        value = result.getBrowser_dtc();
        // If encoding fails, generateQrCode returns null and riAvatar is left as the layout set
        // it.
        Bitmap qrBitmap = generateQrCode(value);
        if (ObjectUtils.isNotEmpty(qrBitmap)) {
            binding.riAvatar.setImageBitmap(qrBitmap);
        }

        // 保存为图片
        if (binding.llFirst != null) {
            // 获取屏幕宽度作为目标宽度
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            this.qrBitmap = captureViewBitmap(binding.llFirst, screenWidth); // 传入容器视图
        }
    }

    @Override
    protected void bindListeners() {
        binding.ivIcon.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvSubtitle.setOnClickListener(this);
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
                // JPEG to the album; the toast shows only if a snapshot exists.
                ImageUtils.save2Album(qrBitmap, Bitmap.CompressFormat.JPEG);
                ToastUtils.showShort(context3.getResources().getString(R.string.download_successful));
            }
        } else if (id == R.id.tv_more) {
            //分享
            if (ObjectUtils.isNotEmpty(qrBitmap)) {
                shareImage(context3, qrBitmap);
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
        // Every share rewrites the same cache/images/shared_image.png; a content URI is issued
        // only if the manifest declares a FileProvider with this authority covering that folder.
        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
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
        // Nothing is shared when writing the PNG failed.
        Uri uri = saveImageToUri(context, bitmap);
        if (uri == null) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content URI for this share.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(shareIntent, "分享图片"));
    }


}
