/*
 * Declares injection into MessageCenterActivity and a builder that takes a MessageCenterView and
 * an AppComponent before build returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.MessageCenterActivity;

import app.view.MessageCenterView;

public interface MessageCenterComponent {

    void inject(MessageCenterActivity activity);

    interface Builder {

        Builder view(MessageCenterView messageCenterView);

        Builder appComponent(AppComponent appComponent);

        MessageCenterComponent build();
    }
}
