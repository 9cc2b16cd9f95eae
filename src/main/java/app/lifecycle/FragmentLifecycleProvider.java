package app.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * fragment 生命周期类
 */
public interface FragmentLifecycleProvider extends LifecycleProvider<FragmentEvent> {}
