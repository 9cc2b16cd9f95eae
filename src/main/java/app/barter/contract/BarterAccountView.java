/*
 * Declares no view callbacks of its own; it only extends the framework IView type.
 */
package app.barter.contract;

import com.jess.arms.mvp.IView;

public interface BarterAccountView extends IView {

}
