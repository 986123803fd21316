// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
// Charts are not drawn here, so an easing is only a curve that callers can pass on.
package com.github.mikephil.charting.animation;

public final class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInQuad = input -> input * input;
    public static final EasingFunction EaseOutQuad = input -> -input * (input - 2f);
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }

    /** EaseInOutQuad (R8 name). */
    public static final EasingFunction a = EaseInOutQuad;
    /** EaseInOutQuad as the second short name the app uses (R8 name). */
    public static final EasingFunction b = EaseInOutQuad;
    /** EaseInOutQuad as the third short name the app uses (R8 name). */
    public static final EasingFunction c = EaseInOutQuad;
}
