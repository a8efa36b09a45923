/*
 * Runs a three-card lucky draw screen. It binds views from the hosting activity, observes two view
 * models, and moves the UI through loading, shuffling, peeking and reveal states. A persisted
 * boolean under "sp_key_common_lucky_card_play_success" is set false when a round starts. It is
 * set true when a win response succeeds or the interrupt dialog closes, and a false value on entry
 * or after a failed win shows that dialog with a credit animation. A card tap plays a peek
 * animation while the ad backgrounds are showing. Otherwise it prepares a reveal animation and
 * requests the win, and the animation starts only once the win live data reports success.
 */
package com.torneria.freecall.luckycard.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.report.biz.LuckyCardReporter;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardManager;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardViewModel;
import com.torneria.freecall.luckycard.dialog.LuckyCardCreditLimitDialogFragment;
import com.torneria.freecall.luckycard.dialog.LuckyCardInterruptDialogFragment;
import com.torneria.freecall.luckycard.dialog.LuckyCardResultDialogFragment;
import com.torneria.freecall.luckycard.dialog.VideoUnfinishDialogFragment;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardReward;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardStartResponse;
import com.torneria.freecall.luckycard.widget.CardFlipAnimator;
import com.torneria.freecall.luckycard.widget.CardState;
import com.torneria.freecall.luckycard.widget.LuckyCardView;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

import java.util.List;

/**
 * 幸运卡片活动控制类，提供开始等逻辑控制
 */
public class LuckyCardController implements View.OnClickListener {

    private static final String TAG = LuckyCardController.class.getSimpleName();
    /**
     * Reveal animation built by playRevealAnimation when a card is tapped and started by the win
     * observer only on a successful response, so it sits here until the server result arrives.
     */
    private AnimatorSet animatorSet = null;

    /**
     * Application context used for resources, toasts, reports and manager calls; the activity
     * field is kept for the fragment manager, ad display and finish.
     */
    private Context appContext;
    private FragmentActivity activity;
    /**
     * Created in the constructor only after bindViews, because it takes the three card views.
     */
    private CardFlipAnimator cardManager;
    /**
     * Created after cardManager, which it receives, and before resetToStart, which sets its state
     * to 3; startCardAnimation later sets state 0.
     */
    private LuckyCardAdsAdapter adsAdapter;

    //页面视图
    private LuckyCardView firstCard;
    private LuckyCardView secondCard;
    private LuckyCardView thirdCard;
    private View startButton;
    private View startLoadingButton;
    private View startRetryButton;
    private View startBg;
    /**
     * The five peeking backgrounds are always shown or hidden together by setPlayingState;
     * revealCard reads peekingBg2 alone as the sign of that state.
     */
    private View peekingBg1;
    private View peekingBg2;
    private View peekingBg3;
    private View peekingBg4;
    private View peekingBg5;
    private View peekingMessage;
    private View backButton;
    private View getMessage;
    private View returnCredit;
    /**
     * Peek icons are hidden by resetToStart and only made visible again by updatePeekIcon once
     * their card shows its peeked credit.
     */
    private ImageView peekCard1;
    private ImageView peekCard2;
    private ImageView peekCard3;
    private TextView startCostText;
    private TextView winCredit;
    /**
     * Toolbar balance that playCreditCount animates when credit is handed back after an
     * interrupted round.
     */
    private TextView toolbarCredit;

    //viewModel
    private LuckyCardViewModel luckyCardViewModel;
    private CreditViewModel creditViewModel;

