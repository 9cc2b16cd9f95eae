/*
 * Declares the single callback that passes the purse type, as an int, to the view.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;

public interface PurseTypeView extends IView {
    void showPurseType(int type);
}
