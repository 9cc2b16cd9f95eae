/*
 * Declares injection into TransactionConfirmActivity and a Builder fed an AppComponent plus a
 * RefreshView through view().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.TransactionConfirmActivity;
import app.view.RefreshView;

public interface TransactionComponent {


    void inject(TransactionConfirmActivity transactionConfirmActivity);


    interface Builder {
        TransactionComponent build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(RefreshView view);
    }
}
