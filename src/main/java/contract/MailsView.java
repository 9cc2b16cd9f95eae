/*
 * View callbacks showing the mail list and the text result of a status change.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.MailsBean;

import java.util.List;

/**
 * ClassName MailsView
 */
public interface MailsView extends IView {

    void showMails(List<MailsBean.DataBean> dataListBeanList);

    void showMailResult(String success);
}
