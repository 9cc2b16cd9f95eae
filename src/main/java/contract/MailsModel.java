/*
 * Model contract for mail messages: both calls take a parameter map, one returning the list as
 * inner DataBean items and the other changing a mail's status.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.MailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ClassName MailsModel
 */
public interface MailsModel extends IModel {

    Observable<BaseResponse<List<MailsBean.DataBean>>> getMailsUrl(Map<String, Object> paramsMap);
    Observable<BaseResponse<String>> getEditMailStatusUrl(Map<String, Object> paramsMap);

}
