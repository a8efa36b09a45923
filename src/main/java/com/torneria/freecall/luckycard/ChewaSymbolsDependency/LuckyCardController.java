/*
 * Drives the lucky card's watch-ad button through four states (hidden, loading, retry, idle),
 * showing one background view for each. A click in idle or retry checks RewardAdManager. If no ad
 * is ready, the button shows loading, requests an ad and checks again after five seconds. If one
 * is ready, the ad is shown and its close is reported to the WatchAdCallback as rewarded or
 * closed. A stored AD_GUIDE_KEY flag decides between a pulsing guide view, shown until the first
 * ad is shown, and a card animation built by the animation manager afterwards.
 */
package com.torneria.freecall.luckycard.ChewaSymbolsDependency;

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
import com.torneria.freecall.common.report.biz.LuckyCardReporter;
import com.torneria.freecall.luckycard.LuckyCardKeys;
import com.blankj.utilcode.util.SentSwahiliMicroseconds;
import com.google.android.material.card.MaterialCardView;
import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

public class LuckyCardController implements View.OnClickListener {
    private MaterialCardView watchAdButton;
    private View peekingBg;
    private View loadingBg;
    private View retryBg;
    private ImageView cardImage;
    private View adGuideView;
    private View watchAdText;
    /**
     * Card animation from cardAnimationManager. It is built only once AD_GUIDE_KEY is true, and
     * stays null until then.
     */
    private AnimatorSet guideAnimator;
    /**
     * Pulse on adGuideView. While it is non-null, startGuideAnimation treats the pulse as already
     * running.
     */
    private AnimatorSet guidePulseAnimator;
    private Context appContext;
    /**
     * The last value given to setState; onClick reads it to decide whether a tap does anything.
     */
    private int state = State.STATE_IDLE;
    private WatchAdCallback watchAdListener;
    private FragmentActivity hostActivity;
    private com.torneria.freecall.luckycard.widget.KiloTaggingCoalescing_2 cardAnimationManager;

    public LuckyCardController(FragmentActivity hostActivity, WatchAdCallback callback,
            com.torneria.freecall.luckycard.widget.KiloTaggingCoalescing_2 animationManager) {
        this.appContext = hostActivity.getApplicationContext();
        this.hostActivity = hostActivity;
        watchAdListener = callback;
        cardAnimationManager = animationManager;
        // Views must be bound before setState, which touches them all.
        bindViews(hostActivity);
        setupExtras(hostActivity);
        setState(State.STATE_HIDDEN);
        preloadAd();
    }

