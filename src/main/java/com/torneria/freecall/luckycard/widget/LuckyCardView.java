/*
 * A card widget inflated from a layout, with a background view, a credit text, a peeking overlay
 * and a progress bar. Styled attributes set the first background, text and color. setBg and
 * setCredit change the face later and treat -1 as skip or clear, so unset values from CardState
 * and CardFlipAnimator pass through harmlessly. The peeking overlay shows a dimmed credit before a
 * reveal, and hidePeeking removes both the overlay and the text.
 */
package com.torneria.freecall.luckycard.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;

public class LuckyCardView extends ConstraintLayout {
    private Context context;

    private View cardBackground;
    private TextView creditView;
    private View peekingBackground;
    private ProgressBar progressBar;

    private int animDuration = 500;

    public LuckyCardView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Attributes are read by position in R.styleable.LuckyCardView: 0 for the credit color, 1
        // for the background, 2 for the text. These positions must match that array's order.
        // Missing values fall back to ic_lucky_card_3 and color_89A8AA.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LuckyCardView);
        int bgRes = ta.getResourceId(1, R.mipmap.ic_lucky_card_3);
        int creditColor = ta.getColor(0,
                context.getResources().getColor(R.color.color_89A8AA));
        String creditText = ta.getString(2);
        ta.recycle();

        // Attaches the inflated layout to this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_lucky_card_card, this);
        cardBackground = findViewById(R.id.card_bg);
        creditView = findViewById(R.id.card_credit);
        progressBar = findViewById(R.id.pb_progress_bar);
        peekingBackground = findViewById(R.id.v_peeking_bg1);
        cardBackground.setBackgroundResource(bgRes);
        creditView.setText(creditText);
        creditView.setTextColor(creditColor);
    }

    /**
     * hidePeeking also empties the credit text, so it must run before setText or the new text
     * would be wiped.
     */
    public void setContent(@StringRes int text, @ColorRes int textColor, @DrawableRes int bgRes) {
        setBg(bgRes);
        hidePeeking();
        creditView.setText(text);
        creditView.setTextColor(context.getResources().getColor(textColor));
    }

    public boolean isPeekingVisible() {
        return peekingBackground.getVisibility() == VISIBLE;
    }

    /**
     * 直接暴露抽卡信息
     * @param credit
     * @param color
     */
    public void showPeekingCredit(int credit, @ColorRes int color) {
        // An alpha of 0.6 marks a peeked value; setCredit resets the text alpha to 1, so it has to
        // come before this line.
        peekingBackground.setVisibility(VISIBLE);
        setCredit(credit, color);
        creditView.setAlpha(0.6f);
    }

    /**
     * 显示透视信息动画
     * @param credit
     */
    public void playPeekingAnimation(final int credit, final AnimatorListenerAdapter listener, @DrawableRes int bgRes, @ColorRes final int colorRes) {
        // Fades the overlay in to 0.6 and the text from 0 to 1 over 500 ms. The credit is written
        // and the overlay made visible when the set starts. listener's end callback is posted 500
        // ms after the fade ends, about 1000 ms after the start.
        peekingBackground.setBackgroundResource(bgRes);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(peekingBackground, "alpha", 0, 0.6f);
        ObjectAnimator textAlpha = ObjectAnimator.ofFloat(creditView, "alpha", 0, 1f);

        alpha1.setDuration(animDuration);
        textAlpha.setDuration(animDuration);

        AnimatorSet set = new AnimatorSet();
        set.play(alpha1).with(textAlpha);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setCredit(credit, colorRes);
                peekingBackground.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAnimationEnd(animation);
                        }
                    }, 500);
                }

            }
        });
        set.start();
    }



    /**
     * Returns the shown text, which is empty after setCredit(-1, ...) or hidePeeking.
     */
    public String getCredit() {
        return creditView.getText().toString();
    }

    public void setBg(@DrawableRes int bgRes) {
        // -1 is the unset value used by CardState and CardFlipAnimator; in that case the current
        // background stays.
        if (bgRes == -1) {
            return;
        }
        cardBackground.setBackgroundResource(bgRes);
    }

    public void setCredit(int credit, @ColorRes int color) {
        // Clearing leaves the text color and alpha unchanged.
        if (credit == -1) {
            creditView.setText("");
            return;
        }
        creditView.setText(credit + "");
        // A color of -1 keeps the current text color but still shows the number; the alpha then
        // returns to 1, undoing the 0.6 from showPeekingCredit.
        if (color != -1)
        creditView.setTextColor(context.getResources().getColor(color));
        creditView.setAlpha(1f);
    }

    public void setProgressBar(boolean visible) {
        if (visible) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    public void hidePeeking() {
        peekingBackground.setVisibility(GONE);
        setCredit(-1, -1);
    }

    /**
     * Constructor used for layout inflation: attrs supply the styled first face.
     */
    public LuckyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LuckyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