    /**
     * 开始卡片动画
     */
    private void startCardAnimation() {
        // Cards stay locked for the whole flip and are unlocked only in the finish callback.
        setCardsClickable(false);
        startBg.setVisibility(View.GONE);
        cardManager.flipCards(new CardFlipAnimator.FinishListener() {
            @Override
            public void onFinish() {
                // The manager's card list is shuffled only after the flip, so from then on each
                // card index read by onClick maps to a list entry that may differ from the credit
                // drawn on that card before the flip.
                LuckyCardManager.getInstance().shuffleCardItems();
                setCardsClickable(true);
                // Switches the ad adapter from state 3, set in resetToStart, to state 0 once the
                // cards can be tapped.
                adsAdapter.setState(0);
                getMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置所有的卡片是否可以点击
     *
     * @param clickable true可以
     */
    private void setCardsClickable(boolean clickable) {
        if (clickable) {
            firstCard.setClickable(true);
            secondCard.setClickable(true);
            thirdCard.setClickable(true);
        } else {
            firstCard.setClickable(false);
            secondCard.setClickable(false);
            thirdCard.setClickable(false);
        }
    }

    /**
     * 设置页面播放状态
     *
     * @param playing true当前广告展示
     */
    private void setPlayingState(boolean playing) {
        // The ad adapter's loading flag mirrors the playing flag. The peek backgrounds and message
        // replace the get message while playing.
        adsAdapter.setLoading(playing);
        if (playing) {
            peekingBg1.setVisibility(View.VISIBLE);
            peekingBg2.setVisibility(View.VISIBLE);
            peekingBg3.setVisibility(View.VISIBLE);
            peekingBg4.setVisibility(View.VISIBLE);
            peekingBg5.setVisibility(View.VISIBLE);
            getMessage.setVisibility(View.GONE);
            peekingMessage.setVisibility(View.VISIBLE);
            // Back is disabled while playing so the screen cannot be left mid-ad, and enabled
            // again in the else branch.
            backButton.setClickable(false);
        } else {
            peekingBg1.setVisibility(View.GONE);
            peekingBg2.setVisibility(View.GONE);
            peekingBg3.setVisibility(View.GONE);
            peekingBg4.setVisibility(View.GONE);
            peekingBg5.setVisibility(View.GONE);
            peekingMessage.setVisibility(View.GONE);
            getMessage.setVisibility(View.VISIBLE);
            backButton.setClickable(true);
        }
    }

    /**
     * 更新偷瞄的状态图片
     *
     * @param card LuckyCardView
     * @param peek 偷瞄的图片
     */
    private void updatePeekIcon(LuckyCardView card, ImageView peek) {
        // The icon is only ever made visible here; hiding the peek keeps the icon shown but
        // switches its image.
        if (card.isPeekingVisible()) {
            peek.setImageResource(R.mipmap.ic_lucky_card_show);
            if (peek.getVisibility() != View.VISIBLE) {
                peek.setVisibility(View.VISIBLE);
            }
        } else {
            peek.setImageResource(R.mipmap.ic_lucky_card_hide);
        }
    }

    /**
     * 执行所有卡片的切换动画
     *
     * @param first  点击卡片
     * @param second 另外两个卡片
     * @param third  另外两个卡片
     * @param value1 第一个卡片的值
     * @param value2 第二个卡片的值
     * @param value3 第三个卡片的值
     */
    private void playRevealAnimation(LuckyCardView first, LuckyCardView second, LuckyCardView third, CardState value1, CardState value2, CardState value3) {
        if (animatorSet != null) {
            animatorSet = null;
        }
        // Builds but does not start the set; the win observer starts it after a successful
        // response. On finish, the result dialog shows value1, the tapped card, and its dismissal
        // resets the board and then shows a full-screen ad for the lucky card scene.
        animatorSet = cardManager.createRevealSet(first, second, third, value1, value2, value3, new CardFlipAnimator.FinishListener() {
            @Override
            public void onFinish() {
                LuckyCardResultDialogFragment dialog = new LuckyCardResultDialogFragment(value1, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Resetting first puts the loading state and the new game request in place
                        // before the ad is shown.
                        resetToStart();
                        AdCatFullHelper.showAdWithScene(activity, "ad_scenes_lucky_card");
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), "luckyCardDialogFragment");
            }
        });
    }

    /**
     * 重置所有的控件状态
     */
    private void resetToStart() {
        // Returns the screen to its waiting state. The start background and loading button show,
        // while start and retry stay hidden until the start live data observer picks one of them.
        startBg.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        startRetryButton.setVisibility(View.GONE);
        startLoadingButton.setVisibility(View.VISIBLE);

        peekCard1.setVisibility(View.GONE);
        peekCard2.setVisibility(View.GONE);
        peekCard3.setVisibility(View.GONE);
        getMessage.setVisibility(View.GONE);
        peekingMessage.setVisibility(View.GONE);

        adsAdapter.setState(3);
        // All three cards get the same default credit text but their own color and image.
        firstCard.setContent(R.string.activity_lucky_card_default_credit, R.color.color_C18345, R.mipmap.ic_lucky_card_1);
        secondCard.setContent(R.string.activity_lucky_card_default_credit, R.color.color_327139, R.mipmap.ic_lucky_card_2);
        thirdCard.setContent(R.string.activity_lucky_card_default_credit, R.color.color_89A8AA, R.mipmap.ic_lucky_card_3);
        // Cards stay locked until the next startGame flip finishes.
        setCardsClickable(false);

        // Asks the manager for a new game; the loading button stays until the start observer
        // replaces it.
        LuckyCardManager.getInstance().startGame(appContext);
    }

    /**
     * 处理卡牌播放异常的情况
     *
     * @param dismissListener 对话框关闭回调
     * @param isLog           是否记录打点
     * @return true表示有异常出现
     */
    private boolean handleInterruptedGame(DialogInterface.OnDismissListener dismissListener, boolean isLog) {
        // The flag defaults to true when absent, so a first run shows no dialog. It reads false
        // only after startGame began a round that neither a successful win nor an earlier
        // interrupt dialog closed.
        boolean isSuccess = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean("sp_key_common_lucky_card_play_success", true);
        if (!isSuccess) {
            // The start button is locked until the credit animation ends, so no new round can
            // begin mid-animation.
            startButton.setClickable(false);
            LuckyCardInterruptDialogFragment dialog = new LuckyCardInterruptDialogFragment(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The flag is set back to true first so the dialog is not offered again for
                    // the same round.
                    com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_common_lucky_card_play_success", true);
                    long credit = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
                    int costs = LuckyCardManager.getInstance().getCost();
                    // Posts the balance less the game cost; with credit 500 and cost 100, 400 is
                    // posted and animated along with the 100.
                    long remaining = (int) (credit - costs);
                    creditViewModel.getCreditInfoLiveData().postValue(remaining);
                    // When the animation ends, start is unlocked and the caller's listener, if
                    // any, receives the interrupt dialog; the constructor passes null.
                    cardManager.playCreditCount(remaining, costs, toolbarCredit, returnCredit, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            startButton.setClickable(true);
                            if (dismissListener != null) {
                                dismissListener.onDismiss(dialog);
                            }
                        }
                    });
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "luckyCardInterruptDialogFragment");
            if (isLog) {
                // Result code 4 is reported only when isLog is true, as from the back button and
                // constructor; the failed-win path passes false.
                LuckyCardReporter.logCardResult(appContext, LuckyCardManager.getInstance().getType(), 4, LuckyCardManager.getInstance().getDrawCount());
            }
            // True tells the back button path to leave finishing to the dismiss listener.
            return true;
        }
        return false;
    }

    /**
     * 翻开卡片
     *
     * @param current  当前点击卡片
     * @param second   另外两张卡片
     * @param third    另外两张卡片
     * @param value    当前卡片的值
     * @param value2   其他卡片的值
     * @param value3   其他卡片的值
     * @param peekCard 偷瞄的图片
     */
    private void revealCard(LuckyCardView current, LuckyCardView second, LuckyCardView third, CardState value, CardState value2, CardState value3, ImageView peekCard) {
        // Cards are locked first so a second tap cannot start another peek or reveal before this
        // one ends.
        setCardsClickable(false);
        // A visible peeking background means an ad is playing. The tap then only animates the
        // card's credit, and afterwards unlocks the cards, leaves the playing state and refreshes
        // that card's peek icon.
        if (peekingBg2.getVisibility() == View.VISIBLE) {
            current.playPeekingAnimation(value.getCredit(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setCardsClickable(true);
                    setPlayingState(false);
                    updatePeekIcon(current, peekCard);
                }
            }, value.getBgRes(), value.getColorRes());
        } else {
            // The progress bar is cleared by the win observer. The reveal set is built before
            // requestWin so that it is already stored when the win response arrives, and the play
            // is reported with code 3.
            current.setProgressBar(true);
            playRevealAnimation(current, second, third, value, value2, value3);
            LuckyCardManager.getInstance().requestWin(appContext, value.getCredit());
            LuckyCardReporter.logCardPlay(appContext, LuckyCardManager.getInstance().getType(), 3);
        }
    }

