/*
 * View callbacks for feedback; uploadImage receives credentials from the model together with a
 * local image path, so the upload is handed to the view.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;

import java.util.List;

/**
 * ClassName FeedBackView
 */
public interface FeedBackView extends IView {

    void showFeedBackResult(String msg);
    void showFeedBackList(List<FeedBackListBean.DataBean> datalistBeanList);

    void uploadImage(UpLoadCredential credentialData, String capturedImagePath);
}
