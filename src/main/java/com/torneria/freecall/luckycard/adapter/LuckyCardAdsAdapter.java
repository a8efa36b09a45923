/*
 * Drives the lucky card watch-ad button as a state machine over CardState: setState shows the
 * peek, loading or retry background, or hides the button, and starts or stops the guide
 * animations. A click in READY or RETRY calls watchAd, which either shows the reward video or
 * switches to LOADING, requests a load and five seconds later moves to READY or RETRY through
 * scheduleRetry. The video listener reports to CardStateListener: onCardShown if a reward came
 * before close, onCardHidden otherwise. KEY_AD_GUIDE, set on the first watch with a ready ad,
 * chooses between the first-time guide image and a pulse on the button.
 */
package com.torneria.freecall.luckycard.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.common.ad.helper.AdLuckyCardRewardHelper;
import com.torneria.freecall.common.report.biz.LuckyCardReporter;
import com.torneria.freecall.luckycard.LuckyCardPrefs;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardManager;
import com.torneria.freecall.luckycard.widget.CardFlipAnimator;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.card.MaterialCardView;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class LuckyCardAdsAdapter implements View.OnClickListener {
    private Context appContext;
    private FragmentActivity activity;
    private MaterialCardView watchAdButton;
    private View guideImage, peekBackground, loadingBackground, retryBackground, watchAdText;
    private ImageView watchAdIcon;
    private AnimatorSet guideAnimator;
    private AnimatorSet guideImageAnimator;
    private CardFlipAnimator cardWidget;
    /**
     * Holds READY only until the constructor sets HIDDEN; onClick reads it to decide whether a
     * click does anything.
     */
    private int state = CardState.STATE_READY;
    private CardStateListener listener;

    public LuckyCardAdsAdapter(FragmentActivity activity, CardStateListener listener, CardFlipAnimator cardWidget) {
        // appContext serves readiness checks, storage and reporting; activity serves view lookup
        // and ad load/show.
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.listener = listener;
        this.cardWidget = cardWidget;
        bindViews(activity);
        initPlaceholder(activity);
        // The button stays hidden until a caller sets another state; ensureRewardAd then starts
        // preloading the video.
        setState(CardState.STATE_HIDDEN);
        ensureRewardAd();
    }

    private void initPlaceholder(FragmentActivity activity) {
    }

    private void watchAd() {
        if (!AdLuckyCardRewardHelper.isAdReady(appContext)) {
            setState(CardState.STATE_LOADING);
            ensureRewardAd();
            // The 5000 ms delay gives the load just requested time to finish before scheduleRetry
            // checks again.
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Acts only if nothing moved the state out of LOADING meanwhile and the
                    // activity is still alive, since setState touches its views.
                    if (state == CardState.STATE_LOADING && !activity.isFinishing() && !activity.isDestroyed()) {
                        scheduleRetry();
                    }
                }
            }, 5000);
        } else {
            setState(CardState.STATE_READY);
            loadRewardAd();
            // On the first watch, setState above ran showGuideAnimation while KEY_AD_GUIDE was
            // still false, so that guide is stopped here before the flag is set.
            guideImage.setVisibility(View.GONE);
            if (guideImageAnimator != null) {
                guideImageAnimator.cancel();
            }
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(LuckyCardPrefs.KEY_AD_GUIDE, Boolean.TRUE);
        }
    }

    private void showGuideAnimation() {
        boolean guide = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(LuckyCardPrefs.KEY_AD_GUIDE, false);
        if (!guide) { // watch-ad button not used yet, so show guide
            guideImage.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            // Eight evenly spaced keyframes over the 1500 ms set later give three short scale
            // pulses, with a pause after the first.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(guideImage, "scaleY", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f);
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(guideImage, "scaleX", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f);
            animatorSet.playTogether(objectAnimator, objectAnimator1);
            startGuideAnimation(animatorSet);
        } else { // guide already seen, pulse the button instead
            guideImage.setVisibility(View.GONE);
            if (guideAnimator == null) {
                // Created once and kept; setState(READY) starts it right after this via
                // setGuideAnimating(true).
                guideAnimator = cardWidget.createPulse(watchAdButton);
            }
        }
    }

    /**
     * Does nothing until a pulse exists; end() jumps it to its final values rather than freezing
     * it mid-scale.
     */
    public void setGuideAnimating(boolean animating) {
        if (guideAnimator == null) {
            return;
        }
        if (animating) {
            guideAnimator.start();
        } else {
            guideAnimator.end();
        }
    }

    private void startGuideAnimation(AnimatorSet animatorSet) {
        if (guideImage == null || animatorSet == null) {
            return;
        }

        //如果用户点击过，不显示引导
        if (com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(LuckyCardPrefs.KEY_AD_GUIDE, false)) {
            return;
        }

        // Repeat is set on each child because AnimatorSet has no repeat count; each child loops
        // forever until the set is cancelled.
        for (Animator animator : animatorSet.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            }
        }
        // Pivot 0,0 makes the image scale from its top-left corner instead of its centre.
        guideImage.setPivotX(0);
        guideImage.setPivotY(0);
        animatorSet.setDuration(1500);
        // Cancels the earlier set so entering READY again never leaves two endless animations on
        // the same view.
        if (guideImageAnimator != null) {
            guideImageAnimator.cancel();
        }
        guideImageAnimator = animatorSet;
        animatorSet.start();
        guideImage.setVisibility(View.VISIBLE);
    }

    private void scheduleRetry() {

        // A true result returns the button to READY, otherwise RETRY; either way the next click
        // runs watchAd again.
        if (com.telsavio.handler.DestGatherRecovery.RewardAdManager.SugarLevelsAggregate(appContext)) {
            setState(CardState.STATE_READY);
        } else {
            setState(CardState.STATE_RETRY);
        }
    }

    private void bindViews(FragmentActivity activity) {
        watchAdButton = activity.findViewById(R.id.rl_lucky_card_watch_ad_btn);

        peekBackground = activity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_peeking);
        loadingBackground = activity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_loading);
        retryBackground = activity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_retry);
        guideImage = activity.findViewById(R.id.iv_lucky_card_ad_guide);
        watchAdIcon = activity.findViewById(R.id.iv_lucky_card_watch_ad);
        watchAdText = activity.findViewById(R.id.tv_lucky_card_watch_ad);

        watchAdButton.setOnClickListener(this);
        // Cancelling on detach keeps the endless guide loop from running after the view leaves its
        // window.
        guideImage.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (guideImageAnimator != null) {
                    guideImageAnimator.cancel();
                }
            }
        });
    }

    /**
     * Each known state sets all three backgrounds, so one is visible, or none for HIDDEN; any
     * other value only updates the field.
     */
    public void setState(int newState) {
        this.state = newState;
        switch (newState) {
            case CardState.STATE_LOADING: {
                watchAdButton.setVisibility(View.VISIBLE);
                peekBackground.setVisibility(View.GONE);
                loadingBackground.setVisibility(View.VISIBLE);
                retryBackground.setVisibility(View.GONE);
                setGuideAnimating(false);
                break;
            }
            case CardState.STATE_READY: {
                // Runs before setGuideAnimating(true), so a pulse created there for a returning
                // user starts at once.
                showGuideAnimation();
                watchAdButton.setVisibility(View.VISIBLE);
                peekBackground.setVisibility(View.VISIBLE);
                loadingBackground.setVisibility(View.GONE);
                retryBackground.setVisibility(View.GONE);
                setGuideAnimating(true);
                break;
            }
            case CardState.STATE_RETRY: {
                watchAdButton.setVisibility(View.VISIBLE);
                peekBackground.setVisibility(View.GONE);
                loadingBackground.setVisibility(View.GONE);
                retryBackground.setVisibility(View.VISIBLE);
                setGuideAnimating(false);
                break;
            }
            case CardState.STATE_HIDDEN: {
                watchAdButton.setVisibility(View.GONE);
                peekBackground.setVisibility(View.GONE);
                loadingBackground.setVisibility(View.GONE);
                retryBackground.setVisibility(View.GONE);
                guideImage.setVisibility(View.GONE);
                setGuideAnimating(false);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks in LOADING and HIDDEN do nothing; READY and RETRY both go through watchAd, which
        // checks readiness again.
        switch (state) {
            case CardState.STATE_READY: {
                watchAd();
                break;
            }
            case CardState.STATE_RETRY: {
                watchAd();
                break;
            }
        }
    }

    /**
     * Both branches set the same icon; only clickability, text visibility and the pulse differ.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            watchAdButton.setClickable(false);
            watchAdIcon.setImageResource(R.mipmap.ic_lucky_card_peek);
            watchAdText.setVisibility(View.GONE);
            setGuideAnimating(false);
        } else {
            watchAdButton.setClickable(true);
            watchAdIcon.setImageResource(R.mipmap.ic_lucky_card_peek);
            watchAdText.setVisibility(View.VISIBLE);
            setGuideAnimating(true);
        }
    }

    // for reward ad
    private void ensureRewardAd() {
        // Requests a load only when isAdReady reports false.
        if (!AdLuckyCardRewardHelper.isAdReady(activity)) {
            AdLuckyCardRewardHelper.loadAd(activity);
        }
    }

    private void loadRewardAd() {
        // Event 4 below is logged right after this call, before any callback. onAdClose branches on
        // mIsReward, which only onRewarded sets, and resets it after onCardShown.
        AdLuckyCardRewardHelper.showVideo(activity, "ad_scenes_lucky_card", new IAdVideoShowListener() {
            long showTime, errorTime, closeTime;
            boolean mIsReward = false;

            @Override
            public void onAdClick(String id, String placement, int position) {
                showTime = System.currentTimeMillis() / 1000;
            }

            @Override
            public void onAdClose(String id, String placement) {
                closeTime = System.currentTimeMillis() / 1000;
                // Without a listener the close is neither reported nor used to create the pulse.
                if (listener == null) {
                    return;
                }
                boolean isLearnLuckCardButtonClick = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(LuckyCardPrefs.KEY_AD_GUIDE, false);
                // Once the first watch has set KEY_AD_GUIDE, the pulse is created here so later
                // READY states have something to start.
                if (isLearnLuckCardButtonClick && guideAnimator == null) {
                    guideAnimator = cardWidget.createPulse(watchAdButton);
                }

                if (mIsReward) {
                    listener.onCardShown();

                    mIsReward = false;

                    LuckyCardReporter.logCardPlay(appContext, LuckyCardManager.getInstance().getType(), 2);
                } else {
                    listener.onCardHidden();
                    // Only the no-reward result carries the draw count from LuckyCardManager.
                    LuckyCardReporter.logCardResult(appContext, LuckyCardManager.getInstance().getType(), 5, LuckyCardManager.getInstance().getDrawCount());
                }
            }

            @Override
            public void onAdShow(String id, String placement) {
            }

            @Override
            public void onRewarded(String id, String placement) {
                mIsReward = true;
            }

            @Override
            public void onAdShowFailed(String id, String placement) {
                LogUtils.d(id + "," + placement);
                errorTime = System.currentTimeMillis() / 1000;
            }
        });

        LuckyCardReporter.logCardPlay(appContext, LuckyCardManager.getInstance().getType(), 4);
    }

    /**
     * Implemented by the owner passed to the constructor and called only from onAdClose.
     */
    public interface CardStateListener {
        // reward ad closed after the reward was earned
        void onCardShown();

        // reward ad closed without a reward
        void onCardHidden();
    }

    /**
     * Plain int constants that setState switches on and onClick checks.
     */
    public static class CardState {
        public static final int STATE_READY = 0;
        public static final int STATE_LOADING = 1;
        public static final int STATE_RETRY = 2;
        public static final int STATE_HIDDEN = 3;
    }
}
