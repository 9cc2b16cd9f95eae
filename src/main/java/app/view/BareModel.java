/*
 * Empty model contract that adds nothing beyond the framework's IModel.
 */
package app.view;

import com.jess.arms.mvp.IModel;

public interface BareModel extends IModel {

}
