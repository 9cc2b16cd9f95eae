/*
 * View callbacks for the BindYg flow, receiving the info and prepare payloads as their inner
 * DataBean types, then a result text and a finish call.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.BindYGInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;

/**
 * ClassName BindYgView
 */
public interface BindYgView extends IView {
    void showBindYgInfo(BindYGInfoBean.DataBean dataBean);
    void showBindYgPrepare(BindYGPrepareBean.DataBean dataBean);
    void showBindResult(String result);
    void finishBindYg();


}
