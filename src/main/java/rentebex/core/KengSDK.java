package rentebex.core;

import rentebex.handler.RecommendHandler;

/**
 * The SDK's one instance, made by the first screen; it asks the server for the recommendations
 * once, when it is made.
 */
public class KengSDK {
	private static KengSDK instance;

	private final RecommendHandler recommend = new RecommendHandler();

	/**
	 * Not synchronized; it is made from BaseActivity.onCreate on the main thread.
	 */
	public static KengSDK getInstance() {
		if (instance == null) {
			instance = new KengSDK();
		}
		return instance;
	}

	public RecommendHandler getRecommend() {
		return recommend;
	}
}
