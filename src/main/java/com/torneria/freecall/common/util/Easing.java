/*
 * Maps a progress value t through the easing curve chosen by an Ease constant and returns the
 * eased progress as a float. interpolate dispatches on the constant: some curves are written
 * inline, others go to private helpers for power curves (exponents 2 to 5), back-in/out, bounce
 * and elastic. The in/out variants double t and split at the midpoint, so each half runs a full in
 * or out curve scaled to half the output range. Constants without a case fall to the default and
 * get t back unchanged.
 */
package com.torneria.freecall.common.util;

import androidx.annotation.NonNull;

class Easing {

    /**
     * t is expected in 0..1 and is not clamped. For example, at t = 0.5 QUAD_IN gives 0.25 and
     * QUAD_OUT gives 0.75.
     */
    public static float interpolate(@NonNull final Ease ease, float t) {
        switch (ease) {
            case QUAD_IN:
                return easeInPower(t, 2);
            case QUAD_OUT:
                return easeOutPower(t, 2);
            case QUAD_IN_OUT:
                return easeInOutPower(t, 2);

            case CUBIC_IN:
                return easeInPower(t, 3);
            case CUBIC_OUT:
                return easeOutPower(t, 3);
            case CUBIC_IN_OUT:
                return easeInOutPower(t, 3);

            case QUART_IN:
                return easeInPower(t, 4);
            case QUART_OUT:
                return easeOutPower(t, 4);
            case QUART_IN_OUT:
                return easeInOutPower(t, 4);

            case QUINT_IN:
                return easeInPower(t, 5);
            case QUINT_OUT:
                return easeOutPower(t, 5);
            case QUINT_IN_OUT:
                return easeInOutPower(t, 5);

            case SINE_IN:
                return (float) (1 - Math.cos((Math.PI * t) / 2));
            case SINE_OUT:
                return (float) Math.sin((Math.PI * t) / 2);
            case SINE_IN_OUT:
                return (float) (-0.5 * (Math.cos(Math.PI * t) - 1));

            case BACK_IN:
                // t²(2.7t − 1.7) goes below zero until t reaches 1.7/2.7 ≈ 0.63, then rises to 1
                // at t = 1. At t = 0.5 it gives 0.25 × (1.35 − 1.7) = −0.0875, which is the
                // backward dip.
                return (float) ((t * t * (2.7 * t - 1.7)));
            case BACK_OUT:
                return (float) (((t - 1) * (t - 1) * (2.7 * (t - 1) + 1.7) + 1));
            case BACK_IN_OUT:
                return backInOut(t, 1.7f);

            case CIRC_IN:
                return (float) -(Math.sqrt(1 - t * t) - 1);
            case CIRC_OUT:
                return (float) Math.sqrt(1 - (t - 1) * (t - 1));
            case CIRC_IN_OUT:
                // t is doubled in place. The second branch subtracts 2, so both halves evaluate a
                // circle arc on −1..0. At t = 0.5 the doubled value is 1, the second branch gives
                // sqrt(1 − 1) = 0, and the result is 0.5.
                if (((t *= 2) < 1)) {
                    return (float) (-0.5 * (Math.sqrt(1 - t * t) - 1));
                }
                return (float) (0.5 * (Math.sqrt(1 - (t -= 2) * t) + 1));

            case BOUNCE_IN:
                return bounceIn(t);
            case BOUNCE_OUT:
                return bounceOut(t);

            case BOUNCE_IN_OUT:
                // The first half is bounce-in squeezed into 0..0.5. The second half is bounce-out
                // shifted into 0.5..1, so the two halves meet at 0.5.
                if (t < 0.5f) {
                    return 0.5f * bounceIn(t*2);
                } else {
                    return 0.5f * bounceOut(t * 2 - 1) + 0.5f;
                }

            case ELASTIC_IN:
                return elasticIn(t, 1, 0.3);
            case ELASTIC_OUT:
                return elasticOut(t, 1, 0.3);
            case ELASTIC_IN_OUT:
                // The in/out variant uses a longer period (0.45) than the single-direction
                // variants (0.3), so each half oscillates less.
                return elasticInOut(t, 1, 0.45);

            default:
                return t;
        }
    }

