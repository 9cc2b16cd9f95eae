/*
 * Declares injection into DtcTokenManagerActivity; its builder takes an AppComponent and a
 * DtcTokenManagerModule, each setter returns the builder, and build() returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import contract.DtcTokenManagerModule;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTokenManagerActivity;

public interface DtcTokenManagerComponent2 {

    void inject(DtcTokenManagerActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(DtcTokenManagerModule module);

        DtcTokenManagerComponent2 build();
    }
}
