package org.haxe.lime;

import android.app.Activity;

/**
 * Stand-in for the Lime engine's game screen, which is not part of this project: shows nothing.
 */
public class GameActivity extends Activity {
}
