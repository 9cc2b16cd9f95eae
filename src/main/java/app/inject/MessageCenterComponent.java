/*
 * Declares the injector for MessageCenterActivity, produced by a builder that takes the
 * application component and a MailsView.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.MessageCenterActivity;

import contract.MailsView;

public interface MessageCenterComponent {

    void inject(MessageCenterActivity messageCenterMeActivity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(MailsView module);

        MessageCenterComponent build();

    }

}
