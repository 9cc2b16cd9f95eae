/*
 * Declares injection into MainActivity and a builder that chains an AppComponent and a
 * FragmentListView into build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.FragmentListView;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;

public interface MainComponent {

    void inject(MainActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(FragmentListView module);

        MainComponent build();
    }
}
