/*
 * Stand-in for the LikeButton library's OnAnimationEndListener (see LikeButton).
 */
package com.like;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
