package contract;

import com.jess.arms.mvp.IView;

/**
 * The custom token screen as its presenter drives it.
 */
public interface CustomTokenView extends IView {
}
