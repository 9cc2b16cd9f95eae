/*
 * View callbacks showing the fetched auth details and the confirmation message.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;

public interface PkAuthView extends IView {

    void showPkAuthInfo(PkAuthPartDto authInfo);

    void showPkAuthResult(String successMsg);
}
