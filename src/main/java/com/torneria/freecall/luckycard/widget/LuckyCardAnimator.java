/*
 * Drives the card animations of a three-card lucky draw: rotating cards about their Y axis so
 * their faces can be swapped while edge-on, shuffling them sideways, pulsing a view, and counting
 * a credit number in a TextView. The constructor posts one task per card that records the card's
 * screen position and sets that card's ready flag. startFlip refuses to run until all three flags
 * are set, because the shuffle distances are differences between those recorded X values.
 * startFlip turns every card to its back, and only when that set ends does the shuffle start, so
 * the callback fires once the cards are in place again. The single-card reveal and the count-up
 * start themselves, while createPulseAnimator and createThreeCardFlip return sets the caller must
 * start.
 */
package com.torneria.freecall.luckycard.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.blankj.utilcode.util.ToastUtils;

public class LuckyCardAnimator {
    private LuckyCardView firstCard;
    private LuckyCardView secondCard;
    private LuckyCardView thirdCard;

    /**
     * Screen coordinates filled by the posted tasks; the X values become the translation offsets
     * of the shuffle and stay zero until those tasks run.
     */
    private int[] firstCardLocation;
    private int[] secondCardLocation;
    private int[] thirdCardLocation;
    private int firstCardX, secondCardX, thirdCardX;
    private int firstCardY, secondCardY, thirdCardY;


    /**
     * Durations in milliseconds; flipDuration covers one quarter turn, so a full face change takes
     * two of them, 1000 ms.
     */
    private final int flipDuration = 500;
    private final int slideDuration = 500;
    private final int pauseDuration = 1000;
    private final int resetDuration = 500;

    /**
     * Wait in milliseconds before the three cards start turning to their backs in
     * playFlipBackAndSlide.
     */
    private final int revealDelay = 550;

    /**
     * Each is set only by its own posted location task; until all three are true the offsets are
     * still zero and startFlip refuses to run.
     */
    private boolean firstCardReady = false;
    private boolean secondCardReady = false;
    private boolean thirdCardReady = false;

    /**
     * Instances can only be built with three cards, so the card fields the animations use are
     * always set.
     */
    private LuckyCardAnimator() {

    }

