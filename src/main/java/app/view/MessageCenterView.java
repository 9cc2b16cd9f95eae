/*
 * View contract for switching edit mode, showing one MessageCenterBean and replacing the displayed
 * list of them.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;

import java.util.List;

public interface MessageCenterView extends IView {
    void setEditState(boolean isEdit);

    void showMessage(MessageCenterBean msg);

    void updateList(List<MessageCenterBean> list);
}
