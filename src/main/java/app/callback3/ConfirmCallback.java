package app.callback3;

/**
 * Reports a confirmed choice of a confirm dialog (0 for its only action).
 */
public interface ConfirmCallback {
    void onConfirm(int which);
}
