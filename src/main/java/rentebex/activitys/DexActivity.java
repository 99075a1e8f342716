/*
 * Empty class: declares no fields, methods or superclass beyond Object.
 */
package rentebex.activitys;

public class DexActivity {
}
