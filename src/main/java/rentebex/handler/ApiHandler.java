/*
 * Sends one JSON POST per call on a new thread. The parsed JSON reply, or the exception text,
 * comes back through a main-looper Handler, so callers never touch the network or see a background
 * thread.
 */
package rentebex.handler;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

import rentebex.listeners.PostListener;
import rentebex.utils.Utils;

public class ApiHandler {
    /**
     * Posts params as JSON to path on the manifest's KENG_SDK_SERVER, off the main thread; the
     * listener hears the reply, or onError on any failure, on the main thread.
     */
    public static void post(String path, Map<String, String> params, final PostListener listener) {
        // The path is appended as is, so the manifest value must end where the path begins, for
        // example with a slash before "api/exchangeCode".
        final String url = Utils.getMetaDataKey("KENG_SDK_SERVER") + path;
        final String body = new JSONObject(params).toString();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    // The "\\A" delimiter makes the whole body one token. An error status makes
                    // getInputStream throw, and a body that is not a JSON object throws here; both
                    // end in onError.
                    final JSONObject data = new JSONObject(
                            new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e.toString());
                        }
                    });
                }
            }
        }).start();
    }
}
