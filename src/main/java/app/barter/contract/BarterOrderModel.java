/*
 * Declares no methods of its own; it only extends the framework IModel type.
 */
package app.barter.contract;

import com.jess.arms.mvp.IModel;

public interface BarterOrderModel extends IModel {
}
