/*
 * Plays an Animation on a view and sets the view's visibility when the animation starts, not when
 * it ends.
 */
package com.torneria.freecall.call;

import android.view.View;
import android.view.animation.Animation;

public class ViewAnimationHelper {
    //显示view, 普通animation.
    public static void showWithAnimation(final View view, Animation animation){
        // setAnimationListener replaces any listener already on the animation, so a shared
        // Animation object tracks one view at a time.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // VISIBLE is set on start so the view shows for the whole animation.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }


    //隐藏view, 普通animation.
    public static void hideWithAnimation(final View view, Animation animation){
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // INVISIBLE is set at start rather than at end, and unlike GONE it keeps the
                // view's layout space.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
