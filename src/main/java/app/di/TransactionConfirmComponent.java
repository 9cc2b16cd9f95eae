package app.di;

import com.dalrevel.cn.mvp.ui.activity.TransactionConfirmActivity;
import app.view.RefreshView;

public interface TransactionConfirmComponent {


    void inject(TransactionConfirmActivity transactionConfirmActivity);


    /**
     * The setters return the Builder, so both can be chained before build().
     */
    interface Builder {
        TransactionConfirmComponent build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(RefreshView view);
    }
}
