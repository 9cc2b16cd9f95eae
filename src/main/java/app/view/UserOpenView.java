/*
 * View contract that receives the full MsgBean response from UserOpenModel's request.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MsgBean;

/**
 * 刷新开通免密状态
 */
public interface UserOpenView extends IView {

    void handleUserOpenResult(BaseResponse<MsgBean> rsp);
}
