/*
 * Read-only view over one recommendation object; every getter uses optString, so a missing key
 * gives the default instead of throwing.
 */
package rentebex.data;

import org.json.JSONObject;

public class RecommendData {
	private final JSONObject obj;

	public RecommendData(JSONObject obj) {
		this.obj = obj;
	}

	public String getImage() {
		return obj.optString("image");
	}

	public String getName() {
		return obj.optString("name");
	}

	public String getNote() {
		return obj.optString("note");
	}

	public String getChannelPackageName() {
		return obj.optString("channelPackageName");
	}
}
