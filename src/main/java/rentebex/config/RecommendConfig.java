/*
 * Parses a JSON object's "dataList" array into RecommendData entries in array order. A missing
 * array or a non-object entry makes the constructor throw JSONException, and getDataList returns
 * the list itself.
 */
package rentebex.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rentebex.data.RecommendData;

public class RecommendConfig {
	private final List<RecommendData> dataList = new ArrayList<>();

	public RecommendConfig(JSONObject obj) throws JSONException {
		JSONArray array = obj.getJSONArray("dataList");
		for (int i = 0; i < array.length(); i++) {
			dataList.add(new RecommendData(array.getJSONObject(i)));
		}
	}

	public List<RecommendData> getDataList() {
		return dataList;
	}
}
