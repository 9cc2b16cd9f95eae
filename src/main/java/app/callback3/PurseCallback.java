/*
 * Delivers a loaded purse object to the caller.
 */
package app.callback3;

import com.dalrevel.cn.mvp.model.entity.PurseBean;

public interface PurseCallback {
    void onPurseLoaded(PurseBean purse);
}
