/*
 * Reports a string result with an int id, plus confirm and cancel events.
 */
package app.callback2;

public interface ResultCallback {
    void onResult(String result,int fid);
    void onConfirm();
    void onCancel();
}
