/*
 * Empty view contract that adds nothing beyond the framework's IView.
 */
package app.view;

import com.jess.arms.mvp.IView;

public interface BareView extends IView {

}
