/*
 * Maps animation progress through an easing curve chosen by an Ease constant. interpolate switches
 * on the constant and computes each curve inline or through private helpers for the power, back,
 * bounce and elastic families. Every method is a pure function of its arguments, so calls need no
 * order and share no state.
 */
package com.torneria.freecall.common.util;

import androidx.annotation.NonNull;

class EaseFunctions {
    /**
     * Raises progress to the given power, so QUAD_IN at 0.5 yields 0.25.
     */
    private static float powIn(float percent, double power) {
        return (float) Math.pow(percent, power);
    }

    /**
     * Runs an elastic ease-in over the first half and an ease-out over the second, each scaled by
     * half, with no endpoint shortcut.
     */
    private static float elasticInOut(float percent, double amplitude, double period) {
        double PI2 = Math.PI * 2;
        double s = period / PI2 * Math.asin(1f / amplitude);

        if ((percent = percent * 2) < 1) {
            return (float) (-0.5 * amplitude * Math.pow(2.0, 10 * (percent -= 1)) * Math.sin((percent - s) * PI2 / period));
        } else {
            return (float) (amplitude * Math.pow(2.0, -10 * (percent -= 1)) * Math.sin((percent - s) * PI2 / period) * .5 + 1);
        }
    }

    /**
     * Mirrors powIn about the midpoint, so QUART_OUT at 0.5 gives 1 minus 0.0625, or 0.9375.
     */
    private static float powOut(float percent, double power) {
        return (float) (1 - Math.pow(1 - percent, power));
    }

    /**
     * Reflects bounceOut in both axes, so the bounces happen at the start instead of the end.
     */
    private static float bounceIn(float percent) {
        return 1 - bounceOut(1 - percent);
    }

    public static float interpolate(@NonNull Ease ease, float percent) {
        switch (ease) {
            case QUAD_IN:
                return powIn(percent, 2);
            case QUAD_OUT:
                return powOut(percent, 2);
            case QUAD_IN_OUT:
                return powInOut(percent, 2);

            case CUBIC_IN:
                return powIn(percent, 3);
            case CUBIC_OUT:
                return powOut(percent, 3);
            case CUBIC_IN_OUT:
                return powInOut(percent, 3);

            case QUART_IN:
                return powIn(percent, 4);
            case QUART_OUT:
                return powOut(percent, 4);
            case QUART_IN_OUT:
                return powInOut(percent, 4);

            case QUINT_IN:
                return powIn(percent, 5);
            case QUINT_OUT:
                return powOut(percent, 5);
            case QUINT_IN_OUT:
                return powInOut(percent, 5);

            case SINE_IN:
                return (float) (-Math.cos(percent * (Math.PI / 2)) + 1);
            case SINE_OUT:
                return (float) Math.sin(percent * (Math.PI / 2));
            case SINE_IN_OUT:
                return (float) (-.5 * (Math.cos(Math.PI * percent) - 1));

            case BACK_IN:
                // Uses overshoot 1.7 as (s+1)p minus s; at 0.5 this gives 0.25 times -0.35,
                // dipping below zero to -0.0875.
                return (float) (percent * percent * (2.7 * percent - 1.7));
            case BACK_OUT:
                // The left operand assigns first, so both factors read percent minus one.
                return (float) ((percent = percent - 1) * percent * (2.7 * percent + 1.7) + 1);
            case BACK_IN_OUT:
                return backInOut(percent, 1.7f);

            case CIRC_IN:
                return (float) -(Math.sqrt(1 - percent * percent) - 1);
            case CIRC_OUT:
                return (float) Math.sqrt(1 - (percent -= 1) * percent);
            case CIRC_IN_OUT:
                if ((percent = percent * 2) < 1) {
                    return (float) (-0.5 * (Math.sqrt(1 - percent * percent) - 1));
                } else {
                    return (float) (0.5 * (Math.sqrt(1 - (percent -= 2) * percent) + 1));
                }
            case BOUNCE_IN:
                return bounceIn(percent);
            case BOUNCE_OUT:
                return bounceOut(percent);
            case BOUNCE_IN_OUT:
                // Each half rescales progress to 0..1 and squeezes its result into half the output
                // range.
                return percent < 0.5f ? bounceIn(percent * 2) * .5f : bounceOut(percent * 2 - 1) * .5f + .5f;

            case ELASTIC_IN:
                return elasticIn(percent, 1, .3d);
            case ELASTIC_OUT:
                return elasticOut(percent, 1, .3d);
            case ELASTIC_IN_OUT:
                return elasticInOut(percent, 1, .45d);
        }
        // Only reached for a constant without a case, which then acts as linear.
        return percent;
    }

    private static float elasticIn(float percent, double amplitude, double period) {
        // Endpoints are returned as given so both ends land exactly on 0 and 1.
        if (percent == 0 || percent == 1) {
            return percent;
        } else {
            double PI2 = Math.PI * 2;
            // With amplitude 1, asin(1) is half of pi, so s is a quarter of the period, e.g. 0.075
            // for period 0.3.
            double s = period / PI2 * Math.asin(1f / amplitude);
            return (float) -(amplitude * Math.pow(2, 10 * (percent -= 1)) * Math.sin((percent - s) * PI2 / period));
        }
    }

    private static float elasticOut(float percent, double amplitude, double period) {
        if (percent == 0 || percent == 1) {
            return percent;
        } else {
            double PI2 = Math.PI * 2;
            double s = period / PI2 * Math.asin(1f / amplitude);
            return (float) (amplitude * Math.pow(2, -10 * percent) * Math.sin((percent - s) * PI2 / period) + 1);
        }
    }

    private static float powInOut(float percent, double power) {
        // Doubles progress so each half runs its own power curve; for power 2 at 0.75, percent
        // becomes 1.5 and the result is 0.875.
        if ((percent = percent * 2) < 1) {
            return (float) (0.5 * Math.pow(percent, power));
        } else {
            return (float) (1 - 0.5 * Math.abs(Math.pow(2 - percent, power)));
        }
    }

    private static float backInOut(float percent, float s) {
        // Scales the overshoot by 1.525 for the in-out variant, so 1.7 becomes about 2.59.
        float tempS = (float) (s * 1.525);

        if ((percent = percent * 2) < 1) {
            return (float) (.5 * (percent * percent * ((tempS + 1) * percent - tempS)));
        } else {
            return (float) (.5 * ((percent -= 2) * percent * ((tempS + 1) * percent + tempS) + 2));
        }
    }

    private static float bounceOut(float percent) {
        // Four parabolas split at 1, 2 and 2.5 over 2.75; at 1 the last gives 0.015625 plus
        // 0.984375, exactly 1.
        if (percent < 1 / 2.75) {
            return (float) (7.5625 * percent * percent);
        } else if (percent < 2 / 2.75) {
            return (float) (7.5625 * (percent -= 1.5 / 2.75) * percent + 0.75);
        } else if (percent < 2.5 / 2.75) {
            return (float) (7.5625 * (percent -= 2.25 / 2.75) * percent + 0.9375);
        } else {
            return (float) (7.5625 * (percent -= 2.625 / 2.75) * percent + 0.984375);
        }
    }
}
