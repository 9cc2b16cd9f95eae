/*
 * Specifies injection into UeTopUpActivity and a Builder that receives an AppComponent and a
 * TopUpView before build().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.UeTopUpActivity;
import app.view.TopUpView;

/**
 * UE充值 UeTopUpActivity
 */
public interface UeTopUpComponent {

       void inject(UeTopUpActivity ueTopUpActivity);

    interface Builder {
        UeTopUpComponent build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(TopUpView transferView);
    }
}
