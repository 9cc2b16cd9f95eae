package app.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.User;
import com.dalrevel.cn.mvp.ui.holder.UserItemHolder;

import java.util.List;

import recycler.HolderListAdapter;
import recycler.ItemHolder;

import xyz.qhkv.uqnarf.R;

/**
 * 用户列表
 */
public class UserAdapter extends HolderListAdapter<User> {

    public UserAdapter(List<User> items) {
        super(items);
    }

    @Override
    public ItemHolder<User> createHolder(View view, int viewType) {
        return new UserItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }


}
