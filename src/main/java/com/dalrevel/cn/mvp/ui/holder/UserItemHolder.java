/*
 * Shows one User as a list row: setData puts the login in a text view and has the app-wide image
 * loader fetch the avatar URL into an image view. The loader and app component come from the item
 * view's context when the holder is built. onRelease clears the avatar request and nulls every
 * reference, so setData must not be called after it.
 */
package com.dalrevel.cn.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;

import com.dalrevel.cn.mvp.model.entity.User;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.utils.ArmsUtils;

import com.dalrevel.cn.R;

public class UserItemHolder extends BaseHolder<User>
{
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    private AppComponent appComponent;
    private ImageLoader imageLoader;//用于加载图片的管理类

    public UserItemHolder(View itemView)
    {
        super(itemView);
        //通过 itemView 拿到 AppComponent,再拿到 ImageLoader
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void onRelease()
    {
        //释放资源
        imageLoader.clear(appComponent.application(),
                ImageConfigImpl.builder().imageViews(mAvatar)
                        .build());
        this.mAvatar = null;
        this.mName = null;
        this.appComponent = null;
        this.imageLoader = null;
    }

    /**
     * 绑定数据
     *
     * @param data 用户
     * @param position 位置
     */
    @Override
    public void setData(User data, int position)
    {
        mName.setText(data.getLogin());

        imageLoader.loadImage(itemView.getContext(),  ImageConfigImpl.builder()
                .url(data.getAvatarUrl())
                .imageView(mAvatar)
                .build());
    }

}