    public LuckyCardAnimator(@NonNull LuckyCardView firstCard, @NonNull LuckyCardView secondCard, @NonNull LuckyCardView thirdCard) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        // Positions are read later on the UI thread, so they are not available right after
        // construction.
        captureCardLocations();
    }

    /**
     * Shuffles the cards visually with translationX moves, then returns them; the views never
     * change order. Example with X values 100, 400 and 700: the second card slides 0 to -300 onto
     * slot one, then the third slides 0 to -600 onto the same slot.
     */
    private void playSlideAnimation(@Nullable FinishCallback callback) {
        //重置卡片位置坐标
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translation1 = ObjectAnimator.ofFloat(firstCard, "translationX", 0.0f, 0.0f);
        ObjectAnimator translation2 = ObjectAnimator.ofFloat(secondCard, "translationX", 0.0f, 0.0f);
        ObjectAnimator translation3 = ObjectAnimator.ofFloat(thirdCard, "translationX", 0.0f, 0.0f);

        // Offsets are relative to each card's own laid-out position, so moving card A into B's
        // slot uses secondCardX - firstCardX.
        ObjectAnimator slideLeftA = ObjectAnimator.ofFloat(firstCard, "translationX", 0.0f, secondCardX - firstCardX);
        slideLeftA.setDuration(slideDuration);

        ObjectAnimator slideLeftbackA = ObjectAnimator.ofFloat(firstCard, "translationX", secondCardX - firstCardX, 0.0f);
        slideLeftbackA.setDuration(slideDuration);

        ObjectAnimator slideLeftB = ObjectAnimator.ofFloat(secondCard, "translationX", 0.0f, firstCardX - secondCardX);
        slideLeftB.setDuration(slideDuration);

        ObjectAnimator slideLeftBackB = ObjectAnimator.ofFloat(secondCard, "translationX", firstCardX - secondCardX, 0.0f);
        slideLeftBackB.setDuration(slideDuration);

        ObjectAnimator slideRightB = ObjectAnimator.ofFloat(secondCard, "translationX", 0.0f, thirdCardX - secondCardX);
        slideRightB.setDuration(slideDuration);

        ObjectAnimator slideLeftC = ObjectAnimator.ofFloat(thirdCard, "translationX", 0.0f, firstCardX - thirdCardX);
        slideLeftC.setDuration(slideDuration);

        ObjectAnimator slideCenterC = ObjectAnimator.ofFloat(thirdCard, "translationX", firstCardX - thirdCardX, secondCardX - thirdCardX);
        slideCenterC.setDuration(slideDuration);

        ObjectAnimator slideCenterBackC = ObjectAnimator.ofFloat(thirdCard, "translationX", secondCardX - thirdCardX, firstCardX - thirdCardX);
        slideCenterBackC.setDuration(slideDuration);

        // Steps of 500 ms each: B to slot one, then C to slot one, then together A to slot two, B
        // home and C to slot two, then C back to slot one, then B to slot three. Animators on one
        // card run in sequence, so each starts where the previous one ended.
        set.play(slideLeftB);
        set.play(slideLeftC).after(slideLeftB);
        set.play(slideLeftA).after(slideLeftC).with(slideLeftBackB).with(slideCenterC);
        set.play(slideCenterBackC).after(slideLeftA);
        set.play(slideRightB).after(slideCenterBackC);
        //重置所有卡片位置的动画
        set.play(translation1).with(translation2).with(translation3).after(slideRightB);


        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                firstCard.clearAnimation();
                secondCard.clearAnimation();
                thirdCard.clearAnimation();
                // Reached only after the reset step, so callers see the cards back in their
                // laid-out places.
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });


        set.start();
    }


    private boolean allCardsReady() {
        return firstCardReady && secondCardReady && thirdCardReady;
    }

    /**
     * Turning 0 to 90 leaves a card edge-on, the moment its content is swapped, and -90 to 0 turns
     * it back into view.
     */
    private ObjectAnimator createRotation(LuckyCardView cardView, float
            startAngle, float endAngle, long duration) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(cardView, "rotationY", startAngle,
                endAngle);
        rotation.setDuration(duration);
        return rotation;
    }

    /**
     * Each read is queued on the card's UI thread rather than done now, while the cards may not be
     * positioned yet; the three tasks may finish in any order and each sets only its own flag.
     */
    private void captureCardLocations() {
        firstCardLocation = new int[2];
        secondCardLocation = new int[2];
        thirdCardLocation = new int[3];
        firstCard.post(new Runnable() {
            @Override
            public void run() {
                // Element 0 receives the X and element 1 the Y on screen.
                firstCard.getLocationOnScreen(firstCardLocation);
                firstCardX = firstCardLocation[0];
                firstCardY = firstCardLocation[1];
                firstCardReady = true;
            }
        });
        secondCard.post(new Runnable() {
            @Override
            public void run() {
                secondCard.getLocationOnScreen(secondCardLocation);
                secondCardX = secondCardLocation[0];
                secondCardY = secondCardLocation[1];
                secondCardReady = true;
            }
        });
        thirdCard.post(new Runnable() {
            @Override
            public void run() {
                thirdCard.getLocationOnScreen(thirdCardLocation);
                thirdCardX = thirdCardLocation[0];
                thirdCardY = thirdCardLocation[1];
                thirdCardReady = true;
            }
        });
    }


    /**
     * Timing: 550 ms wait, 500 ms to edge-on, face swap, 500 ms back into view, so the shuffle
     * starts about 1550 ms after the call.
     */
    private void playFlipBackAndSlide(@Nullable FinishCallback callback) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator flipOutA = createRotation(firstCard, 0.0F, 90.0F,
                flipDuration);
        ObjectAnimator flipInA = createRotation(firstCard, -90.0F, 0.0F,
                flipDuration);
        ObjectAnimator flipOutB = createRotation(secondCard, 0.0F, 90.0F,
                flipDuration);
        ObjectAnimator flipInB = createRotation(secondCard, -90.0F, 0.0F,
                flipDuration);
        ObjectAnimator flipOutC = createRotation(thirdCard, 0.0F, 90.0F,
                flipDuration);
        ObjectAnimator flipInC = createRotation(thirdCard, -90.0F, 0.0F,
                flipDuration);

        flipOutA.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At 90 degrees the card is edge-on, so the switch to the back image and the -1
                // credit values is not seen mid-change.
                firstCard.setCredit(-1, -1);
                firstCard.setBg(R.mipmap.ic_lucky_card_back);
                super.onAnimationEnd(animation);
            }
        });

        flipOutB.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                secondCard.setCredit(-1, -1);
                secondCard.setBg(R.mipmap.ic_lucky_card_back);
                super.onAnimationEnd(animation);
            }
        });

        flipOutC.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                thirdCard.setCredit(-1, -1);
                thirdCard.setBg(R.mipmap.ic_lucky_card_back);
                super.onAnimationEnd(animation);
            }
        });


        // after(long) delays this group by revealDelay; the flip-in group waits for all three
        // flip-outs.
        set.play(flipOutA).with(flipOutB).with(flipOutC).after(revealDelay);
        set.play(flipInA).with(flipInB).with(flipInC).after(flipOutA).after(flipOutB)
                .after(flipOutC);


        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The slide animators are built here, so their offsets use the X values recorded
                // by the time the flips end.
                playSlideAnimation(callback);
            }
        });
        set.start();
    }

    /**
     * Public entry for the cover-and-shuffle sequence; the callback, when given, runs when the
     * shuffle's reset ends.
     */
    public void startFlip(@Nullable FinishCallback callback) {
        if (!allCardsReady()) {
            // Before the positions are read every offset is zero and the shuffle would not move;
            // the call is dropped, not queued, and must be repeated.
            ToastUtils.KitPleasePrevents("waiting...");
            return;
        }
        playFlipBackAndSlide(callback);
    }


    /**
     * Returns an unstarted breathing effect: X grows to 1.1 and Y to 1.05 and back.
     */
    public AnimatorSet createPulseAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f));

        // Repeat settings go on each child because an AnimatorSet cannot repeat itself; with
        // INFINITE the effect runs until the caller cancels it.
        for (Animator a : set.getChildAnimations()) {
            if (a instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) a;
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            }
        }
        // Pivot is in pixels relative to the view, so scaling centres on the point 180, 40
        // whatever the view's size.
        view.setPivotX(180);
        view.setPivotY(40);
        // A set-level duration replaces each child's, so every pass of both scale animators lasts
        // 900 ms.
        set.setDuration(1800 / 2);
        return set;
    }

    /**
     * The card parameters hide the fields of the same name, so the views passed in are animated,
     * not those from the constructor. Timeline: 0 to 500 ms first card out, 500 to 1000 it comes
     * in, 1000 to 1500 the other two out together, 1500 to 2000 they come in.
     */
    public AnimatorSet createThreeCardFlip(LuckyCardView card, LuckyCardView secondCard, LuckyCardView
            thirdCard, ChewaSymbolsDependency_2 bean, ChewaSymbolsDependency_2 secondBean,
                                           ChewaSymbolsDependency_2 thirdBean, @Nullable FinishCallback callback) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator flipOutA = createRotation(card, 0.0F, 90.0F,
                flipDuration);
        ObjectAnimator flipInA = createRotation(card, -90.0F, 0.0F,
                flipDuration);
        ObjectAnimator flipOutB = createRotation(secondCard, 0.0F, 90.0F,
                flipDuration);
        ObjectAnimator flipInB = createRotation(secondCard, -90.0F, 0.0F,
                flipDuration);
        ObjectAnimator flipOutC = createRotation(thirdCard, 0.0F, 90.0F,
                flipDuration);
        ObjectAnimator flipInC = createRotation(thirdCard, -90.0F, 0.0F,
                flipDuration);

        flipOutA.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The face is applied at the edge-on point; bean supplies the background and the
                // two values given to setCredit.
                card.hindPeekingBg();
                card.setBg(bean.KiloTaggingCoalescing());
                card.setCredit(bean.ChewaSymbolsDependency(), bean.IoEnabledExposures());
                super.onAnimationEnd(animation);
            }
        });


        flipOutB.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                secondCard.hindPeekingBg();
                secondCard.setBg(secondBean.KiloTaggingCoalescing());
                secondCard.setCredit(secondBean.ChewaSymbolsDependency(),
                        secondBean.IoEnabledExposures());
                super.onAnimationEnd(animation);
            }
        });


        flipOutC.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                thirdCard.hindPeekingBg();
                thirdCard.setBg(thirdBean.KiloTaggingCoalescing());
                thirdCard.setCredit(thirdBean.ChewaSymbolsDependency(), thirdBean.IoEnabledExposures());
                super.onAnimationEnd(animation);
            }
        });


        // These links form one chain, and flipOutB with flipOutC makes the last two cards turn
        // together.
        set.play(flipOutA).before(flipInA);
        set.play(flipInA).before(flipOutB).before(flipOutC);
        set.play(flipOutB).with(flipOutC);
        set.play(flipInB).with(flipInC).after(flipOutB);


        // Runs once the last two cards finish turning in, and only if the caller started the
        // returned set.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.clearAnimation();
                secondCard.clearAnimation();
                thirdCard.clearAnimation();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        return set;

    }

    /**
     * Reveals one card, holds it, then covers it again, and starts at once. Timeline: 0 to 500 ms
     * out, 500 to 1000 in with the face, face held until 2000, 2000 to 2500 out the other way,
     * 2500 to 3000 in with the back.
     */
    public void playFlipReveal(LuckyCardView card, ChewaSymbolsDependency_2 bean, @Nullable FinishCallback
            finish) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator flipOut = createRotation(card, 0.0F, 90.0F,
                flipDuration);
        final ObjectAnimator flipIn = createRotation(card, -90.0F, 0.0F,
                flipDuration);

        // flipBack ends at -90 and reset begins at 90; both angles are edge-on, so the jump
        // between them is not visible.
        ObjectAnimator flipBack = createRotation(card, 0.0F, -90.0F,
                flipDuration);
        ObjectAnimator reset = createRotation(card, 90.0F, 0.0F,
                flipDuration);


        flipIn.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The face is set when flipIn starts, with the card at -90 and edge-on, which is
                // the moment flipOut ends.
                card.setBg(bean.KiloTaggingCoalescing());
                card.setCredit(bean.ChewaSymbolsDependency(), bean.IoEnabledExposures());
                super.onAnimationStart(animation);
            }


        });


        flipBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.setBg(R.mipmap.ic_lucky_card_back);
                card.setCredit(-1, -1);
            }
        });

        set.play(flipOut);
        set.play(flipIn).after(flipOut);

        //展示所中卡片一段时间后翻回封面
        set.play(flipBack).after(flipOut.getDuration() + pauseDuration + flipIn.getDuration());
        set.play(reset).after(flipBack);


        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.clearAnimation();
                if (finish != null) {
                    finish.onFinish();
                }
            }
        });
        set.start();

    }


    /**
     * 数字变动动画
     *
     * @param initial  起始数值
     * @param addition 增加的数值
     */
    public void playCountUp(final long initial, int addition, final TextView creditTextView, final View
            addition_flying, Animator.AnimatorListener finish) {

        final int length = addition;

        // Upper end of the range whatever sign addition has: initial 120 with addition 30 gives
        // 150, while addition -30 gives 120. The animated values are narrowed to int for
        // ValueAnimator.ofInt.
        final int finalValue = (int) Math.max(initial, initial + addition);
        AnimatorSet set = new AnimatorSet();


        ValueAnimator countingAnimationA = ValueAnimator.ofInt((int) initial, (int) initial + length);
        countingAnimationA.setDuration(500);
        countingAnimationA.setInterpolator(new AccelerateDecelerateInterpolator());
        // The caller's listener is attached to the counting animator, so its start and end events
        // come after the flying label's 500 ms, not when the set starts.
        countingAnimationA.addListener(finish);
        countingAnimationA.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Writes the total from long arithmetic once counting ends, so the text settles on
                // initial + addition whatever the last frame showed.
                creditTextView.setText(CreditDialogManager.PickSpecialBaselines(initial + length));
            }
        });

        countingAnimationA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (Integer) (animation.getAnimatedValue());
                // Frames above the upper end of the range are skipped and leave the previous text.
                if (v > finalValue) {
                    return;
                }
                creditTextView.setText(CreditDialogManager.PickSpecialBaselines(v));
            }
        });


        // The flying label rises 100 pixels and fades over 500 ms; the count runs in the next 500
        // ms, making the whole effect about one second.
        ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(addition_flying, "translationY", 0, -100);
        translationAnimation.setDuration(500);
        translationAnimation.setInterpolator(new AccelerateInterpolator());
        translationAnimation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                super.onAnimationEnd(animation);
                // GONE at the end takes the label out of layout; its alpha stays at 0 from the
                // fade.
                addition_flying.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                addition_flying.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(addition_flying, "alpha", 1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        set.play(translationAnimation).with(alphaAnimation).before(countingAnimationA);
        set.start();
    }

    /**
     * Notified when a card sequence ends; every method that takes one skips it when null.
     */
    public interface FinishCallback {
        void onFinish();
    }
}