    /**
     * power in. small acceleration
     */
    private static float easeInPower(float t, double a) {
        return (float) (Math.pow(t, a));
    }

    /**
     * power out. small acceleration.
     */
    private static float easeOutPower(float t, double a) {
        return (float) (1 - Math.pow(1 - t, a));
    }

    /**
     * power in/out. medium acceleration
     */
    private static float easeInOutPower(float t, double a) {
        // With a = 2 and t = 0.75, t becomes 1.5, which takes the second branch and gives 1 − 0.5
        // × 0.5² = 0.875. The first half gives 0.5 × (2t)^a.
        if (((t *= 2) < 1)) {
            return (float) (Math.pow(t, a) * 0.5);
        }
        return (float) (1 - Math.abs(0.5 * Math.pow(2 - t, a)));
    }

    private static float backInOut(float t, float s) {
        // Scales the overshoot for the in/out form. With s = 1.7 this gives about 2.59.
        s = (float) (s * 1.525);
        if (((t *= 2) < 1)) {
            return (float) (0.5 * (t * t * (((s + 1) * t) - s)));
        }
        return (float) (0.5 * ((t -= 2) * t * (((s + 1) * t) + s) + 2));
    }

    private static float bounceIn(float t) {
        // Bounce-in is bounce-out mirrored in both axes, so the bounces happen near the start
        // instead of the end.
        return 1 - bounceOut(1 - t);
    }

    // Four parabolic segments, each one lower than the one before.
    private static float bounceOut(float t) {
        final double x = t;
        // The first segment 7.5625x² reaches about 1.0 at this breakpoint. Each later segment is a
        // parabola centred on its offset point, with its minimum at base. For x = 0.5, offset ≈
        // −0.0455, so the result is 7.5625 × 0.00207 + 0.75 ≈ 0.766.
        if (x < 0.36363636363636365) {
            return (float) (7.5625 * x * x);
        }
        double offset;
        double base;
        if (x < 0.7272727272727273) {
            offset = (float) (x - 0.5454545454545454);
            base = 0.75;
        } else if (x < 0.9090909090909091) {
            offset = (float) (x - 0.8181818181818182);
            base = 0.9375;
        } else {
            offset = (float) (x - 0.9545454545454546);
            base = 0.984375;
        }
        return (float) (7.5625 * offset * offset + base);
    }

    private static float elasticIn(float t, double amplitude, double period) {
        // Returns the endpoints exactly, so the curve starts at 0 and ends at 1 without rounding
        // from the exponential.
        if (t == 0 || t == 1) {
            return t;
        }

        // s is the phase shift. With amplitude 1, asin(1) = π/2, so s = period/4, which is 0.075
        // for period 0.3. Shifting t by −1 makes 2^(10(t−1)) grow from about 1/1024 at t = 0 to 1
        // at t = 1.
        final double s = period / (2 * Math.PI) * Math.asin(1 / amplitude);
        return (float) (-(amplitude * Math.pow(2, 10 * (t -= 1)) * Math.sin((t - s) * (2 * Math.PI) / period)));
    }

    private static float elasticInOut(float t, double amplitude, double period) {
        final double s = period / (2 * Math.PI) * Math.asin(1 / amplitude);

        // Has no endpoint guard, so the result at t = 0 or 1 comes straight from the formula.
        // After doubling, the first half uses the growing exponential and the second half uses the
        // decaying one.
        if (((t *= 2) < 1)) {
            return (float) (-0.5 * (amplitude * Math.pow(2, 10 * (t -= 1)) * Math.sin((t - s) * (2 * Math.PI) / period)));
        }
        return (float) (amplitude * Math.pow(2, -10 * (t -= 1)) * Math.sin((t - s) * (2 * Math.PI) / period) * 0.5 + 1);
    }

    private static float elasticOut(float t, double amplitude, double period) {
        if (t == 0 || t == 1) {
            return t;
        }

        final double s = period / (2 * Math.PI) * Math.asin(1 / amplitude);

        // 2^(−10t) shrinks the oscillation as t grows, so the curve settles around 1.
        return (float) (amplitude * Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / period) + 1);
    }
}
