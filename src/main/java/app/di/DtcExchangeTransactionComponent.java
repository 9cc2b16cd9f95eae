/*
 * Declares injection into DtcExchangeTransactionActivity, plus a builder interface whose
 * appComponent and module setters return the builder for chaining before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.SwapResultView;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionActivity;

public interface DtcExchangeTransactionComponent {

    void inject(DtcExchangeTransactionActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(SwapResultView module);

        DtcExchangeTransactionComponent build();
    }
}