    /**
     * 点击开始游戏按钮事件
     */
    private void startGame() {
        // Balance after paying for the round; with 80 credit and cost 100 it is -20 and the limit
        // dialog shows, while 100 and 100 gives 0 and the game starts.
        long credit = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams() - LuckyCardManager.getInstance().getCost();
        if (credit < 0) {
            LuckyCardCreditLimitDialogFragment.showDialog(activity.getSupportFragmentManager());
        } else {
            // Marked unfinished before the flip, so leaving or reopening before a successful win
            // shows the interrupt dialog.
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_common_lucky_card_play_success", false);
            startCardAnimation();
            // The reduced balance is posted right away, before any card is revealed.
            creditViewModel.getCreditInfoLiveData().postValue(credit);
            LuckyCardReporter.logCardPlay(appContext, LuckyCardManager.getInstance().getType(), 1);
        }
    }

    /**
     * 绑定控件
     *
     * @param activity FragmentActivity
     */
    private void bindViews(FragmentActivity activity) {
        // Each bound view is used later without a null check, so every id must exist in the
        // activity's layout.
        firstCard = activity.findViewById(R.id.tv_lucky_card_first_card);
        secondCard = activity.findViewById(R.id.tv_lucky_card_second_card);
        thirdCard = activity.findViewById(R.id.tv_lucky_card_third_card);
        startButton = activity.findViewById(R.id.ll_lucky_card_start_btn);
        startLoadingButton = activity.findViewById(R.id.ll_lucky_card_start_loading_btn);
        startRetryButton = activity.findViewById(R.id.ll_lucky_card_start_retry_btn);
        startBg = activity.findViewById(R.id.cl_lucky_card_start_bg);
        startCostText = activity.findViewById(R.id.tv_lucky_card_start_cost);

        peekingBg1 = activity.findViewById(R.id.v_lucky_card_peeking_bg1);
        peekingBg2 = activity.findViewById(R.id.v_lucky_card_peeking_bg2);
        peekingBg3 = activity.findViewById(R.id.v_lucky_card_peeking_bg3);
        peekingBg4 = activity.findViewById(R.id.v_lucky_card_peeking_bg4);
        peekingBg5 = activity.findViewById(R.id.v_lucky_card_peeking_bg5);
        peekingMessage = activity.findViewById(R.id.tv_lucky_card_peeking_message);
        backButton = activity.findViewById(R.id.iv_back);
        getMessage = activity.findViewById(R.id.tv_lucky_card_get_message);
        returnCredit = activity.findViewById(R.id.iv_lucky_card_return_credit);

        peekCard1 = activity.findViewById(R.id.iv_lucky_card_peek_card1);
        peekCard2 = activity.findViewById(R.id.iv_lucky_card_peek_card2);
        peekCard3 = activity.findViewById(R.id.iv_lucky_card_peek_card3);
        winCredit = activity.findViewById(R.id.tv_lucky_card_win_credit);

        toolbarCredit = activity.findViewById(R.id.tv_toolbar_credit);

        // All listened clicks go through this class's onClick; the loading button and messages get
        // no listener.
        startButton.setOnClickListener(this);
        startRetryButton.setOnClickListener(this);
        firstCard.setOnClickListener(this);
        secondCard.setOnClickListener(this);
        thirdCard.setOnClickListener(this);
        peekCard1.setOnClickListener(this);
        peekCard2.setOnClickListener(this);
        peekCard3.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * 初始化页面VM监听
     *
     * @param activity FragmentActivity
     */
    private void observeViewModels(FragmentActivity activity) {
        // Both view models are scoped to the activity, so other components of the same activity
        // share these instances.
        luckyCardViewModel = ViewModelProviders.of(activity).get(LuckyCardViewModel.class);
        creditViewModel = ViewModelProviders.of(activity).get(CreditViewModel.class);

        //卡片初次加载
        luckyCardViewModel.getLuckyCardStartLiveData().observe(activity, new Observer<Task<LuckyCardStartResponse>>() {
            @Override
            public void onChanged(Task<LuckyCardStartResponse> response) {
                // A successful response with fewer than three card items is handled like a
                // failure, showing retry but no toast.
                if (response.isSuccessful()) {
                    List<CardState> cardStates = LuckyCardManager.getInstance().getCardItems();
                    if (cardStates == null || cardStates.size() < 3) {
                        startButton.setVisibility(View.GONE);
                        startLoadingButton.setVisibility(View.GONE);
                        startRetryButton.setVisibility(View.VISIBLE);
                    } else {
                        startButton.setVisibility(View.VISIBLE);
                        startLoadingButton.setVisibility(View.GONE);
                        startRetryButton.setVisibility(View.GONE);
                        // The cost text comes from the response, while startGame charges
                        // LuckyCardManager.getCost().
                        startCostText.setText(appContext.getResources().getString(R.string.activity_lucky_card_start_btn, response.getResult().getCost()));

                        // Card faces show the unshuffled credits from list positions 0 to 2 before
                        // the flip.
                        firstCard.setBg(cardStates.get(0).getBgRes());
                        firstCard.setCredit(cardStates.get(0).getCredit(), cardStates.get(0).getColorRes());
                        secondCard.setBg(cardStates.get(1).getBgRes());
                        secondCard.setCredit(cardStates.get(1).getCredit(), cardStates.get(1).getColorRes());
                        thirdCard.setBg(cardStates.get(2).getBgRes());
                        thirdCard.setCredit(cardStates.get(2).getCredit(), cardStates.get(2).getColorRes());
                    }
                } else {
                    startButton.setVisibility(View.GONE);
                    startLoadingButton.setVisibility(View.GONE);
                    startRetryButton.setVisibility(View.VISIBLE);
                    // The error code is formatted into the network error string.
                    ToastHelper.showShortToast(appContext, false,
                            String.format(appContext.getResources().getString(R.string.activity_lucky_card_error_net), response.getErrorCode()));
                }
            }
        });
        //点击卡片播放动画
        luckyCardViewModel.getLuckyCardWinLiveData().observe(activity, new Observer<Task<LuckyCardReward>>() {
            @Override
            public void onChanged(Task<LuckyCardReward> response) {
                // All three progress bars are cleared because any of them may belong to the tapped
                // card.
                firstCard.setProgressBar(false);
                secondCard.setProgressBar(false);
                thirdCard.setProgressBar(false);
                if (!response.isSuccessful()) {
                    // A failed win leaves the flag false from startGame, so the interrupt dialog
                    // appears and its dismissal resets the board; no result code is logged here.
                    handleInterruptedGame(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            resetToStart();
                        }
                    }, false);
                } else {
                    // Success marks the round finished before starting the reveal set prepared in
                    // revealCard.
                    com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_common_lucky_card_play_success", true);
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                }
            }
        });
        //获得的Credit
        luckyCardViewModel.getTotalWinLiveData().observe(activity, new Observer<Long>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onChanged(Long credit) {
                // Shows the running total of credit won, formatted by CreditDialogManager.
                winCredit.setText(CreditDialogManager.PickSpecialBaselines(credit));
            }
        });
    }

    /**
     * 广告播放监听
     */
    private LuckyCardAdsAdapter.CardStateListener adsListener = new LuckyCardAdsAdapter.CardStateListener() {
        // Field initializers run before the constructor body, so this listener exists when the ad
        // adapter is created. When the ad hides, the playing state ends and after 200 ms a dialog
        // appears whose button clicks are forwarded to the ad adapter.
        @Override
        public void onCardHidden() {
            setPlayingState(false);
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new VideoUnfinishDialogFragment(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adsAdapter.onClick(v);
                        }
                    }).show(activity.getSupportFragmentManager(), "videoDialogFragment");
                }
            }, 200);
        }

        // Showing an ad enters the playing state and counts a draw; that count is sent with the
        // interrupt report.
        @Override
        public void onCardShown() {
            setPlayingState(true);
            LuckyCardManager.getInstance().incrementDrawCount();
        }
    };

    @Override
    public void onClick(View view) {
        // Card items are fetched on every click, and the card and peek cases index 0 to 2 without
        // a size check.
        int id = view.getId();
        List<CardState> cardStates = LuckyCardManager.getInstance().getCardItems();
        switch (id) {
            case R.id.ll_lucky_card_start_btn:
                //开始游戏按钮
                startGame();
                break;
            case R.id.tv_lucky_card_first_card:
                //第一个卡片被点击
                revealCard(firstCard, secondCard, thirdCard, cardStates.get(0), cardStates.get(1), cardStates.get(2), peekCard1);
                break;
            case R.id.tv_lucky_card_second_card:
                //第二个卡片被点击
                revealCard(secondCard, firstCard, thirdCard, cardStates.get(1), cardStates.get(0), cardStates.get(2), peekCard2);
                break;
            case R.id.tv_lucky_card_third_card:
                //第三个卡片被点击
                revealCard(thirdCard, firstCard, secondCard, cardStates.get(2), cardStates.get(0), cardStates.get(1), peekCard3);
                break;
            case R.id.iv_lucky_card_peek_card1:
                //第一个卡片偷瞄
                if (firstCard.isPeekingVisible()) {
                    firstCard.hidePeeking();
                } else {
                    firstCard.showPeekingCredit(cardStates.get(0).getCredit(), cardStates.get(0).getColorRes());
                }
                updatePeekIcon(firstCard, peekCard1);
                break;
            case R.id.iv_lucky_card_peek_card2:
                //第二个卡片偷瞄
                if (secondCard.isPeekingVisible()) {
                    secondCard.hidePeeking();
                } else {
                    secondCard.showPeekingCredit(cardStates.get(1).getCredit(), cardStates.get(1).getColorRes());
                }
                updatePeekIcon(secondCard, peekCard2);
                break;
            case R.id.iv_lucky_card_peek_card3:
                //第三个卡片偷瞄
                if (thirdCard.isPeekingVisible()) {
                    thirdCard.hidePeeking();
                } else {
                    thirdCard.showPeekingCredit(cardStates.get(2).getCredit(), cardStates.get(2).getColorRes());
                }
                updatePeekIcon(thirdCard, peekCard3);
                break;
            case R.id.ll_lucky_card_start_retry_btn:
                //网络请求失败重试按钮
                resetToStart();
                break;
            case R.id.iv_back:
                //头部返回按钮
                boolean isInterrupted = handleInterruptedGame(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        activity.finish();
                    }
                }, true);
                if (!isInterrupted) {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * 构造函数
     *
     * @param activity FragmentActivity
     */
    public LuckyCardController(FragmentActivity activity) {
        // The order matters: views are bound before observers and the animator use them, the ad
        // adapter needs the animator, and resetToStart needs the ad adapter.
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        bindViews(activity);
        observeViewModels(activity);
        cardManager = new CardFlipAnimator(firstCard, secondCard, thirdCard);
        adsAdapter = new LuckyCardAdsAdapter(activity, adsListener, cardManager);
        setCardsClickable(false);
        resetToStart();
        // Checks on entry for a round that was left unfinished, logging it but passing no dismiss
        // listener.
        handleInterruptedGame(null, true);
    }

}
