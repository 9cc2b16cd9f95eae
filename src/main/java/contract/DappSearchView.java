package contract;

import com.jess.arms.mvp.IView;

/**
 * The DApp search screen as its presenter drives it.
 */
public interface DappSearchView extends IView {
}
