/*
 * Declares an injector for the feedback screen and its list screen. The builder takes an
 * AppComponent and a FeedBackView, and the built component serves both inject methods.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackActivity;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackListActivity;

import contract.FeedBackView;

/**
 * FeedBack
 */
public interface FeedBackComponent {

    void inject(FeedBackActivity feedBackActivity);
    void injectList(FeedBackListActivity feedBackListActivity);
    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(FeedBackView module);

        FeedBackComponent build();

    }
}
