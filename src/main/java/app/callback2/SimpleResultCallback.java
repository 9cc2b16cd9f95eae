/*
 * Gives onConfirm an empty default; subclasses still implement onResult and onCancel.
 */
package app.callback2;

public abstract class SimpleResultCallback implements ResultCallback {



    @Override
    public void onConfirm() {

    }
}
