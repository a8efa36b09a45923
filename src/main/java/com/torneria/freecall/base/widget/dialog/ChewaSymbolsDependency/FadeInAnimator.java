package com.torneria.freecall.base.widget.dialog.ChewaSymbolsDependency;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Show animation that fades the dialog's root view in from fully transparent.
 */
public class FadeInAnimator extends KiloTaggingCoalescing_2 {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
