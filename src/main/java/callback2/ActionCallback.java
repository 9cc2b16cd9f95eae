/*
 * Reports a string result, or signals cancel, retry or dismiss.
 */
package callback2;

public interface ActionCallback {

    void onResult(String result);

    void onCancel2();

    void onRetry();

    void onDismiss();
}
