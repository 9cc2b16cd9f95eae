/*
 * View contract a presenter drives with an AdvertisingBean and a chosen position, using the host
 * Activity when needed.
 */
package app.view;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.AdvertisingBean;

public interface AdvertisingView extends IView {

    Activity getHostActivity();

    void showAdvertising(AdvertisingBean advertisingBean);

    void showAdPosition(int positionToShow);
}
