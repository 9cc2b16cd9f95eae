/*
 * Model contract for feedback: it fetches temporary S3 upload credentials, creates feedback from a
 * parameter map, and lists earlier feedback as inner DataBean items.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ClassName FeedBackModel2
 */
public interface FeedBackModel2 extends IModel {
    Observable<BaseResponse<UpLoadCredential>> getTemporaryS3credentials();
    Observable<BaseResponse<String>> getCreateFeedBackUrl(Map<String, Object> paramsMap);
    Observable<BaseResponse<List<FeedBackListBean.DataBean>>> getFeedBackListUrl();


}
