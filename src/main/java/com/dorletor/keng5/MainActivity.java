/*
 * Game entry activity that inherits all behavior from GameActivity, adding no members.
 */
package com.dorletor.keng5;

import org.haxe.lime.GameActivity;

public class MainActivity extends GameActivity {

	
}
