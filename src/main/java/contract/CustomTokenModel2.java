package contract;

import com.jess.arms.mvp.IModel;

/**
 * The requests and kept state of the custom token screen, as its presenter uses them.
 */
public interface CustomTokenModel2 extends IModel {

}
