package app.google;

import android.app.Activity;

/**
 * Sign-in with a Google account from the login screen (its "loginByGoogle" button). Google's
 * sign-in service (Play services) can't be had in this build, so this is a plain stand-in:
 * signIn reports to the callback that the service is unavailable and signs nobody in.
 */
public class GoogleSignInHelper {

    /** Outcome of a sign-in; both methods default to doing nothing. */
    public interface GoogleSignInCallback {
        default void onSuccess(String idToken, String email) {
        }

        default void onFailure(String message) {
        }
    }

    private final Activity activity;
    private final String clientId;

    public GoogleSignInHelper(Activity activity, String clientId) {
        this.activity = activity;
        this.clientId = clientId;
    }

    public void signIn(GoogleSignInCallback callback) {
        if (callback != null) {
            callback.onFailure("Google sign-in is not available");
        }
    }
}
