/*
 * Drives property animations for a row of three LuckyCardView cards: turning cards about the Y
 * axis to change their face, sliding them sideways to fake a shuffle, counting a credit balance in
 * a TextView, and pulsing a view. The three-card constructor stores the cards and posts
 * screen-position measurements. flipCards waits for all three measurements, then runs playFlipOut,
 * whose end listener starts playShuffle, so the shuffle always works from recorded X coordinates.
 * Every face change is made when a card is edge-on at plus or minus 90 degrees. revealCard,
 * playCreditCount and flipCards start their own animations, while createRevealSet and createPulse
 * return sets the caller must start.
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

import com.torneria.freecall.R;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 动画
 */
public class CardFlipAnimator {
    private static String TAG = "a";
    /**
     * Each flag is set to true by a runnable posted in recordPositions once that card has its
     * screen position. flipCards refuses to run until all three are true.
     */
    private boolean ready1 = false;
    private boolean ready2 = false;
    private boolean ready3 = false;

    /**
     * Screen coordinates written by recordPositions. Only the X values are read, by playShuffle,
     * where differences such as card2X - card1X become translationX offsets between slots.
     */
    private int card1X, card1Y, card2X, card2Y, card3X, card3Y;

    private int[] location1, location2, location3;
    private LuckyCardView cardOne, cardTwo, cardThree;

    // 整体动画时长控制
    private final int flipDuration = 500;
    /**
     * Used by the shuffle slides and by both stages of playCreditCount.
     */
    private final int translateDuration = 500;
    /**
     * How long revealCard keeps the revealed face shown before turning the card back.
     */
    private final int delayDuration = 1000;
    private final int rotateDuration = flipDuration;
    /**
     * 500 + 50 = 550 ms, the wait before playFlipOut starts turning the cards face down.
     */
    private final int pauseDuration = rotateDuration + 50;

    /**
     * Private, so instances come only from the three-card constructor that measures positions;
     * this one would leave the card fields null.
     */
    private CardFlipAnimator() {
    }

