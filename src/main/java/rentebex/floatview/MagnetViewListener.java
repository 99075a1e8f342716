/*
 * Callbacks for a FloatingMagnetView, each passed the view being removed or clicked.
 */
package rentebex.floatview;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
