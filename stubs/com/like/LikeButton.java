/*
 * Stand-in for the LikeButton library (com.github.jd-alexander:LikeButton, com.like.LikeButton),
 * which Maven Central does not serve: a plain view with only the members the app calls. A tap
 * toggles the liked state, tells the OnLikeListener, then the OnAnimationEndListener (there is
 * no animation here).
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private boolean liked;
    private OnLikeListener likeListener;
    private OnAnimationEndListener animationEndListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd(this);
        }
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setLiked(Boolean status) {
        liked = status;
        setSelected(status);
    }

    public boolean isLiked() {
        return liked;
    }
}
