/*
 * Declares injection for WalletManagerActivity and a builder requiring an AppComponent and a
 * WalletAddressView before build() returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.WalletAddressView;

import com.dalrevel.cn.mvp.ui.activity.WalletManagerActivity;

public interface WalletManagerComponent {

  void inject(WalletManagerActivity activity);

  interface Builder {

    Builder setAppComponent(AppComponent appComponent);

    Builder setView(WalletAddressView view);

    WalletManagerComponent build();
  }
}
