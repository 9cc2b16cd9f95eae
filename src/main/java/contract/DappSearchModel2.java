package contract;

import com.jess.arms.mvp.IModel;

/**
 * The requests and kept state of the DApp search screen, as its presenter uses them.
 */
public interface DappSearchModel2 extends IModel {

}
