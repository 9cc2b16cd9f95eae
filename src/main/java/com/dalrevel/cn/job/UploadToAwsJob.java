/*
 * Uploads a list of local files to S3-compatible storage as one job-queue job, and reports the
 * collected results once every file has finished. onRun sets pendingCount to the file count and
 * starts one transfer per path through uploadFile. Each transfer's listener lowers that shared
 * counter once, when the transfer completes, fails, is canceled or errors, and adds a result entry
 * only on completion. When the counter reaches zero, the listener hands uploadResults to the
 * UploadListener, so results arrive asynchronously, after onRun has returned.
 */
package com.dalrevel.cn.job;

import android.content.Context;
import android.net.Uri;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UploadImgInfo;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.upload.UploadConfig;
import app.upload.UploadListener;

import com.birbit.android.jobqueue.RetryConstraint;

public class UploadToAwsJob extends Job {

    /**
     * Local paths to upload; each one becomes one transfer and one decrement of pendingCount.
     */
    private final List<String> filePaths;
    /**
     * Built once in the constructor from the credential's access key id, secret key and session
     * token, and reused by every S3 client that uploadFile creates.
     */
    BasicSessionCredentials sessionCredentials;
    private final UpLoadCredential credential;
    private final UploadListener callback;
    private final Context context;
    /**
     * Number of transfers still running; set in onRun before any upload starts, lowered by the
     * listeners, and zero once the last one ends.
     */
    int pendingCount;

    /**
     * Filled only by completed transfers, so failed files leave no entry and the list handed to
     * the callback can be shorter than filePaths.
     */
    private final List<UploadImgInfo> uploadResults = new ArrayList<>();

    public UploadToAwsJob(List<String> filePaths, UpLoadCredential credential, Context context, UploadListener uploadListener) {
        // UploadConfig.maxUploadSize is passed to Params as the job's priority.
        super(new Params(UploadConfig.maxUploadSize));
        this.filePaths = filePaths;
        this.callback = uploadListener;
        this.context = context;
        this.credential = credential;
         sessionCredentials = new BasicSessionCredentials(credential.getCredentials().getAccesskeyid(), credential.getCredentials().getSecretaccesskey(),
                credential.getCredentials().getSessiontoken());
    }

    /**
     * 添加到JobQueue时调用
     */
    @Override
    public void onAdded() {
        LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "任务加入队列");
    }

    /**
     * 调用取消时调用
     *
     * @param i         The reason why this job has been cancelled
     * @param throwable The exception that caused the job to be cancelled.
     */
    @Override
    protected void onCancel(int i, Throwable throwable) {
        LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "任务取消");
    }

    /**
     * 执行任务时调用
     */
    @Override
    public void onRun() {
        LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "任务开始执行");
        if (ObjectUtils.isNotEmpty(filePaths)) {
            // Set before the loop so that every transfer is counted before any listener can lower
            // it. With a null or empty list nothing is started and the callback is never called.
            pendingCount = filePaths.size();
            for (String filePath : filePaths) {
                uploadFile(filePath);
            }
        } else {
            LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "Upload Job is empty !");
        }
    }

    /**
     * @param throwable   The exception that has been thrown while running the job
     * @param runCount    How many times this job has run
     * @param maxRunCount The max count given in the Constructor.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "shouldReRunOnThrowable: 异常情况再次运行");
        return null;
    }

    /**
     * Starts one asynchronous upload and returns right away; the outcome arrives through the
     * listener attached below.
     */
    private void uploadFile(String fileStringPath) {

        LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), fileStringPath);

        // A new client is built for each file, configured with the credential's accelerate-mode
        // flag.
        final S3ClientOptions clientOptions = S3ClientOptions.builder().setAccelerateModeEnabled(credential.getCredentials().getAccelerateModeEnabled()).build();
        final AmazonS3Client s3Client = new AmazonS3Client(sessionCredentials);
        s3Client.setS3ClientOptions(clientOptions);
        // The storage the credential names, when it names one (the backend's own, not S3's).
        if (ObjectUtils.isNotEmpty(credential.getEndpoint())) {
            s3Client.setEndpoint(credential.getEndpoint());
        }
        TransferUtility transferUtility = new TransferUtility(s3Client, context);

        File file = FileUtils.getFileByPath(fileStringPath);
        // The object key is the credential path plus the file name, so two paths ending in the
        // same file name map to the same key.
        TransferObserver transferObserver = transferUtility.upload(credential.getStsbucketname(), credential.getPath() + FileUtils.getFileName(fileStringPath), file);
        //添加上传回调状态监听
        transferObserver.setTransferListener(new TransferListener() {
            // Set once this transfer has lowered pendingCount, so it is lowered only once.
            private boolean ended;

            @Override
            public void onError(int id, Exception ex) {
                ToastUtils.showShort(ex.getMessage());
                LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "onError" + id);
                // An error counts as the end of this transfer. If it was the last one pending, the
                // callback receives the results gathered so far, which leave out this file.
                if (!ended) {
                    ended = true;
                    pendingCount--;
                    if (pendingCount < 1) {
                        callback.onImagesUploaded(uploadResults);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "bytesCurrent" + bytesCurrent + " bytesTotal " + bytesTotal);
            }

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only terminal states change the counter; progress states such as IN_PROGRESS
                // fall through to the zero check without lowering it.
                if (null != callback && !ended) {
                    if (state == TransferState.COMPLETED) {
                        ended = true;
                        pendingCount--;
                        // A presigned GET URL for the uploaded key, signed by the same client and
                        // so with the session credentials; it expires 10 * 60 * 1000 = 600000 ms
                        // after the current time.
                        GeneratePresignedUrlRequest generatePresignedUrlRequest =
                                new GeneratePresignedUrlRequest(credential.getStsbucketname(), credential.getPath() + FileUtils.getFileName(fileStringPath))
                                        .withMethod(HttpMethod.GET);
                        //url有效时间(10分钟)
                        generatePresignedUrlRequest.setExpiration(new Date(System.currentTimeMillis() + 10 * 60 * 1000));
                        URL url = s3Client.generatePresignedUrl(generatePresignedUrlRequest);
                        LogUtils.dTag(UploadToAwsJob.class.getSimpleName(), "onStateChanged" + id + " TransferState " + state);
                        UploadImgInfo uploadImgInfo = new UploadImgInfo();
                        // fullurl holds the whole presigned URL passed through Uri.encode, so
                        // characters such as ':' and '/' come out percent-encoded; url holds only
                        // the object key.
                        uploadImgInfo.setFullurl(Uri.encode(url.toString()));
                        uploadImgInfo.setUrl(credential.getPath() + FileUtils.getFileName(fileStringPath));
                        uploadResults.add(uploadImgInfo);
                    } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        ended = true;
                        pendingCount--;
                    }
                    // With two files: the first completes and pendingCount drops from 2 to 1, so
                    // there is no callback yet; the second fails, the count drops to 0, and the
                    // callback receives a list with one entry.
                    if (pendingCount < 1) {
                        callback.onImagesUploaded(uploadResults);
                    }
                }
            }
        });

    }
}