    /**
     * Entered only from idle or retry. Loading ignores clicks, so taps during the five-second wait
     * add no extra rechecks.
     */
    private void handleWatchAdClick() {
        if (!RewardAdManager.SugarLevelsAggregate(appContext)) {
            setState(State.STATE_LOADING);
            preloadAd();
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recheckAdState();
                }
            }, 5 * 1000);
            return;
        }
        // setState(IDLE) runs startGuideAnimation while AD_GUIDE_KEY is still false, which shows
        // the guide. So the guide is hidden and its pulse cancelled after this call, and the flag
        // is stored last.
        setState(State.STATE_IDLE);
        showAd();
        adGuideView.setVisibility(View.GONE);
        if (guidePulseAnimator != null) {
            guidePulseAnimator.cancel();
            guidePulseAnimator = null;
        }
        // Once stored, startGuideAnimation and startGuideAnimator no longer show the pulse, and
        // the card animation is used instead.
        StorageFacade.SkinTraitsChromaticity(LuckyCardKeys.AD_GUIDE_KEY, Boolean.TRUE);
    }

    /**
     * Runs five seconds after a click found no ad. It goes to idle if an ad is now available,
     * otherwise to retry, where the next tap starts the same path again.
     */
    private void recheckAdState() {
        if (RewardAdManager.SugarLevelsAggregate(appContext)) {
            setState(State.STATE_IDLE);
            return;
        }
        setState(State.STATE_RETRY);
    }

    private void bindViews(FragmentActivity hostActivity) {
        watchAdButton = hostActivity.findViewById(R.id.rl_lucky_card_watch_ad_btn);
        peekingBg = hostActivity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_peeking);
        loadingBg = hostActivity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_loading);
        retryBg = hostActivity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_retry);
        adGuideView = hostActivity.findViewById(R.id.iv_lucky_card_ad_guide);
        cardImage = hostActivity.findViewById(R.id.iv_lucky_card_watch_ad);
        watchAdText = hostActivity.findViewById(R.id.tv_lucky_card_watch_ad);
        watchAdButton.setOnClickListener(this);
    }


    /**
     * Requests an ad only when SugarLevelsAggregate reports none available, so repeated calls do
     * not trigger another request while one is ready.
     */
    private void preloadAd() {
        if (!RewardAdManager.SugarLevelsAggregate(hostActivity)) {
            RewardAdManager.EchoServiceAuthorities(hostActivity);
        }
    }

    /**
     * With the flag false, the guide is shown and the pulse is built once; later calls return
     * early and leave the running pulse alone. With the flag true, the guide is hidden and the
     * card animation is created but not started. setState(IDLE) then starts it through
     * setGuideAnimationPlaying(true).
     */
    private void startGuideAnimation() {
        if (!StorageFacade.PickSpecialBaselines(LuckyCardKeys.AD_GUIDE_KEY, false)) {
            adGuideView.setVisibility(View.VISIBLE);
            if (guidePulseAnimator != null) {
                return;
            }
            AnimatorSet animatorSet = new AnimatorSet();
            guidePulseAnimator = animatorSet;
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(adGuideView, "scaleY", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f),
                    ObjectAnimator.ofFloat(adGuideView, "scaleX", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f)
            );
            startGuideAnimator(animatorSet);

        } else {
            adGuideView.setVisibility(View.GONE);
            if (guideAnimator == null) {
                guideAnimator = cardAnimationManager.JouleFootersImmutable(watchAdButton);
            }
        }
    }

    /**
     * Shows the ad for the "ad_scenes_lucky_card" scene and logs a card play with code 4 right
     * after the request. The callback resolves the outcome.
     */
    private void showAd() {
        RewardAdManager.LeaveVariantResolving(hostActivity, "ad_scenes_lucky_card", null,
                new DestGatherRecovery_2() {
                    // Show, click and close times in seconds
                    private long showTime;
                    private long clickTime;
                    private long closeTime;
                    // Set by NibMinderDecoration before the close callback arrives, and reset
                    // after it is reported, so each close is counted once as rewarded.
                    boolean rewarded = false;

                    @Override
                    public void DestGatherRecovery(String placement, String adType, String unitId) {
                        SentSwahiliMicroseconds.InterTimersBleeding(adType + "," + unitId);
                        showTime = System.currentTimeMillis() / 1000L;
                    }


                    @Override
                    public void KiloTaggingCoalescing(String placement, String adType, String unitId, int clickZone) {
                        clickTime = System.currentTimeMillis() / 1000L;
                    }


                    @Override
                    public void ChewaSymbolsDependency(String placement, String adType, String unitId) {
                        closeTime = System.currentTimeMillis() / 1000L;
                        if (watchAdListener == null) {
                            return;
                        }
                        if (StorageFacade.PickSpecialBaselines(LuckyCardKeys.AD_GUIDE_KEY, false)) {
                            if (guideAnimator == null) {
                                guideAnimator = cardAnimationManager.JouleFootersImmutable(watchAdButton);
                            }
                        }
                        if (rewarded) {
                            watchAdListener.onAdRewarded();
                            rewarded = false;
                            LuckyCardReporter.logCardPlay(appContext,
                                    com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect()
                                            .EulerProductPredicates(),
                                    2);

                        } else {
                            watchAdListener.onAdClosed();
                            LuckyCardReporter.logCardResult(appContext,
                                    com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect()
                                            .EulerProductPredicates(),
                                    5, com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect()
                                            .SlabInsertsYesterday());
                        }
                    }

                    @Override
                    public void IoEnabledExposures(String placement, String adType, String unitId) {

                    }

                    @Override
                    public void NibMinderDecoration(String placement, String adType, String unitId) {
                        rewarded = true;
                    }
                });
        LuckyCardReporter.logCardPlay(appContext,
                com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect()
                        .EulerProductPredicates(),
                4);
    }

    /**
     * Does nothing when the guide has already been dismissed. Each child is set to repeat forever,
     * and the set lasts 1500 ms. That spreads the eight keyframes over seven steps of about 214 ms
     * each, with the scale growing from the view's top-left corner because of the zero pivot.
     */
    private void startGuideAnimator(AnimatorSet mAnimatorSet) {
        if (adGuideView == null || mAnimatorSet == null) {
            return;
        }

        if (StorageFacade.PickSpecialBaselines(LuckyCardKeys.AD_GUIDE_KEY, false)) {
            return;
        }
        for (Animator animator : mAnimatorSet.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
                ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
            }
        }
        adGuideView.setPivotX(0);
        adGuideView.setPivotY(0);
        mAnimatorSet.setDuration(1500);
        mAnimatorSet.start();
        adGuideView.setVisibility(View.VISIBLE);
    }


    private void setupExtras(FragmentActivity hostActivity) {
    }


    /**
     * While peeking, the button takes no taps, its text is hidden and the card animation is
     * stopped. Leaving peeking restores all three.
     */
    public void setPeeking(boolean peeking) {
        if (peeking) {
            watchAdButton.setClickable(false);
            cardImage.setImageResource(R.mipmap.ic_lucky_card_peek);
            watchAdText.setVisibility(View.GONE);
            setGuideAnimationPlaying(false);
        } else {
            watchAdButton.setClickable(true);
            cardImage.setImageResource(R.mipmap.ic_lucky_card_peek);
            watchAdText.setVisibility(View.VISIBLE);
            setGuideAnimationPlaying(true);
        }
    }

    public void setState(int state) {
        // The state is stored before the views change, so a click handled after this call already
        // sees the new state. Values other than the four constants are stored but change no view.
        this.state = state;
        switch (state) {
            case State.STATE_HIDDEN:
                watchAdButton.setVisibility(View.GONE);
                peekingBg.setVisibility(View.GONE);
                loadingBg.setVisibility(View.GONE);
                retryBg.setVisibility(View.GONE);
                // Only hidden clears the guide view; loading and retry leave its visibility as it
                // was.
                adGuideView.setVisibility(View.GONE);
                setGuideAnimationPlaying(false);
                break;
            case State.STATE_LOADING:
                watchAdButton.setVisibility(View.VISIBLE);
                peekingBg.setVisibility(View.GONE);
                loadingBg.setVisibility(View.VISIBLE);
                retryBg.setVisibility(View.GONE);
                setGuideAnimationPlaying(false);
                break;
            case State.STATE_RETRY:
                watchAdButton.setVisibility(View.VISIBLE);
                peekingBg.setVisibility(View.GONE);
                loadingBg.setVisibility(View.GONE);
                retryBg.setVisibility(View.VISIBLE);
                setGuideAnimationPlaying(false);
                break;
            case State.STATE_IDLE:
                // Must run before setGuideAnimationPlaying(true) below, since it is what creates
                // guideAnimator once the guide flag is set.
                startGuideAnimation();
                watchAdButton.setVisibility(View.VISIBLE);
                peekingBg.setVisibility(View.VISIBLE);
                loadingBg.setVisibility(View.GONE);
                retryBg.setVisibility(View.GONE);
                setGuideAnimationPlaying(true);
                break;
        }
    }

    /**
     * A no-op until the card animation exists. Stopping uses end(), which moves the animation to
     * its final values rather than freezing it mid-way.
     */
    public void setGuideAnimationPlaying(boolean isPlay) {
        if (guideAnimator == null) {
            return;
        }
        if (isPlay) {
            guideAnimator.start();
        } else {
            guideAnimator.end();
        }
    }

    @Override
    public void onClick(View v) {
        // Only idle and retry react. Hidden and loading ignore taps, even though the button stays
        // visible while loading.
        switch (state) {
            case State.STATE_IDLE:
                handleWatchAdClick();
                break;
            case State.STATE_HIDDEN:
                break;
            case State.STATE_RETRY:
                handleWatchAdClick();
                break;
            case State.STATE_LOADING:
                break;
        }
    }


    public interface WatchAdCallback {
        void onAdClosed();

        void onAdRewarded();
    }

    /**
     * Plain int codes compared in setState and onClick. The field starts as idle, but the
     * constructor moves it to hidden at once.
     */
    public static class State {
        public static final int STATE_HIDDEN = 3;
        public static final int STATE_IDLE = 0;
        public static final int STATE_LOADING = 1;
        public static final int STATE_RETRY = 2;
    }

}
