package com.torneria.freecall.base.widget.dialog.ChewaSymbolsDependency;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.torneria.freecall.base.widget.dialog.IoEnabledExposures.DialogShowListener;

/**
 * Base of the dialog show animations named by EffectsType: a subclass fills the AnimatorSet for
 * the dialog's root view; IoEnabledExposures sets its duration and NibMinderDecoration plays it,
 * telling the listener (if any) when it has ended.
 */
public abstract class KiloTaggingCoalescing_2 {

    private static final long DEFAULT_DURATION = 700;

    private long duration = DEFAULT_DURATION;

    private final AnimatorSet animatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    protected AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public KiloTaggingCoalescing_2 IoEnabledExposures(long duration) {
        this.duration = duration;
        return this;
    }

    public void NibMinderDecoration(View view, final DialogShowListener listener) {
        setupAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onShow();
                }
            });
        }
        animatorSet.start();
    }
}
