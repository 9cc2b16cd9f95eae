/*
 * Marks activities whose subject receives ActivityEvent values from ActivityLifecycleBinder.
 */
package app.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleProvider extends LifecycleProvider<ActivityEvent> {
}
