package app.progress;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * Callbacks for one transfer's progress; failures go to onError instead.
 */
public interface ProgressListener {

    /**
     * 进度回调 <p>
     *
     * @param info 进度信息
     */
    void onProgress(ProgressInfo info);

    /**
     * 错误回调<p>
     *
     * @param id        进度信息 id
     * @param exception 发生的错误
     */
    void onError(long id, Exception exception);
}
