/*
 * Model contract for a message list. It keeps local edit and selection state over
 * MessageCenterBean items, and it exposes Observables that fetch messages, mark them read and
 * delete them by integer id.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;

import io.reactivex.Observable;

import java.util.List;

public interface MessageCenterModel2 extends IModel {
    void setEditState(boolean isEdit);

    void checkSelect(boolean checked);

    boolean checkAllSelect();

    List<MessageCenterBean> getSelectList();

    List<MessageCenterBean> getMessageList();

    void updateMessageList(List<MessageCenterBean> messageCenterBean);

    Observable<BaseResponse<List<MessageCenterBean>>> getMessageListToNet();

    Observable<BaseResponse<Void>> readMessages(List<Integer> idList);

    Observable<BaseResponse<Void>> deleteMessages(List<Integer> idList);
}
