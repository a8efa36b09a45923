/*
 * Runs the lucky card game through two server calls and fans the results out to registered
 * listeners. startGame resets the draw count and posts to playingcard/deal; a reply with a result
 * has its cards sorted into three styled card items, and its cost is kept. requestWin then posts
 * the chosen reward, that kept cost and the draw count to playingcard/bid, so startGame is
 * expected first, or the bid carries a cost of 0. A successful bid adds the reward to the stored
 * total and notifies total-win listeners, and every bid reply is logged and passed to win
 * listeners.
 */
package com.torneria.freecall.luckycard.ViewModel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.report.biz.LuckyCardReporter;
import com.torneria.freecall.common.report.biz.UacReport;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardReward;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardStartResponse;
import com.torneria.freecall.luckycard.request.LuckyCardStartRequest;
import com.torneria.freecall.luckycard.request.LuckyCardWinRequest;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide lucky card state shared by every screen: the current deal's card items, its cost,
 * the draw count and the listener lists. The running win total is stored through
 * StorageFacade under sp_key_common_lucky_card_win_credit.
 */
public class LuckyCardManager {
    /**
     * Draws made in the current game: startGame sets it to 0, only incrementDrawCount raises it,
     * and it is sent with each bid.
     */
    private int drawCount;
    /**
     * Cost from the latest deal reply, sent back with each bid; it stays 0 until a deal returns a
     * result and keeps its old value when a reply has none.
     */
    private int cost;
    /**
     * Game type set by callers; here it is only passed to LuckyCardReporter with each bid result.
     */
    private int type = 0;

    /**
     * All listener lists are created lazily on first add, which is why every notify and remove
     * method checks for null first.
     */
    private List<MultiResultListener<Task<LuckyCardStartResponse>>> startListeners = null;
    private List<MultiResultListener<Task<LuckyCardReward>>> winListeners = null;
    private List<MultiResultListener<Long>> totalWinListeners = null;
    /**
     * Styled items from the latest deal, highest value first until shuffleCardItems reorders them;
     * null until a deal returns a result.
     */
    private List<com.torneria.freecall.luckycard.widget.CardState> cardItems = null;

    private LuckyCardManager() {
    }

    /**
     * Read, add, write on the stored total, e.g. a stored 50 plus 30 writes 80, then pushes the
     * new total to total-win listeners.
     */
    private void accumulateWinCredit(long credits) {
        StorageFacade.put("sp_key_common_lucky_card_win_credit", getSavedWinCredit() + credits);
        notifyTotalWinListeners();
    }

    // Cards arrive sorted ascending; the highest value gets the first card style.
    private void buildCardItems(List<Integer> cards) {
        // Needs at least three sorted values; a shorter list throws IndexOutOfBoundsException and
        // extra values are ignored. Example: [5, 20, 10] sorted to [5, 10, 20] gives style 1 = 20,
        // style 2 = 10, style 3 = 5.
        List<com.torneria.freecall.luckycard.widget.CardState> cardItems = new ArrayList<>();
        cardItems.add(new com.torneria.freecall.luckycard.widget.CardState(cards.get(2), R.mipmap.ic_lucky_card_1, R.color.color_C18345, 1));
        cardItems.add(new com.torneria.freecall.luckycard.widget.CardState(cards.get(1), R.mipmap.ic_lucky_card_2, R.color.color_327139, 2));
        cardItems.add(new com.torneria.freecall.luckycard.widget.CardState(cards.get(0), R.mipmap.ic_lucky_card_3, R.color.color_89A8AA, 3));
        this.cardItems = cardItems;
    }

    private void resetDrawCount() {
        drawCount = 0;
    }

    /**
     * Sorting ascending in place first is what lets buildCardItems map index 2 to the highest
     * card. Without a result, the previous items and cost stay; start listeners are notified
     * either way.
     */
    private void handleStartResponse(Task<LuckyCardStartResponse> luckyCardStartResponseTask) {
        LuckyCardStartResponse response = luckyCardStartResponseTask.getResult();
        if (response != null){
            List<Integer> cards = response.getCards();
            Collections.sort(cards);
            buildCardItems(cards);
            cost = response.getCost();
        }
        notifyStartListeners(luckyCardStartResponseTask);
    }

    private void onWinCredit(long credit) {
        accumulateWinCredit(credit);
    }

    public static LuckyCardManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * ensures it is built once.
     */
    private static class InstanceHolder {
        private final static LuckyCardManager INSTANCE = new LuckyCardManager();
    }

    /**
     * The reward is read only on success, where the result is used. With reward 100 and cost 30,
     * the net 70 goes to YardsWrittenOverhang while the gross 100 is added to the lucky card
     * total.
     */
    private void handleWinResponse(Task<LuckyCardReward> luckyCardRewardTask) {
        LuckyCardReward reward = luckyCardRewardTask.getResult();
        if (luckyCardRewardTask.isSuccessful()) {
            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                    .YardsWrittenOverhang(reward.getReward() - reward.getCost(), true);
            UacReport.reportCreditSuccess(9);
            onWinCredit(reward.getReward());
        }
    }

