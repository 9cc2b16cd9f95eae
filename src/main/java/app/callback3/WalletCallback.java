package app.callback3;

/**
 * Reports which entry of a wallet dialog was chosen (an index the dialog defines).
 */
public interface WalletCallback {
    void onAction(int index);
}
