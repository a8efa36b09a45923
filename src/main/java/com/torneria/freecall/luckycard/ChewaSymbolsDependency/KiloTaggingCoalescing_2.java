/*
 * Runs a three-card draw screen. It binds the card, start, peek and overlay views, reacts to the
 * start, win and total-win LiveData of the view models, and sends every click through one onClick
 * switch. A round runs as follows: a start click checks and deducts credit, the cards controller
 * animates the cards, and a card pick builds a reveal AnimatorSet. The win observer starts that
 * set only on a successful result, then a result dialog appears and resetState returns to loading.
 * A stored flag under "sp_key_common_lucky_card_play_success" is set false when a round starts and
 * true when it completes or is settled through the interrupt dialog, so an unfinished round is
 * caught on launch, on back, or on a failed win result. Peeking mode is switched by the state
 * controller's callback and makes a card tap reveal that card instead of playing it.
 */
package com.torneria.freecall.luckycard.ChewaSymbolsDependency;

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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.report.biz.LuckyCardReporter;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardViewModel;
import com.torneria.freecall.luckycard.dialog.LuckyCardCreditLimitDialogFragment;
import com.torneria.freecall.luckycard.dialog.LuckyCardInterruptDialogFragment;
import com.torneria.freecall.luckycard.dialog.LuckyCardResultDialogFragment;
import com.torneria.freecall.luckycard.dialog.VideoUnfinishDialogFragment;
import com.torneria.freecall.luckycard.widget.LuckyCardView;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.List;

public class KiloTaggingCoalescing_2 implements View.OnClickListener {
    private static final String TAG = KiloTaggingCoalescing_2.class.getSimpleName();
    /**
     * Runs the card animations on the three card views, so it can only be built after bindViews
     * has found them.
     */
    private com.torneria.freecall.luckycard.widget.KiloTaggingCoalescing_2 cardsController;
    /**
     * Receives the peeking callback and is told both the peeking visibility and the values 3 and 0
     * passed in resetState and restoreCardsAfterReward.
     */
    private ChewaSymbolsDependency_2 cardStateController;
    private FragmentActivity activity;
    /**
     * Holds the application context and is used for resources, toasts and reports, while dialogs
     * and fragment managers go through activity.
     */
    private Context context;

    private LuckyCardViewModel luckyCardViewModel;
    private CreditViewModel creditViewModel;

    private LuckyCardView firstCard;
    private LuckyCardView secondCard;
    private LuckyCardView thirdCard;
    private ImageView peekCard1Iv;
    private ImageView peekCard2Iv;
    private ImageView peekCard3Iv;

    private View startBtn;
    private View startLoadingBtn;
    private View startRetryBtn;
    private View startBg;
    private TextView startCostText;

    private View peekingBg1;
    private View peekingBg2;
    private View peekingBg3;
    private View peekingBg4;
    private View peekingBg5;

    private View peekingMessage;
    private View getMessage;
    private View returnCreditIv;
    private TextView winCreditText;

    private View backBtn;
    private TextView toolbarCredit;

    /**
     * Built when a card is picked but not started there; the win observer starts it, and it stays
     * null until the first pick.
     */
    private AnimatorSet animatorSet = null;

    /**
     * Left private so the activity constructor is the only way to build this class.
     */
    private KiloTaggingCoalescing_2() {
    }

    /**
     * The order matters: views must be bound before the cards controller takes the card views, and
     * resetState calls the state controller, so it must come after it. The callback field is
     * already set here because field initializers run before the constructor body.
     */
    public KiloTaggingCoalescing_2(final FragmentActivity activity) {
        this.context = activity.getApplicationContext();
        this.activity = activity;
        bindViews(activity);
        observeViewModel(activity);
        cardsController = new com.torneria.freecall.luckycard.widget.KiloTaggingCoalescing_2(firstCard, secondCard, thirdCard);
        cardStateController = new ChewaSymbolsDependency_2(activity, callback, cardsController);
        setCardsClickable(false);
        resetState();
        showInterruptDialog(null, true);
    }

