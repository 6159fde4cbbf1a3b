// Stand-in for MPAndroidChart's Easing: only the members this app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    /**
     * Maps the elapsed fraction of an animation to its progress.
     */
    public interface EasingFunction extends TimeInterpolator {
    }

    /**
     * Quadratic ease in the first half, quadratic ease out in the second.
     */
    public static final EasingFunction EaseInOutQuad = t ->
            t < 0.5f ? 2 * t * t : 1 - (2 - 2 * t) * (2 - 2 * t) / 2;
}
