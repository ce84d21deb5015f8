/*
 * Handles the request result on the handler thread it is posted to. A null response calls the
 * listener's onFailure. Otherwise it calls b_2.g() and, when the listener is enabled, loads
 * config, app details and the JSON into SessionBase.INSTANCE. It then passes the value under
 * InitListener.responseKey to c_2.a.j and clears c_2.e.
 */
package analytics2;

import android.app.Application;

import com.cyberfend.cyfsecurity.b_2;
import com.cyberfend.cyfsecurity.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import startup.InitListener;

public final class ResponseDispatcher implements Runnable {
    public final ResultCallback callback;
    public final JSONObject response;

    static {
        StringCipher.decrypt("");
    }

    @Override
    public final void run() {
        ResultCallback handler = this.callback;
        JSONObject json = this.response;

        if (json != null) {
            InitListener listener = handler.listener;

            b_2.g();

            boolean enabled = listener.enabled;
            Application app = listener.application;
            if (enabled) {
                SessionBase session = SessionBase.INSTANCE;
                session.config = c_2.d;
                session.appDetails = ClientInfo.appDetails(app);
                session.applyConfig(json, 0);
            }

            String jsonKey = InitListener.responseKey;
            String value;
            try {
                // A missing or non-string key makes getString throw. That case reports k(4) and
                // continues with a null value instead of aborting.
                value = json.getString(jsonKey);
            } catch (JSONException jex) {
                c_2.a.k(4);
                value = null;
            }

            c_2.a.j(app, c_2.d, value);

            // Cleared only on the non-null path. After a failure the flag keeps its current value.
            c_2.e = false;
            return;
        }
        handler.listener.onFailure();
    }

    public ResponseDispatcher(ResultCallback callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
    }
}