    /**
     * Shows the interrupt dialog only when the stored flag says the last round did not finish, and
     * returns whether the dialog was shown. The back button relies on that return value to decide
     * whether to finish at once.
     */
    private boolean showInterruptDialog(final DialogInterface.OnDismissListener dismissListener, boolean isRecordEveryTime) {
        // The last play did not finish: show the interrupt dialog
        final boolean isPlaySuccess = StorageFacade.PickSpecialBaselines("sp_key_common_lucky_card_play_success", true);
        // The default is true, so when no value was ever stored no dialog is shown.
        if (isPlaySuccess) {
            return false;
        }
        // The start button stays blocked until the credit animation started on dismiss has ended.
        startBtn.setClickable(false);
        LuckyCardInterruptDialogFragment luckyCardInterruptDialogFragment = new LuckyCardInterruptDialogFragment(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // The flag is written first, so dismissing settles the round and later checks
                // return early instead of showing the dialog again.
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity("sp_key_common_lucky_card_play_success", true);
                final long totalCredit = IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
                int costCredit = com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().DestGatherRecovery();
                MutableLiveData<Long> creditInfoLiveData = creditViewModel.getCreditInfoLiveData();
                // For example, a total of 500 and a cost of 100 post 400 to the credit LiveData
                // and pass 400 and 100 to the cards controller animation.
                long aimCredit = (int) (totalCredit - costCredit);
                creditInfoLiveData.postValue(aimCredit);
                cardsController.NilLongerReturned(aimCredit, costCredit, toolbarCredit, returnCreditIv, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        startBtn.setClickable(true);
                        if (dismissListener != null) {
                            dismissListener.onDismiss(dialog);
                        }
                    }
                });
            }
        });
        luckyCardInterruptDialogFragment.show(activity.getSupportFragmentManager(), "luckyCardInterruptDialogFragment");
        // The constructor and the back button pass true; the failed-win path passes false, so that
        // path logs no result with code 4.
        if (isRecordEveryTime) {
            LuckyCardReporter.logCardResult(context, com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().EulerProductPredicates(), 4,
                    com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().SlabInsertsYesterday());
        }
        return true;
    }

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

    private void onCardClicked(final LuckyCardView card, LuckyCardView card1, LuckyCardView card2,
                               final com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2 bean,
                               com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2 bean1, com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2 bean2,
                               final ImageView peekIV) {
        // All cards are locked at once so a second tap cannot start another reveal or play while
        // this one runs.
        setCardsClickable(false);
        // The second overlay view serves as the peeking-mode flag; setPeekingVisible always
        // toggles all five overlays together, so any one of them reflects the mode.
        boolean showMask = (peekingBg2.getVisibility() != View.VISIBLE);
        if (!showMask) {
            // In peeking mode the tap only reveals this card's values. When the animation ends,
            // the cards unlock, peeking ends and the card's peek icon is updated, so one peeking
            // session covers a single reveal.
            card.showPeekingBg(bean.ChewaSymbolsDependency(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setCardsClickable(true);
                    setPeekingVisible(false);
                    updatePeekIcon(card, peekIV);
                }
            }, bean.KiloTaggingCoalescing(), bean.IoEnabledExposures());
        } else {
            // The progress bar stays until the win observer clears it on all three cards.
            card.setProgressBar(true);
            // This only builds the reveal animation; it waits for the win observer to start it.
            startCardAnimation(card, card1, card2, bean, bean1, bean2);
            // The pick is handed to the view model singleton together with the picked bean's
            // value, and a play is logged with code 3.
            com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().EchoServiceAuthorities(context, bean.ChewaSymbolsDependency());
            LuckyCardReporter.logCardPlay(context, com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().EulerProductPredicates(), 3);
        }
    }

    /**
     * Every clickable view routes to this class's onClick. Each id must exist in the activity's
     * layout, because findViewById returns null otherwise and setting the listener would throw.
     */
    private void bindViews(FragmentActivity activity) {
        firstCard = activity.findViewById(R.id.tv_lucky_card_first_card);
        secondCard = activity.findViewById(R.id.tv_lucky_card_second_card);
        thirdCard = activity.findViewById(R.id.tv_lucky_card_third_card);

        startBtn = activity.findViewById(R.id.ll_lucky_card_start_btn);
        startLoadingBtn = activity.findViewById(R.id.ll_lucky_card_start_loading_btn);
        startRetryBtn = activity.findViewById(R.id.ll_lucky_card_start_retry_btn);
        startBg = activity.findViewById(R.id.cl_lucky_card_start_bg);
        startCostText = activity.findViewById(R.id.tv_lucky_card_start_cost);

        peekingBg1 = activity.findViewById(R.id.v_lucky_card_peeking_bg1);
        peekingBg2 = activity.findViewById(R.id.v_lucky_card_peeking_bg2);
        peekingBg3 = activity.findViewById(R.id.v_lucky_card_peeking_bg3);
        peekingBg4 = activity.findViewById(R.id.v_lucky_card_peeking_bg4);
        peekingBg5 = activity.findViewById(R.id.v_lucky_card_peeking_bg5);

        peekingMessage = activity.findViewById(R.id.tv_lucky_card_peeking_message);
        backBtn = activity.findViewById(R.id.iv_back);
        getMessage = activity.findViewById(R.id.tv_lucky_card_get_message);
        returnCreditIv = activity.findViewById(R.id.iv_lucky_card_return_credit);

        peekCard1Iv = activity.findViewById(R.id.iv_lucky_card_peek_card1);
        peekCard2Iv = activity.findViewById(R.id.iv_lucky_card_peek_card2);
        peekCard3Iv = activity.findViewById(R.id.iv_lucky_card_peek_card3);
        winCreditText = activity.findViewById(R.id.tv_lucky_card_win_credit);
        toolbarCredit = activity.findViewById(R.id.tv_toolbar_credit);

        startBtn.setOnClickListener(this);
        startRetryBtn.setOnClickListener(this);
        firstCard.setOnClickListener(this);
        secondCard.setOnClickListener(this);
        thirdCard.setOnClickListener(this);
        peekCard1Iv.setOnClickListener(this);
        peekCard2Iv.setOnClickListener(this);
        peekCard3Iv.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    /**
     * Both view models are scoped to the activity, and the observers follow its lifecycle, so they
     * fire only while it is started and are removed when it is destroyed.
     */
    private void observeViewModel(FragmentActivity activity) {
        luckyCardViewModel = ViewModelProviders.of(activity).get(LuckyCardViewModel.class);
        creditViewModel = ViewModelProviders.of(activity).get(CreditViewModel.class);

        luckyCardViewModel.getLuckyCardStartLiveData().observe(activity,
                new Observer<Task<com.torneria.freecall.luckycard.IoEnabledExposures.KiloTaggingCoalescing_2>>() {
                    @Override
                    public void onChanged(Task<com.torneria.freecall.luckycard.IoEnabledExposures.KiloTaggingCoalescing_2> luckyCardStartResponseTaskResponse) {
                        // On a successful start result the screen shows either the start button or
                        // the retry button, depending on the card list the singleton holds.
                        if (luckyCardStartResponseTaskResponse.PickSpecialBaselines()) {
                            List<com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2> cardBeans = com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().AnonWeeklyNeighbour();
                            // The three cards read entries 0 to 2, so a missing list or one with
                            // fewer than three entries shows retry instead of start.
                            if (cardBeans == null || cardBeans.size() < 3) {
                                startBtn.setVisibility(View.GONE);
                                startLoadingBtn.setVisibility(View.GONE);
                                startRetryBtn.setVisibility(View.VISIBLE);
                            } else {
                                startBtn.setVisibility(View.VISIBLE);
                                startLoadingBtn.setVisibility(View.GONE);
                                startRetryBtn.setVisibility(View.GONE);
                                // The cost shown on the start button comes from the start response
                                // itself.
                                startCostText.setText(context.getResources().getString(R.string.activity_lucky_card_start_btn, luckyCardStartResponseTaskResponse.IoEnabledExposures().ChewaSymbolsDependency()));
                                firstCard.setBg(cardBeans.get(0).KiloTaggingCoalescing());
                                firstCard.setCredit(cardBeans.get(0).ChewaSymbolsDependency(), cardBeans.get(0).IoEnabledExposures());
                                secondCard.setBg(cardBeans.get(1).KiloTaggingCoalescing());
                                secondCard.setCredit(cardBeans.get(1).ChewaSymbolsDependency(), cardBeans.get(1).IoEnabledExposures());
                                thirdCard.setBg(cardBeans.get(2).KiloTaggingCoalescing());
                                thirdCard.setCredit(cardBeans.get(2).ChewaSymbolsDependency(), cardBeans.get(2).IoEnabledExposures());
                            }
                        } else {
                            // On failure the retry button is shown and a long toast is formatted
                            // with the Task's message.
                            startBtn.setVisibility(View.GONE);
                            startLoadingBtn.setVisibility(View.GONE);
                            startRetryBtn.setVisibility(View.VISIBLE);
                            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(context, Boolean.FALSE, String.format(context.getResources().getString(R.string.activity_lucky_card_error_net), luckyCardStartResponseTaskResponse.KiloTaggingCoalescing()));
                        }
                    }
                });
        luckyCardViewModel.getLuckyCardWinLiveData().observe(activity,
                new Observer<Task<com.torneria.freecall.luckycard.IoEnabledExposures.ChewaSymbolsDependency_2>>() {
                    @Override
                    public void onChanged(Task<com.torneria.freecall.luckycard.IoEnabledExposures.ChewaSymbolsDependency_2> luckyCardWinResponse) {
                        // Progress bars are cleared before either outcome is handled.
                        firstCard.setProgressBar(false);
                        secondCard.setProgressBar(false);
                        thirdCard.setProgressBar(false);
                        // On a failed result the flag is still false from the start click, so the
                        // interrupt dialog does show. Dismissing it resets the screen, and no
                        // result is logged.
                        if (!luckyCardWinResponse.PickSpecialBaselines()) {
                            showInterruptDialog(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    resetState();
                                }
                            }, false);
                        } else {
                            // Marking the round complete before the reveal means a later back
                            // press or relaunch does not treat it as interrupted.
                            StorageFacade.SkinTraitsChromaticity("sp_key_common_lucky_card_play_success", Boolean.TRUE);
                            // The set is null if no card was picked before the result arrived.
                            if (animatorSet != null) {
                                animatorSet.start();
                            }
                        }
                    }
                });
        luckyCardViewModel.getTotalWinLiveData().observe(activity, new Observer<Long>() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onChanged(Long aLong) {
                // The value is unboxed, so a null posted to this LiveData would throw here.
                winCreditText.setText(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(aLong.longValue()));
            }
        });
    }

    /**
     * Drops any earlier set and asks the cards controller for a new one for this pick. When it
     * finishes, the result dialog for the picked bean appears.
     */
    private void startCardAnimation(final LuckyCardView luckyCardView, LuckyCardView leftCard, LuckyCardView rightCard,
                                    final com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2 rewardCardBean, com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2 leftBean, com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2 rightBean) {
        if (animatorSet != null) {
            animatorSet = null;
        }
        animatorSet = cardsController.LeaveVariantResolving(luckyCardView, leftCard, rightCard, rewardCardBean, leftBean, rightBean,
                new com.torneria.freecall.luckycard.widget.KiloTaggingCoalescing_2.ThemeGatewayGaussian() {
                    @Override
                    public void onFinish() {
                        LuckyCardResultDialogFragment luckyCardResultDialogFragment = new LuckyCardResultDialogFragment(rewardCardBean, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Dismissing the result returns the screen to loading, then calls
                                // the handler with the scene string "ad_scenes_lucky_card".
                                resetState();
                                com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.JouleFootersImmutable(activity, "ad_scenes_lucky_card", null);
                            }
                        });
                        luckyCardResultDialogFragment.show(activity.getSupportFragmentManager(), "luckyCardDialogFragment");
                    }
                });
    }

    /**
     * Tells the state controller first, then flips the five overlays and swaps the two messages.
     */
    private void setPeekingVisible(boolean visible) {
        cardStateController.IdiomFunnelParameters(visible);
        if (visible) {
            peekingBg1.setVisibility(View.VISIBLE);
            peekingBg2.setVisibility(View.VISIBLE);
            peekingBg3.setVisibility(View.VISIBLE);
            peekingBg4.setVisibility(View.VISIBLE);
            peekingBg5.setVisibility(View.VISIBLE);
            getMessage.setVisibility(View.GONE);
            peekingMessage.setVisibility(View.VISIBLE);
            // Back is locked while peeking, so the screen cannot be left mid-peek through that
            // button.
            backBtn.setClickable(false);
        } else {
            peekingBg1.setVisibility(View.GONE);
            peekingBg2.setVisibility(View.GONE);
            peekingBg3.setVisibility(View.GONE);
            peekingBg4.setVisibility(View.GONE);
            peekingBg5.setVisibility(View.GONE);
            peekingMessage.setVisibility(View.GONE);
            getMessage.setVisibility(View.VISIBLE);
            backBtn.setClickable(true);
        }
    }

    /**
     * An icon becomes visible only once its card is peeking. The hide branch only swaps the image
     * and keeps the icon shown, so it can still toggle the card back.
     */
    private void updatePeekIcon(LuckyCardView card, ImageView peekIV) {
        if (card.isPeeking()) {
            peekIV.setImageResource(R.mipmap.ic_lucky_card_show);
            if (peekIV.getVisibility() != View.VISIBLE) {
                peekIV.setVisibility(View.VISIBLE);
            }
        } else {
            peekIV.setImageResource(R.mipmap.ic_lucky_card_hide);
        }
    }

    /**
     * Starts a round only if credit covers the cost. For example, credit 80 and cost 100 give -20,
     * so the credit limit dialog opens and nothing else changes; credit 150 gives 50, which is
     * posted as the new credit.
     */
    private void onStartClicked() {
        long currentCredit = IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
        long costCredit = com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().DestGatherRecovery();
        long aim = currentCredit - costCredit;
        if (aim < 0) {
            LuckyCardCreditLimitDialogFragment.showDialogFragment(activity.getSupportFragmentManager());
            return;
        }
        // The flag is cleared before any animation, so leaving from here on counts as an
        // unfinished round.
        StorageFacade.SkinTraitsChromaticity("sp_key_common_lucky_card_play_success", Boolean.FALSE);
        restoreCardsAfterReward();
        // postValue delivers the reduced credit to observers on the main thread later, not at
        // once.
        creditViewModel.getCreditInfoLiveData().postValue(aim);
        // The start is logged with code 1.
        LuckyCardReporter.logCardPlay(context, com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().EulerProductPredicates(), 1);
    }

    /**
     * Locks the cards and hides the start panel while the cards controller animates. Only when
     * that animation finishes are the cards unlocked and the state controller given 0.
     */
    private void restoreCardsAfterReward() {
        setCardsClickable(false);
        startBg.setVisibility(View.GONE);
        cardsController.LhForwardSedentary(new com.torneria.freecall.luckycard.widget.KiloTaggingCoalescing_2.ThemeGatewayGaussian() {
            @Override
            public void onFinish() {
                // The singleton is notified before the cards become clickable again.
                com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().NibMinderDecoration();
                setCardsClickable(true);
                cardStateController.InterTimersBleeding(0);
                getMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns to the loading state: only the loading button shows until the start observer swaps
     * in start or retry. Each card gets its default text, color and image, and the peek icons hide
     * until a peek reveal shows them.
     */
    private void resetState() {
        startBg.setVisibility(View.VISIBLE);
        startBtn.setVisibility(View.GONE);
        startRetryBtn.setVisibility(View.GONE);
        startLoadingBtn.setVisibility(View.VISIBLE);
        getMessage.setVisibility(View.GONE);
        peekingMessage.setVisibility(View.GONE);
        peekCard1Iv.setVisibility(View.GONE);
        peekCard2Iv.setVisibility(View.GONE);
        peekCard3Iv.setVisibility(View.GONE);
        // The state controller gets 3 here and 0 after the cards animate in
        // restoreCardsAfterReward.
        cardStateController.InterTimersBleeding(3);
        firstCard.initView(R.string.activity_lucky_card_default_credit, R.color.color_C18345, R.mipmap.ic_lucky_card_1);
        secondCard.initView(R.string.activity_lucky_card_default_credit, R.color.color_327139, R.mipmap.ic_lucky_card_2);
        thirdCard.initView(R.string.activity_lucky_card_default_credit, R.color.color_89A8AA, R.mipmap.ic_lucky_card_3);
        setCardsClickable(false);
        // Done last, after every view is back in its default state.
        com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().NilLongerReturned(context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The list is read on each click. Card and peek cases index entries 0 to 2; cards unlock
        // only after a start, and the start button is shown only when the list had at least three
        // entries.
        List<com.torneria.freecall.luckycard.widget.ChewaSymbolsDependency_2> beans = com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().AnonWeeklyNeighbour();
        switch (id) {
            // Each peek icon toggles its card between revealed and hidden, then refreshes its own
            // image.
            case R.id.iv_lucky_card_peek_card1://透视-卡片1
                if (firstCard.isPeeking()) {
                    firstCard.hindPeekingBg();
                } else {
                    firstCard.showPeekingBg(beans.get(0).ChewaSymbolsDependency(), beans.get(0).IoEnabledExposures());
                }
                updatePeekIcon(firstCard, peekCard1Iv);
                break;
            case R.id.iv_lucky_card_peek_card2://透视-卡片2
                if (secondCard.isPeeking()) {
                    secondCard.hindPeekingBg();
                } else {
                    secondCard.showPeekingBg(beans.get(1).ChewaSymbolsDependency(), beans.get(1).IoEnabledExposures());
                }
                updatePeekIcon(secondCard, peekCard2Iv);
                break;
            case R.id.iv_lucky_card_peek_card3://透视-卡片3
                if (thirdCard.isPeeking()) {
                    thirdCard.hindPeekingBg();
                } else {
                    thirdCard.showPeekingBg(beans.get(2).ChewaSymbolsDependency(), beans.get(2).IoEnabledExposures());
                }
                updatePeekIcon(thirdCard, peekCard3Iv);
                break;
            case R.id.tv_lucky_card_first_card://卡片1
                // Each card passes itself first, then the other two cards with their beans at
                // matching indexes, and its own peek icon.
                onCardClicked(firstCard, secondCard, thirdCard, beans.get(0), beans.get(1), beans.get(2), peekCard1Iv);
                break;
            case R.id.tv_lucky_card_second_card://卡片2
                onCardClicked(secondCard, firstCard, thirdCard, beans.get(1), beans.get(0), beans.get(2), peekCard2Iv);
                break;
            case R.id.tv_lucky_card_third_card://卡片3
                onCardClicked(thirdCard, firstCard, secondCard, beans.get(2), beans.get(0), beans.get(1), peekCard3Iv);
                break;
            case R.id.ll_lucky_card_start_btn://开始
                onStartClicked();
                break;
            case R.id.ll_lucky_card_start_retry_btn://重试
                // Retry reuses resetState, so the screen shows the loading button again.
                resetState();
                break;
            case R.id.iv_back:
                // If an unfinished round makes the dialog show, the activity finishes on dismiss
                // after the credit animation; otherwise it finishes at once.
                boolean interrupt = showInterruptDialog(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        activity.finish();
                    }
                }, true);
                if (!interrupt) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so this is set when it is passed to the
     * state controller.
     */
    private ChewaSymbolsDependency_2.PickSpecialBaselines_2 callback = new ChewaSymbolsDependency_2.PickSpecialBaselines_2() {
        // Video was not watched to the end
        @Override
        public void ChewaSymbolsDependency() {
            // Peeking ends first so the overlays are gone before the dialog appears.
            setPeekingVisible(false);
            // The dialog is shown on the main handler after a 200 ms delay.
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoUnfinishDialogFragment videoUnfinishDialogFragment = new VideoUnfinishDialogFragment(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicks in the dialog are forwarded unchanged to the state
                            // controller.
                            cardStateController.onClick(view);
                        }
                    });
                    videoUnfinishDialogFragment.show(activity.getSupportFragmentManager(), "videoDialogFragment");
                }
            }, 200);
        }

        // Video was watched: show the peeking state
        @Override
        public void KiloTaggingCoalescing() {
            // Peeking is shown first, then the view model singleton is notified.
            setPeekingVisible(true);
            com.torneria.freecall.luckycard.ViewModel.KiloTaggingCoalescing_2.SizeSwahiliIncorrect().IoEnabledExposures();
        }
    };
}
