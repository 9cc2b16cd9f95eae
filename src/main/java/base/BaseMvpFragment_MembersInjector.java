package base;

import com.jess.arms.mvp.IPresenter;

/**
 * Sets BaseMvpFragment's own injected fields (its presenter and router), in the way the app's Dagger
 * fragment components call it after the MVPArms injectors.
 */
public final class BaseMvpFragment_MembersInjector {

    private BaseMvpFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseMvpFragment<?, P> instance, P presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(BaseMvpFragment<?, ?> instance, Router router) {
        instance.router = router;
    }
}
