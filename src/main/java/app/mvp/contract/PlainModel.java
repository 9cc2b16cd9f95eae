/*
 * A marker model interface that adds no methods to IModel.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface PlainModel extends IModel {

}
