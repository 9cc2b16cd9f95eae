/*
 * Drives an in-app update: showUpdateDialog shows a non-cancelable dialog with the new version and
 * release notes. Its download button opens a progress dialog and starts an APK download whose
 * listener updates the percentage, size text and progress bar. showUpdateDialog builds the APK
 * file name from the version and keeps it in a field for startDownload, so the download only runs
 * after that method. Both buttons route clicks through one lazily created ClickProxyHandler, which
 * can swallow a click, and declining the update closes the dialog and finishes the host activity.
 */
package update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.text.DecimalFormat;

import app.debounce.TrackEvent;

import com.azhon.appupdate.listener.OnDownloadListener;

import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class AppUpdater {

    private String apkFileName;
    private final Activity activity;
    private ClickProxyHandler clickTracer;

    public AppUpdater(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor the anonymous download listener uses to reach the activity for its error
     * message.
     */
    static Activity getActivity(AppUpdater appUpdate) {
        return appUpdate.activity;
    }

    @SuppressLint("SetTextI18n")
    public void showUpdateDialog(String apkUrl, String newVer, String newContent, boolean newForceUpdate) {
        // For example, version 2.1.0 gives ue_token_2.1.0.apk.
        apkFileName = "ue_token_" + newVer + ".apk";
        View mContextView = View.inflate(activity, R.layout.dialog_update, null);
        Dialog mDialog = new Dialog(activity, R.style.loading_dialog);
        mDialog.setContentView(mContextView);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        RelativeLayout topLayout = mContextView.findViewById(R.id.topLayout);
        TextView tvDialogUpdateNewVersion = mContextView.findViewById(R.id.tv_dialog_update_new_version);
        TextView tvDialogUpdateContent = mContextView.findViewById(R.id.tv_dialog_update_content);
        TextView tvDialogUpdateDownload = mContextView.findViewById(R.id.tv_dialog_update_download);
        TextView tvDialogUpdateThinkAgain = mContextView.findViewById(R.id.tv_dialog_update_think_again);

        // Caps the release-notes height at 80% of the screen minus the top layout's measured
        // height, subtracted twice. A 2000 px screen with a 150 px top layout leaves 1600 - 300 =
        // 1300 px, and longer text scrolls inside the view.
        int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.8) - SizeUtils.getMeasuredHeight(topLayout) - SizeUtils.getMeasuredHeight(topLayout);
        tvDialogUpdateContent.setMaxHeight(maxHeight);
        tvDialogUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDialogUpdateNewVersion.setText(activity.getResources().getString(R.string.str_found_new_version) + newVer);
        // Turns literal backslash-n sequences in the notes into real line breaks.
        tvDialogUpdateContent.setText(newContent.replace("\\n", "\n"));
        // A forced update hides the decline button, which leaves download as the only way out of
        // the dialog.
        if (newForceUpdate) {
            tvDialogUpdateThinkAgain.setVisibility(View.GONE);
        }

        tvDialogUpdateDownload.setOnClickListener(v -> onDownloadClicked(apkUrl, newVer, newContent, v));

        tvDialogUpdateThinkAgain.setOnClickListener(v -> onCancelDialogClicked(mDialog, v));
    }

    private void onDownloadClicked(String apkUrl, String newVer, String newContent, View v) {
        if (clickTracer == null) clickTracer = new ClickProxyHandler();
        TrackEvent evt = TrackEvent.of(
                "com/dalrevel/cn/mvp/ui/activity/update/AppUpdate",
                "lambda$showUpdateDialog$0",
                new Object[]{v});
        if (clickTracer.handleClick(evt)) return;
        startDownload(apkUrl, newVer, newContent);
    }

    private void onCancelDialogClicked(Dialog mDialog, View v) {
        if (clickTracer == null) clickTracer = new ClickProxyHandler();
        TrackEvent evt = TrackEvent.of(
                "com/dalrevel/cn/mvp/ui/activity/update/AppUpdate",
                "lambda$showUpdateDialog$1",
                new Object[]{v});
        // A consumed click leaves both the dialog and the activity untouched.
        if (clickTracer.handleClick(evt)) return;
        mDialog.dismiss();
        activity.finish();
    }

    /**
     * Builds and shows a non-cancelable progress dialog, then configures the download with the
     * URL, the stored file name, the version and the notes before starting it; the listener
     * updates the views captured here.
     */
    private void startDownload(String apkUrl, String newVer, String newContent) {
        View progressBarView = View.inflate(activity, R.layout.dialog_progressbar, null);
        Dialog progressbarDialog = new Dialog(activity, R.style.loading_dialog);
        progressbarDialog.setContentView(progressBarView);
        progressbarDialog.setCancelable(false);
        progressbarDialog.setCanceledOnTouchOutside(false);
        progressbarDialog.show();

        ProgressBar progressBar = progressBarView.findViewById(R.id.pb_progress);
        TextView tvCurrentPercent = progressBarView.findViewById(R.id.tv_current_percent);
        TextView tvCurrentAndTotalSize = progressBarView.findViewById(R.id.tv_current_and_total_size);
        // With this pattern 12.34 prints as 12.3 and 0.5 as .5, since # drops a zero integer part.
        final DecimalFormat decimalFormat = new DecimalFormat("#.0");
        new DownloadManager.Builder(activity)
                .apkUrl(apkUrl)
                .apkName(apkFileName)
                .smallIcon(R.mipmap.ic_logo)
                .apkVersionName(newVer)
                .apkSize("40.7MB")
                .apkDescription(newContent)
                .onDownloadListener(new OnDownloadListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void downloading(int max, int progress) {
                        LogUtils.dTag(AppUpdater.class.getSimpleName(), "downloading", max, progress);
                        // Float division keeps the fraction: 5242880 of 10485760 bytes gives 0.5,
                        // shown as 50% and 5.0M/10.0M. A max of 0 does not throw here, and 0 of 0
                        // shows 0%.
                        final float ratio = progress / (float) max;
                        final int currentPercent = (int) (ratio * 100);
                        tvCurrentPercent.setText(currentPercent + "%");
                        tvCurrentAndTotalSize.setText(decimalFormat.format(progress / 1024.0f / 1024.0f) + "M" + "/" + decimalFormat.format(max / 1024.0f / 1024.0f) + "M");
                        progressBar.setProgress(progress);
                        progressBar.setMax(max);
                    }

                    @Override
                    public void done(File apkFile) {
                        LogUtils.dTag(AppUpdater.class.getSimpleName(), "done", apkFile.getAbsolutePath());
                        progressbarDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        LogUtils.dTag(AppUpdater.class.getSimpleName(), "cancel");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtils.dTag(AppUpdater.class.getSimpleName(), "error", e.getMessage());
                        ToastUtils.showShort(getActivity(AppUpdater.this).getResources().getString(R.string.str_download_fail));
                        progressbarDialog.dismiss();
                    }

                    @Override
                    public void start() {
                        LogUtils.dTag(AppUpdater.class.getSimpleName(), "start");
                    }
                })
                .build()
                .download();
    }
}