    /**
     * Shows one card's face briefly, then turns it back. With 500 ms rotations and a 1000 ms
     * delay, the card turns 0 to 90 degrees over 0–500 ms. The face from state is set as the
     * second half starts, and the card turns -90 to 0 over 500–1000 ms. It stays shown until 2000
     * ms, then turns 0 to -90 until 2500 ms, where the back image returns and the text clears.
     * Finally it turns 90 to 0 until 3000 ms, when listener runs.
     */
    public void revealCard(final LuckyCardView card, final CardState state, final FinishListener listener) {

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator hideAnimator1 = createRotation(card, 0, 90, rotateDuration);
        ObjectAnimator showAnimator1 = createRotation(card, -90, 0, rotateDuration);
        ObjectAnimator hideAnimator2 = createRotation(card, 0, -90, rotateDuration);
        ObjectAnimator showAnimator2 = createRotation(card, 90, 0, rotateDuration);

        // The content changes when this half starts at -90 degrees, while the card is edge-on and
        // its face cannot be seen.
        showAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                card.setBg(state.getBgRes());
                card.setCredit(state.getCredit(), state.getColorRes());
                super.onAnimationStart(animation);
            }
        });

        hideAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.setBg(R.mipmap.ic_lucky_card_back);
                // A credit of -1 empties the text; the color argument is then ignored by
                // LuckyCardView.setCredit.
                card.setCredit(-1, -1);
            }
        });


        set.play(hideAnimator1);
        set.play(showAnimator1).after(hideAnimator1);
        // This is a fixed start time rather than after(showAnimator1), so the face stays up for
        // delayDuration: 500 + 1000 + 500 = 2000 ms from the start of the set.
        set.play(hideAnimator2).after(hideAnimator1.getDuration() + delayDuration + showAnimator1.getDuration());
        set.play(showAnimator2).after(hideAnimator2);



        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.clearAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        set.start();
    }


    /**
     * Builds a reveal of all three cards without starting it. Card one turns first, over 0–1000
     * ms, then cards two and three turn together over 1000–2000 ms. Each card drops its peeking
     * overlay and takes its state's background and credit at the end of its first half-turn, while
     * it is edge-on. The caller starts the returned set and gets listener.onFinish after the last
     * card.
     */
    public AnimatorSet createRevealSet(final LuckyCardView one, final LuckyCardView two, final LuckyCardView three,
                                       final CardState stateOne, final CardState stateTwo, final CardState stateThree, final FinishListener listener) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator hideAnimator1 = createRotation(one, 0, 90, rotateDuration);
        ObjectAnimator showAnimator1 = createRotation(one, -90, 0, rotateDuration);
        ObjectAnimator hideAnimator2 = createRotation(two, 0, 90, rotateDuration);
        ObjectAnimator showAnimator2 = createRotation(two, -90, 0, rotateDuration);
        ObjectAnimator hideAnimator3 = createRotation(three, 0, 90, rotateDuration);
        ObjectAnimator showAnimator3 = createRotation(three, -90, 0, rotateDuration);

        hideAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                one.hidePeeking();
                one.setBg(stateOne.getBgRes());
                one.setCredit(stateOne.getCredit(), stateOne.getColorRes());
                super.onAnimationEnd(animation);
            }
        });

        hideAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                two.hidePeeking();
                two.setBg(stateTwo.getBgRes());
                two.setCredit(stateTwo.getCredit(), stateTwo.getColorRes());
                super.onAnimationEnd(animation);
            }
        });

        hideAnimator3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                three.hidePeeking();
                three.setBg(stateThree.getBgRes());
                three.setCredit(stateThree.getCredit(), stateThree.getColorRes());
                super.onAnimationEnd(animation);
            }
        });


        // Order: hide1, then show1. show1 precedes both hide2 and hide3, which run together. show2
        // and show3 run together after hide2; hide3 ends at the same moment because both last 500
        // ms.
        set.play(hideAnimator1).before(showAnimator1);
        set.play(showAnimator1).before(hideAnimator2).before(hideAnimator3);
        set.play(hideAnimator2).with(hideAnimator3);
        set.play(showAnimator2).with(showAnimator3).after(hideAnimator2);


        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                one.clearAnimation();
                two.clearAnimation();
                three.clearAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        return set;

    }

    /**
     * 余额扣减动画
     * @param current 余额基数
     * @param delta 扣费
     * @param creditText
     */
    public void playCreditCount(final long current, final int delta, final TextView creditText, final View reduction, Animator.AnimatorListener animatorListener) {
        // The larger end of the counted range: current + delta when delta is positive, otherwise
        // current.
        final int newTarget = (int) Math.max(current, delta + current);
        // Plays the reduction view first, rising 100 px and fading out over 500 ms, then counts
        // the text from current to current + delta over the next 500 ms. For current 1000 and
        // delta -50, the label leaves during 0–500 ms, then the text steps from 1000 down to 950
        // during 500–1000 ms.
        AnimatorSet set = new AnimatorSet();
        ValueAnimator value = ValueAnimator.ofInt((int) current, (int) current + delta);
        value.setDuration(translateDuration);
        value.setInterpolator(new AccelerateDecelerateInterpolator());
        // The caller's listener is attached to the counting animator, not the set, so its start
        // and end come 500 ms later than the set's.
        value.addListener(animatorListener);
        value.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Writes the exact final sum at the end, so the text does not rest on the last
                // interpolated frame.
                creditText.setText(CreditDialogManager.PickSpecialBaselines(current + delta));
            }
        });

        value.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value > newTarget) {
                    return;
                }
                creditText.setText(CreditDialogManager.PickSpecialBaselines(value));
            }
        });

        // translationY is relative to the layout position, so the label rises 100 px from where it
        // sits.
        ObjectAnimator translate = ObjectAnimator.ofFloat(reduction, "translationY", 0f, -100);
        translate.setDuration(translateDuration);
        translate.setInterpolator(new AccelerateInterpolator());
        translate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The label is hidden when the slide ends and made visible again when the next
                // call's slide starts.
                reduction.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                reduction.setVisibility(View.VISIBLE);
            }
        });


        ObjectAnimator alpha = ObjectAnimator.ofFloat(reduction, "alpha", 1f, 0f);
        alpha.setDuration(translateDuration);
        alpha.setInterpolator(new AccelerateInterpolator());
        // translate and alpha start together; value starts only once translate has ended.
        set.play(translate).with(alpha).before(value);
        set.start();
    }


    /**
     * Starts the flip-and-shuffle sequence. If any card's position has not been measured yet, it
     * only shows a short toast and returns without calling listener, so the caller must try again.
     * Otherwise listener runs at the very end of playShuffle.
     */
    public void flipCards(final FinishListener listener) {
        if (!allPositionsReady()) {
            ToastUtils.showShort("waiting...");
            return;
        }
        playFlipOut(listener);
    }

    /**
     * 记录翻卡顺序的坐标位置
     */
    private void recordPositions() {
        // post queues each measurement to run later on the view's thread rather than during
        // construction, when the cards may not be laid out yet. Each ready flag marks that its
        // runnable has run.
        location1 = new int[2];
        location2 = new int[2];
        location3 = new int[3];
        cardOne.post(new Runnable() {
            @Override
            public void run() {
                cardOne.getLocationOnScreen(location1);
                card1X = location1[0];
                card1Y = location1[1];
                ready1 = true;
            }
        });
        cardTwo.post(new Runnable() {
            @Override
            public void run() {
                cardTwo.getLocationOnScreen(location2);
                card2X = location2[0];
                card2Y = location2[1];
                ready2 = true;

            }
        });
        cardThree.post(new Runnable() {
            @Override
            public void run() {
                cardThree.getLocationOnScreen(location3);
                card3X = location3[0];
                card3Y = location3[1];
                ready3 = true;
            }
        });

    }

    private boolean allPositionsReady() {
        return ready1 && ready2 && ready3;
    }

    /**
     * Turns all three cards face down together. After a 550 ms pause, each card rotates 0 to 90
     * degrees and switches to the back image with empty text while edge-on; then all rotate -90 to
     * 0. playShuffle starts 550 + 500 + 500 = 1550 ms after this set starts.
     */
    private void playFlipOut(final FinishListener listener) {
        AnimatorSet flipOutSet = new AnimatorSet();
        // 第一组翻开
        ObjectAnimator hideAnimator1 = createRotation(cardOne, 0, 90, flipDuration);
        ObjectAnimator showAnimator1 = createRotation(cardOne, -90, 0, flipDuration);
        ObjectAnimator hideAnimator2 = createRotation(cardTwo, 0, 90, flipDuration);
        ObjectAnimator showAnimator2 = createRotation(cardTwo, -90, 0, flipDuration);
        ObjectAnimator hideAnimator3 = createRotation(cardThree, 0, 90, flipDuration);
        ObjectAnimator showAnimator3 = createRotation(cardThree, -90, 0, flipDuration);

        hideAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardOne.setCredit(-1, -1);
                cardOne.setBg(R.mipmap.ic_lucky_card_back);
                super.onAnimationEnd(animation);
            }
        });
        hideAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardTwo.setCredit(-1, -1);
                cardTwo.setBg(R.mipmap.ic_lucky_card_back);
                super.onAnimationEnd(animation);
            }
        });
        hideAnimator3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardThree.setCredit(-1, -1);
                cardThree.setBg(R.mipmap.ic_lucky_card_back);
                super.onAnimationEnd(animation);
            }
        });


        flipOutSet.play(hideAnimator1).with(hideAnimator2).with(hideAnimator3).after(pauseDuration);
        // 第二组翻回
        flipOutSet.play(showAnimator1).with(showAnimator2).with(showAnimator3).after(hideAnimator1).after(hideAnimator2).after(hideAnimator3);

        flipOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playShuffle(listener);
            }
        });
        flipOutSet.start();
    }


    /**
     * Fakes a shuffle by sliding cards with translationX offsets between the recorded slot X
     * positions; the layout positions never change. With 500 ms per step: two moves onto slot one;
     * three moves onto slot one; then one moves to slot two while two and three both move from
     * slot one to slot two. Three then returns to slot one, and two moves to slot three. Last,
     * three 0-to-0 animators put every card back in its own slot, and listener runs.
     */
    private void playShuffle(final FinishListener listener) {
        AnimatorSet shuffleAnimator = new AnimatorSet();
        // A 0-to-0 animator with the default duration forces translationX to 0 as it starts,
        // cancelling every offset left by the steps below.
        final ObjectAnimator share1toDefault0 = ObjectAnimator.ofFloat(cardOne, "translationX", 0, 0);
        final ObjectAnimator share2toDefault0 = ObjectAnimator.ofFloat(cardTwo, "translationX", 0, 0);
        final ObjectAnimator share3toDefault0 = ObjectAnimator.ofFloat(cardThree, "translationX", 0, 0);
        // 先交换1,2 再交换 3，1， 2
        ObjectAnimator share1FIrstTo2 = ObjectAnimator.ofFloat(cardOne, "translationX", 0, card2X - card1X);
        share1FIrstTo2.setDuration(translateDuration);

        ObjectAnimator share1BackTo2 = ObjectAnimator.ofFloat(cardOne, "translationX", card2X - card1X, 0);
        share1BackTo2.setDuration(translateDuration);


        ObjectAnimator share2FIrstTo1 = ObjectAnimator.ofFloat(cardTwo, "translationX", 0, card1X - card2X);
        share2FIrstTo1.setDuration(translateDuration);
        ObjectAnimator share2BackTo1 = ObjectAnimator.ofFloat(cardTwo, "translationX", card1X - card2X, 0);

        share2BackTo1.setDuration(translateDuration);
        ObjectAnimator share2FIrstTo3 = ObjectAnimator.ofFloat(cardTwo, "translationX", 0, card3X - card2X);
        share2FIrstTo3.setDuration(translateDuration);

        ObjectAnimator share3FIrstTo1 = ObjectAnimator.ofFloat(cardThree, "translationX", 0, card1X - card3X);
        share3FIrstTo1.setDuration(translateDuration);
        ObjectAnimator share3SecondTo2 = ObjectAnimator.ofFloat(cardThree, "translationX", card1X - card3X, card2X - card3X);
        share3SecondTo2.setDuration(translateDuration);

        // Moves card three from slot two to slot one.
        ObjectAnimator share3Back3 = ObjectAnimator.ofFloat(cardThree, "translationX", card2X - card3X, card1X - card3X);
        share3Back3.setDuration(translateDuration);
        // 先交换1,2 再交换 3，1， 2
        shuffleAnimator.play(share2FIrstTo1);
        shuffleAnimator.play(share3FIrstTo1).after(share2FIrstTo1);
        // 第二组
        shuffleAnimator.play(share1FIrstTo2).after(share3FIrstTo1).with(share2BackTo1).with(share3SecondTo2);
        // 第三组
        shuffleAnimator.play(share3Back3).after(share1FIrstTo2);
        shuffleAnimator.play(share2FIrstTo3).after(share3Back3);
        // 全部归位
        shuffleAnimator.play(share1toDefault0).with(share2toDefault0).with(share3toDefault0).after(share2FIrstTo3);
        shuffleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardOne.clearAnimation();
                cardTwo.clearAnimation();
                cardThree.clearAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        shuffleAnimator.start();
    }

    /**
     * Rotation about the vertical axis: 0 to 90 turns the card edge-on and -90 to 0 brings it back
     * face-on, so content changes go between the two halves.
     */
    private ObjectAnimator createRotation(LuckyCardView card, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(card, "rotationY", from, to);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 翻卡准备完成
     */
    public interface FinishListener {
        void onFinish();
    }

    /**
     * 流程指示 脉冲
     */
    public AnimatorSet createPulse(View target) {
        // Builds an endless pulse without starting it: each 900 ms run grows the target to 1.1
        // width and 1.05 height and back, and REVERSE plays every other run backward through the
        // same values.
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator rollXScaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.05f, 1f);
        ObjectAnimator rollXScaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.1f, 1f);
        animSet.playTogether(rollXScaleY, rollXScaleX);

        // AnimatorSet has no repeat count of its own, so the loop sets INFINITE and REVERSE on
        // each child; both children are ObjectAnimators, which are ValueAnimators.
        List<Animator> childAnims = animSet.getChildAnimations();
        for (Animator childAnim : childAnims) {
            if (childAnim instanceof ValueAnimator) {
                ValueAnimator valueAnim = (ValueAnimator) childAnim;
                valueAnim.setRepeatCount(ValueAnimator.INFINITE);
                valueAnim.setRepeatMode(ValueAnimator.REVERSE);
            }
        }

        // A fixed pixel pivot: scaling grows around the point (180, 40) of the target, not around
        // its center.
        target.setPivotX(180);
        target.setPivotY(40);

        // Sets 900 ms on every child animator.
        animSet.setDuration(900);
        return animSet;
    }



    /**
     * Stores the cards and starts measuring their screen positions at once; flipCards works only
     * after those posted measurements have run.
     */
    public CardFlipAnimator(@NonNull LuckyCardView cardOne, @NonNull LuckyCardView cardTwo, @NonNull LuckyCardView cardThree) {
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        recordPositions();
    }
}
