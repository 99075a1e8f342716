/*
 * Requests the list of buttons from the server when constructed and stores each entry under its
 * buttonKey. getRecommendConfig reads only that map, so it returns null for any key the reply's
 * callback has not yet stored.
 */
package rentebex.handler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rentebex.config.RecommendConfig;
import rentebex.listeners.PostListener;
import rentebex.utils.ZLog;

public class RecommendHandler {
    private Map<String, RecommendConfig> _map = new HashMap<>();

    public RecommendHandler() {
        ApiHandler.post("api/getAdButtonList", new HashMap<>(), new PostListener() {
            @Override
            public void onSuccess(JSONObject data) {
                ZLog.log("推荐墙内容：" + data.toString());
                try {
                    int code = data.getInt("code");

                    // A non-zero code leaves the map unchanged and logs nothing.
                    if (code == 0) {
                        JSONArray _array = data.getJSONArray("data");

                        for (int i = 0; i < _array.length(); i++) {
                            JSONObject obj = _array.getJSONObject(i);

                            // Two entries with the same buttonKey keep only the later one.
                            _map.put(obj.getString("buttonKey"), new RecommendConfig(obj));
                        }
                    }
                } catch (JSONException e) {
                    // A malformed entry ends the loop, but entries already stored stay in the map.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
                ZLog.error("推荐墙内容获取失败：" + err);
            }
        });
    }

    public RecommendConfig getRecommendConfig(String key) {
        // Absent keys, including every key before the reply is stored, yield null.
        return _map.containsKey(key) ? _map.get(key) : null;
    }
}