    public List<com.torneria.freecall.luckycard.widget.CardState> getCardItems() {
        // Returns the field itself, not a copy, so shuffleCardItems and callers reorder the same
        // list.
        return cardItems == null ? null : cardItems;
    }

    public void removeTotalWinListener(MultiResultListener<Long> totalWinCreditListener) {
        if (totalWinListeners == null) return;
        totalWinListeners.remove(totalWinCreditListener);
    }

    public void removeWinListener(MultiResultListener<Task<LuckyCardReward>> luckyCardWinListener) {
        if (winListeners == null) return;
        winListeners.remove(luckyCardWinListener);
    }

    public int getCost() {
        return cost;
    }

    /**
     * Sends the chosen reward with the cost from the last deal and the current draw count.
     * handleWinResponse runs before win listeners are told, so the stored total is already updated
     * when they see the task.
     */
    public void requestWin(final Context context, int reward) {
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "playingcard/bid"),
                new LuckyCardWinRequest(reward, cost, getDrawCount()), LuckyCardReward.class,
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<LuckyCardReward>() {
            @Override
            public void onTask(@NonNull Task<LuckyCardReward> luckyCardRewardRequestTask) {
                // Read again at reply time, so a draw counted while the request was in flight
                // changes the logged count. Result code: success with 0 draws gives 1, success
                // after draws gives 2, failure gives 3.
                int drawCount = getDrawCount();
                int result;
                if (luckyCardRewardRequestTask.isSuccessful()) {
                    result = drawCount > 0 ? 2 : 1;
                } else {
                    result = 3;
                }
                LuckyCardReporter.logCardResult(context, getType(), result, drawCount);
                handleWinResponse(luckyCardRewardRequestTask);
                notifyWinListeners(luckyCardRewardRequestTask);
            }
        });
    }

    public int getType() {
        return type;
    }

    public void notifyStartListeners(Task<LuckyCardStartResponse> task) {
        if (startListeners == null) return;
        for (MultiResultListener<Task<LuckyCardStartResponse>> listener : startListeners) {
            listener.KiloTaggingCoalescing(task);
        }
    }

    /**
     * Each listener gets the total read fresh from StorageFacade, 0 when nothing has been saved.
     */
    public void notifyTotalWinListeners() {
        if (totalWinListeners == null) return;
        for (MultiResultListener<Long> listener : totalWinListeners) {
            listener.KiloTaggingCoalescing(StorageFacade.getLong("sp_key_common_lucky_card_win_credit", 0L));
        }
    }

    /**
     * Not called within this class; the count it raises feeds both the bid request and its result
     * code.
     */
    public void incrementDrawCount() {
        drawCount++;
    }

    /**
     * Shuffles the shared list in place, three times over; does nothing before a deal has produced
     * items.
     */
    public void shuffleCardItems() {
        if (getCardItems() == null) return;
        Collections.shuffle(getCardItems());
        Collections.shuffle(getCardItems());
        Collections.shuffle(getCardItems());
    }

    /**
     * The count is reset before sending, so it is 0 even if the deal fails; the reply goes through
     * handleStartResponse.
     */
    public void startGame(final Context context) {
        resetDrawCount();
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "playingcard/deal"),
                new LuckyCardStartRequest(), LuckyCardStartResponse.class,
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<LuckyCardStartResponse>() {
            @Override
            public void onTask(@NonNull Task<LuckyCardStartResponse> task) {
                handleStartResponse(task);
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSavedWinCredit() {
        return StorageFacade.getLong("sp_key_common_lucky_card_win_credit", 0L);
    }

    public int getDrawCount() {
        return drawCount;
    }

    public void notifyWinListeners(Task<LuckyCardReward> task) {
        if (winListeners == null) return;
        for (MultiResultListener<Task<LuckyCardReward>> listener : winListeners) {
            listener.KiloTaggingCoalescing(task);
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice; the matching remove
     * takes out one occurrence, as with the other add methods.
     */
    public void addTotalWinListener(MultiResultListener<Long> totalWinCreditListener) {
        if (totalWinListeners == null) {
            totalWinListeners = new ArrayList<>();
        }
        totalWinListeners.add(totalWinCreditListener);
    }

    public void addWinListener(MultiResultListener<Task<LuckyCardReward>> luckyCardWinListener) {
        if (winListeners == null) {
            winListeners = new ArrayList<>();
        }
        winListeners.add(luckyCardWinListener);
    }

    public void removeStartListener(MultiResultListener<Task<LuckyCardStartResponse>> luckyCardStartListener) {
        if (startListeners == null) return;
        startListeners.remove(luckyCardStartListener);
    }

    public void addStartListener(MultiResultListener<Task<LuckyCardStartResponse>> luckyCardStartListener) {
        if (startListeners == null) {
            startListeners = new ArrayList<>();
        }
        startListeners.add(luckyCardStartListener);
    }
}
