package app.callback3;

/**
 * Reports the option chosen in a wallet options dialog (codes defined by each dialog).
 */
public interface WalletOptionCallback {
    void onOption(int option);
}
