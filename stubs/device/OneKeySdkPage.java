// Stand-in for the hardware SDK's page, file:///android_asset/onekey_sdk_index.html (the SDK's script bundle is
// not in the app, and no script runs under Robolectric). The JS-bridge web view stand-in joins it when it loads
// that page: the app's messages to the page come here, and it calls the app's handlers as the page's script
// does. For each bridgeCommonCall it connects to the device named by connectId (the app's "connect"), sends it
// the request as UTF-8 JSON in hex ("send"), and answers the call with what the device notifies
// ("monitorCharacteristic"), the way the device stand-in device.HardwareWallet reads and answers requests.
package device;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class OneKeySdkPage {

    public static final String URL = "file:///android_asset/onekey_sdk_index.html";

    /** What the page's script reaches on the app's side of the bridge. */
    public interface App {
        /** Calls the app's handler; its answer comes back as a message with responseId callbackId. */
        void send(String handlerName, String data, String callbackId);

        /** Answers the app's call callbackId. */
        void respond(String callbackId, String data);
    }

    private interface Answer {
        void on(String data) throws JSONException;
    }

    private final App app;
    private final Map<String, Answer> waiting = new HashMap<>();
    /** The app's calls sent to the device and not yet answered, oldest first. */
    private final Deque<String> sent = new ArrayDeque<>();
    private int ids;

    public OneKeySdkPage(App app) {
        this.app = app;
    }

    /** A message from the app: a call of one of the page's handlers, or the answer to one of the page's calls. */
    public void fromApp(JSONObject message) throws JSONException {
        String callbackId = message.optString("callbackId");
        Answer answer = waiting.remove(message.optString("responseId"));
        if (answer != null) {
            answer.on(message.optString("data"));
        } else if ("bridgeCommonCall".equals(message.optString("handlerName"))) {
            String request = message.getString("data");
            String connectId = new JSONObject(request).getJSONObject("data").getString("connectId");
            callApp("connect", new JSONObject().put("uuid", connectId).toString(), connected -> {
                sent.add(callbackId);
                callApp("send", new JSONObject().put("data", Evm.hex(request.getBytes(StandardCharsets.UTF_8))).toString(),
                        written -> { });
            });
        } else if ("monitorCharacteristic".equals(message.optString("handlerName"))) {
            app.respond(callbackId, "");
            if (!sent.isEmpty()) {
                app.respond(sent.poll(), new String(Evm.bytes(message.getString("data")), StandardCharsets.UTF_8));
            }
        } else if (!callbackId.isEmpty()) {
            app.respond(callbackId, "");
        }
    }

    private void callApp(String handler, String data, Answer answer) {
        String id = "page_" + (++ids);
        waiting.put(id, answer);
        app.send(handler, data, id);
    }
}
