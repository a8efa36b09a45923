package com.torneria.freecall.base.widget.dialog;

import com.torneria.freecall.base.widget.dialog.ChewaSymbolsDependency.FadeInAnimator;
import com.torneria.freecall.base.widget.dialog.ChewaSymbolsDependency.KiloTaggingCoalescing_2;

/**
 * The show effects a CommonBaseAnimationDialog can play; each names its animator class, and
 * getAnimator makes a fresh animator for one showing.
 */
public enum EffectsType {
    FadeIn(FadeInAnimator.class);

    private final Class<? extends KiloTaggingCoalescing_2> animatorClass;

    EffectsType(Class<? extends KiloTaggingCoalescing_2> animatorClass) {
        this.animatorClass = animatorClass;
    }

    public KiloTaggingCoalescing_2 getAnimator() {
        try {
            return animatorClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
