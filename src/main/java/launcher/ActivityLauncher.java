package launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts an activity and hands its result to a callback, without the caller registering a launcher
 * before it is created: each call registers a one-shot launcher on the host's ActivityResultRegistry
 * and unregisters it once the result has arrived.
 */
public final class ActivityLauncher {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        if (activity instanceof ComponentActivity) {
            launch(((ComponentActivity) activity).getActivityResultRegistry(), intent, callback);
        } else {
            // No result registry on a plain Activity: the screen still opens, there is no result to hand on.
            activity.startActivity(intent);
        }
    }

    public static void launch(Fragment fragment, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        launch(fragment.requireActivity().getActivityResultRegistry(), intent, callback);
    }

    public static void start(Activity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        launch(activity, intent, callback);
    }

    public static void startForResult(Activity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        launch(activity, intent, callback);
    }

    private static void launch(ActivityResultRegistry registry, Intent intent,
                               ActivityResultCallback<ActivityResult> callback) {
        String key = "launcher.ActivityLauncher#" + NEXT_KEY.getAndIncrement();
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> launcher = registry.register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    holder[0].unregister();
                    if (callback != null) {
                        callback.onActivityResult(result);
                    }
                });
        holder[0] = launcher;
        launcher.launch(intent);
    }
}
