/*
 * Wraps one RecommendData; the banner reads only its image URL from it.
 */
package rentebex.autolooppictrue;

import rentebex.data.RecommendData;

public class LoopModel {
	private final RecommendData data;

	public LoopModel(RecommendData data) {
		this.data = data;
	}

	public String getImage() {
		return data.getImage();
	}
}
