/*
 * Plugs User items into the framework's DefaultAdapter by supplying the recycle_list layout and
 * UserItemHolder for every view type.
 */
package app.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.User;
import com.dalrevel.cn.mvp.ui.holder.UserItemHolder;

import java.util.List;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.base.BaseHolder;

import com.dalrevel.cn.R;

/**
 * 用户列表
 */
public class UserAdapter extends DefaultAdapter<User> {

    public UserAdapter(List<User> items) {
        super(items);
    }

    @Override
    public BaseHolder<User> getHolder(View view, int viewType) {
        // A new holder for each created view; viewType is ignored.
        return new UserItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }


}
