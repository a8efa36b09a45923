/*
 * Stand-in for the LikeButton library's OnLikeListener (see LikeButton).
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
