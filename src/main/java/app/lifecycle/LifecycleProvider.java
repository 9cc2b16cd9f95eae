/*
 * Shared contract through which the activity and fragment binders reach the subject that receives
 * lifecycle events.
 */
package app.lifecycle;

import io.reactivex.subjects.Subject;

/**
 * 提供生命周期事件的Subject
 */
public interface LifecycleProvider<E> {

    Subject<E> getLifecycleSubject();
}
