/*
 * Offers static getters and setters for a view's position, pivot, rotation, scale, scroll, alpha
 * and translation. A flag fixed when the class loads chooses one of two paths for every call. From
 * API level 11 each call goes straight to the View's own property methods through the nested
 * ViewProperties class; below that level each call goes through a per-view proxy object returned
 * by getHelper. Proxies live in a weak map owned by the proxy class, keyed by view, and are
 * replaced when they are no longer the view's current animation. The class is never instantiated.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.os.Build;
import android.view.View;

import com.torneria.freecall.base.widget.dialog.KiloTaggingCoalescing_2;

import java.util.WeakHashMap;

public class ViewCompat {

    /**
     * Parsed once at class load from the string form of the platform API level: on level 10 it is
     * true and on 11 it is false, so every accessor below stays on one path for the life of the
     * process.
     */
    public final static boolean useLegacy = Integer.valueOf(Build.VERSION.SDK) < 11;

    /**
     * These are direct pass-throughs to View property methods that exist from API level 11; they
     * are reached only when useLegacy is false.
     */
    private final static class ViewProperties {
        static float getX(View view) {
            return view.getX();
        }

        static void setX(View view, float value) {
            view.setX(value);
        }

        static float getY(View view) {
            return view.getY();
        }

        static void setY(View view, float value) {
            view.setY(value);
        }

        static float getPivotX(View view) {
            return view.getPivotX();
        }

        static void setPivotX(View view, float value) {
            view.setPivotX(value);
        }

        static float getPivotY(View view) {
            return view.getPivotY();
        }

        static void setPivotY(View view, float value) {
            view.setPivotY(value);
        }

        static float getRotation(View view) {
            return view.getRotation();
        }

        static void setRotation(View view, float value) {
            view.setRotation(value);
        }

        static float getRotationX(View view) {
            return view.getRotationX();
        }

        static void setRotationX(View view, float value) {
            view.setRotationX(value);
        }

        static float getRotationY(View view) {
            return view.getRotationY();
        }

        static void setRotationY(View view, float value) {
            view.setRotationY(value);
        }

        static float getScaleX(View view) {
            return view.getScaleX();
        }

        static void setScaleX(View view, float value) {
            view.setScaleX(value);
        }

        static float getScaleY(View view) {
            return view.getScaleY();
        }

        static void setScaleY(View view, float value) {
            view.setScaleY(value);
        }

        /**
         * View reports scroll as an int, which is widened to float here to match the other
         * getters, so a scroll of 37 pixels comes back as 37.0.
         */
        static float getScrollX(View view) {
            return view.getScrollX();
        }

        static void setScrollX(View view, int value) {
            view.setScrollX(value);
        }

        static float getScrollY(View view) {
            return view.getScrollY();
        }

        static void setScrollY(View view, int value) {
            view.setScrollY(value);
        }

        static float getAlpha(View view) {
            return view.getAlpha();
        }

        static void setAlpha(View view, float alpha) {
            view.setAlpha(alpha);
        }

        static float getTranslationX(View view) {
            return view.getTranslationX();
        }

        static void setTranslationX(View view, float value) {
            view.setTranslationX(value);
        }

        static float getTranslationY(View view) {
            return view.getTranslationY();
        }

        static void setTranslationY(View view, float value) {
            view.setTranslationY(value);
        }
    }

    // Reuses the cached proxy while it is still the view's animation, otherwise creates a new one.
    private static KiloTaggingCoalescing_2 getHelper(View view) {
        // The cache is a static WeakHashMap held by the proxy class and shared by every accessor
        // in this class, keyed by view.
        WeakHashMap<View, KiloTaggingCoalescing_2> proxies = KiloTaggingCoalescing_2.KiloCounterHomepage;
        KiloTaggingCoalescing_2 helper = proxies.get(view);
        // This is an identity check against the view's current animation: if none is set, or
        // another animation replaced the cached proxy, a fresh proxy is built for the view and
        // stored in place of the old one.
        if (helper == null || helper != view.getAnimation()) {
            helper = new KiloTaggingCoalescing_2(view);
            proxies.put(view, helper);
        }
        return helper;
    }


    /**
     * {@link View#getX()}
     */

    public static float getX(View view) {
        // Below API 11 the value is read from the view's proxy instead of the View; each getter
        // below chooses its path the same way from useLegacy.
        return useLegacy ? getHelper(view).SlashTextureCombining() : ViewProperties.getX(view);
    }


    /**
     * {@link View#setX(float)}
     */
    public static void setX(View view, float value) {
        // On the legacy path the value goes to the proxy, not the View; a later read uses
        // whichever proxy getHelper returns then, which is a new one if the view's animation has
        // changed in between.
        if (useLegacy) {
            getHelper(view).AssetPhonesDecigrams(value);
        } else {
            ViewProperties.setX(view, value);
        }
    }

    /**
     * {@link View#getY()}
     */
    public static float getY(View view) {
        return useLegacy ? getHelper(view).YardsWrittenOverhang() : ViewProperties.getY(view);
    }

    /**
     * {@link View#setY(float)}
     */
    public static void setY(View view, float value) {
        if (useLegacy) {
            getHelper(view).AdoptTouchesCallbacks(value);
        } else {
            ViewProperties.setY(view, value);
        }
    }

    /**
     * {@link View#getPivotX()}
     */
    public static float getPivotX(View view) {
        // The pivot is the point, in the view's own coordinates, about which rotation and scale
        // are applied.
        return useLegacy ? getHelper(view).NibMinderDecoration() : ViewProperties.getPivotX(view);
    }

    /**
     * {@link View#setPivotX(float)}
     */
    public static void setPivotX(View view, float value) {
        if (useLegacy) {
            getHelper(view).CheckFastestRearrange(value);
        } else {
            ViewProperties.setPivotX(view, value);
        }
    }

    /**
     * {@link View#getPivotY()}
     */
    public static float getPivotY(View view) {
        return useLegacy ? getHelper(view).DestGatherRecovery() : ViewProperties.getPivotY(view);
    }

    /**
     * {@link View#setPivotY(float)}
     */
    public static void setPivotY(View view, float value) {
        if (useLegacy) {
            getHelper(view).NilLongerReturned(value);
        } else {
            ViewProperties.setPivotY(view, value);
        }
    }

    /**
     * {@link View#getRotation()}
     */
    public static float getRotation(View view) {
        // Rotation is in degrees, as for View.getRotation, on both paths.
        return useLegacy ? getHelper(view).SizeSwahiliIncorrect() : ViewProperties.getRotation(view);
    }

    /**
     * {@link View#setRotation(float)}
     */
    public static void setRotation(View view, float value) {
        if (useLegacy) {
            getHelper(view).EchoServiceAuthorities(value);
        } else {
            ViewProperties.setRotation(view, value);
        }
    }

    /**
     * {@link View#getRotationX()}
     */
    public static float getRotationX(View view) {
        // RotationX tilts the view about its horizontal axis through the pivot; the value is in
        // degrees on both paths.
        return useLegacy ? getHelper(view).AnonWeeklyNeighbour() : ViewProperties.getRotationX(view);
    }

    /**
     * {@link View#setRotationX(float)}
     */
    public static void setRotationX(View view, float value) {
        if (useLegacy) {
            getHelper(view).JouleFootersImmutable(value);
        } else {
            ViewProperties.setRotationX(view, value);
        }
    }

    /**
     * {@link View#getRotationY()}
     */

    public static float getRotationY(View view) {
        return useLegacy ?  getHelper(view).SlabInsertsYesterday() : ViewProperties.getRotationY(view);
    }

    /**
     * {@link View#setRotationY(float)}
     */
    public static void setRotationY(View view, float value) {
        if (useLegacy) {
            getHelper(view).BsFindingAttachments(value);
        } else {
            ViewProperties.setRotationY(view, value);
        }
    }

    /**
     * {@link View#getScaleX()}
     */
    public static float getScaleX(View view) {
        // Scale is a multiplier where 1 means unscaled, so 0.5 draws the view at half its laid-out
        // width about the pivot.
        return useLegacy ? getHelper(view).ParFieldsExpression() : ViewProperties.getScaleX(view);
    }
    /**
     * {@link View#setScaleX(float)}
     */
    public static void setScaleX(View view, float value) {
        if (useLegacy) {
            getHelper(view).LhForwardSedentary(value);
        } else {
            ViewProperties.setScaleX(view, value);
        }
    }

    /**
     * {@link View#getScaleY()}
     */
    public static float getScaleY(View view) {
        return useLegacy ? getHelper(view).MonoDomainPostscript() : ViewProperties.getScaleY(view);
    }

    /**
     * {@link View#setScaleY(float)}
     */
    public static void setScaleY(View view, float value) {
        if (useLegacy) {
            getHelper(view).LeaveVariantResolving(value);
        } else {
            ViewProperties.setScaleY(view, value);
        }
    }

    /**
     * {@link View#getScrollX()}
     */
    public static float getScrollX(View view) {
        // On the legacy path the proxy supplies the scroll value as a float, the same type the
        // non-legacy path returns after widening.
        return useLegacy ? getHelper(view).SkinTraitsChromaticity() : ViewProperties.getScrollX(view);
    }

    /**
     * {@link View#setScrollX(int)}
     */
    public static void setScrollX(View view, int value) {
        // Scroll setters take int, matching View.setScrollX; the legacy path passes the same int
        // to the proxy.
        if (useLegacy) {
            getHelper(view).WonUndoneApproximation(value);
        } else {
            ViewProperties.setScrollX(view, value);
        }
    }

    /**
     * {@link View#getScrollY()}
     */
    public static float getScrollY(View view) {
        return useLegacy ? getHelper(view).LinesNotifyPerformed() : ViewProperties.getScrollY(view);
    }

    /**
     * {@link View#setScrollY(int)}
     */
    public static void setScrollY(View view, int value) {
        if (useLegacy) {
            getHelper(view).AlongRotorsAltitude(value);
        } else {
            ViewProperties.setScrollY(view, value);
        }
    }

    /**
     * {@link View#getAlpha()}
     */
    public static float getAlpha(View view) {
        // Alpha runs from 0 for fully transparent to 1 for opaque, as in View.getAlpha.
        return useLegacy ? getHelper(view).PickSpecialBaselines() : ViewProperties.getAlpha(view);
    }

    /**
     * {@link View#setAlpha(float)}
     */

    public static void setAlpha(View view, float alpha) {
        if (useLegacy) {
            getHelper(view).ThenCiphersStretching(alpha);
        } else {
            ViewProperties.setAlpha(view, alpha);
        }
    }

    /**
     * {@link View#getTranslationX()}
     */
    public static float getTranslationX(View view) {
        // Translation is a pixel offset added to the layout position; View.getX is left plus
        // translationX, so on API 11 and above, setting X to 120 on a view whose left is 100
        // leaves translationX at 20.
        return useLegacy ? getHelper(view).InterTimersBleeding() : ViewProperties.getTranslationX(view);
    }


    /**
     * {@link View#setTranslationX(float)}
     */

    public static void setTranslationX(View view, float value) {
        if (useLegacy) {
            getHelper(view).OwnerCalledHeadphones(value);
        } else {
            ViewProperties.setTranslationX(view, value);
        }
    }

    /**
     * {@link View#getTranslationY()}
     */
    public static float getTranslationY(View view) {
        return useLegacy ? getHelper(view).IdiomFunnelParameters() : ViewProperties.getTranslationY(view);
    }

    /**
     * {@link View#setTranslationY(float)}
     */
    public static void setTranslationY(View view, float value) {
        // Like the other legacy setters, this stores the value on the current proxy and leaves the
        // View's own translation untouched.
        if (useLegacy) {
            getHelper(view).SentSwahiliMicroseconds(value);
        } else {
            ViewProperties.setTranslationY(view, value);
        }
    }

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private ViewCompat() {
    }
}
