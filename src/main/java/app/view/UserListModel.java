/*
 * Model contract that loads users by lastIdQueried and an update flag, returning a plain List
 * rather than a BaseResponse.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>
 * 用户列表
 */
public interface UserListModel extends IModel {

    Observable<List<User>> getUsers(int lastIdQueried, boolean update);
}
