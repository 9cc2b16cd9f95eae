package app.upload;

import com.dalrevel.cn.mvp.model.entity.card.UploadImgInfo;

import java.util.List;

/**
 * 上传结果监听器
 */
public interface UploadListener {
    /**
     * 上传完成回调
     *
     * @param images 图片列表
     */
    void onImagesUploaded(List<UploadImgInfo> images);
}
