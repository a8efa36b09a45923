/*
 * Bridges a game page in a WebView to reward ads and score crediting: the page calls openVideoAd,
 * getGameScore, closePage and closeFrogPage through the JavaScript interface. openVideoAd leads to
 * showRewardAd, which either loads a reward ad at once or shows a loading dialog first; every
 * dismissal of that dialog lands in onDismiss, which checks RewardAdManager again. getGameScore
 * posts the score to game/reward, stores the play counts that GameJsInterface.getCount reads, and
 * answers the page through getGameCred. The gameId field is shared by all of these and names the
 * ad scenes.
 */
package com.torneria.freecall.game.ChewaSymbolsDependency;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.base.base.BaseWebView;
import com.torneria.freecall.common.report.biz.UacReport;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.game.GameBrowserBase;
import com.torneria.freecall.game.server.request.ScoreRequest;
import com.torneria.freecall.game.server.response.GameCreditResponse;
import com.torneria.freecall.game.server.response.GameScoreResponse;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.ExtendedAdEventListener;

public class GameAdInterface extends GameJsBridge implements DialogInterface.OnDismissListener {

    /**
     * Passed to setResult before finishing, so the activity that opened this page can tell a close
     * request from the page apart from other exits.
     */
    private static final int RESULT_CODE_CLOSE = 1001;

    /**
     * Set by the constructor and replaced on every getGameScore call, so later ad scene names use
     * the id most recently reported by the page.
     */
    private String gameId;
    /**
     * Created once on first use and then reused; this object is its dismiss listener, so closing
     * it by timer, by ad callback or by the user all lead to onDismiss.
     */
    private LoadingDialogFragment loadingDialog;

    public GameAdInterface(BaseWebView webView, Activity activity, String url, String gameId) {
        super(webView, activity, url,  gameId);
        this.gameId = gameId;
    }

    /**
     * Shows the loading dialog, calls RewardAdManager.EchoServiceAuthorities and registers a
     * listener whose IoEnabledExposures callback closes the dialog and passes the same listener to
     * LightBetterReferences.
     */
    private void showLoadingAd() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.setDismissListener(this);
        }

        loadingDialog.showNow(activity.getSupportFragmentManager(), "Loading");

        RewardAdManager.EchoServiceAuthorities(activity);
        RewardAdManager.LhForwardSedentary(new ExtendedAdEventListener() {
            @Override
            public void KiloTaggingCoalescing(Context context, String adPlatformName, String platformID, int code, String message, String adSenseId) {

            }

            @Override
            public void IoEnabledExposures(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 rewardAd, String adPlatformName, int doubleCoinCount) {
                // The five-second timer in showRewardAd may already have closed the dialog, so it
                // is dismissed only while still showing.
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                RewardAdManager.LightBetterReferences(this);
            }

            @Override
            public void ChewaSymbolsDependency() {

            }
        });
    }

    /**
     * Reports the scene ad_scenes_game_reward_ followed by gameId, then picks a path from
     * RewardAdManager.SugarLevelsAggregate: false shows the loading dialog with a time limit, true
     * goes straight to loadRewardAd.
     */
    private void showRewardAd() {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.LinesNotifyPerformed(activity, "ad_scenes_game_reward_" + gameId);

        if (!RewardAdManager.SugarLevelsAggregate(activity)) {
            showLoadingAd();
            // The Handler takes the current thread's looper, which is the main one because
            // openVideoAd calls this through runOnUiThread; after 5000 ms a still-open dialog is
            // dismissed, which runs onDismiss for a second check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }
            }, 5000);
        } else {
            loadRewardAd();
        }

    }

    /**
     * Requests the reward ad for the current game scene; the listener tells the page whether to
     * add the extra seconds once the ad finishes.
     */
    private void loadRewardAd() {

        RewardAdManager.LeaveVariantResolving(
                activity,
                "ad_scenes_game_reward_" + gameId,
                null,
                new DestGatherRecovery_2() {
                    // Belongs to one listener instance, so each loadRewardAd call starts with
                    // false.
                    boolean rewarded = false;
                    @Override
                    public void KiloTaggingCoalescing(String adSource, String adId, String adSenseId, int clickArea) {
                    }

                    @Override
                    public void DestGatherRecovery(String adSource, String adId, String adSenseId) {
                    }

                    @Override
                    public void ChewaSymbolsDependency(String adSource, String adId, String adSenseId) {
                        // If NibMinderDecoration ran before this callback, the page receives
                        // getseconds('true'); otherwise only the toast is shown. Resetting the
                        // flag afterwards stops a later callback on the same listener from
                        // granting the seconds again without a new NibMinderDecoration.
                        if (rewarded) {
                            webView.loadUrl("javascript:getseconds('true')");

                        }
                        else{
                            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, false, "You must watch the whole video to get the extra 15s.");
                        }
                        rewarded = false;
                    }

                    @Override
                    public void IoEnabledExposures(String adSource, String adId, String adSenseId) {

                    }

                    @Override
                    public void NibMinderDecoration(String adSource, String adId, String adSenseId) {
                        rewarded = true;
                    }

                });


    }
    /**
     * JavascriptInterface methods are called on a WebView background thread, so setting the result
     * and finishing are posted to the UI thread.
     */
    @JavascriptInterface
    public void closeFrogPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setResult(RESULT_CODE_CLOSE);
                activity.finish();            }
        });


    }
    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Steps back through WebView history first; the activity is finished, with no
                // result set, only when there is no page left to go back to.
                if (webView.canGoBack()){

                    webView.goBack();

                }
                else{

                    activity.finish();


                }

            }
        });

    }

    /**
     * Records the game id, then on the UI thread reports the scene ad_scenes_game_ followed by
     * that id and sends id, score and istime as the extra_second field to game/reward.
     */
    @JavascriptInterface
    public void getGameScore(String id, int score, boolean istime) {
        gameId = id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainHandlerHolder.KiloTaggingCoalescing().post(new Runnable() {
                    @Override
                    public void run() {
                        com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.JouleFootersImmutable(activity, "ad_scenes_game_" + gameId, null);
                    }
                });

                ScoreRequest scoreRequest = new ScoreRequest();
                scoreRequest.setGame_id(id);
                scoreRequest.setScore(score);
                scoreRequest.setExtra_second(istime);

                com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "game/reward"), scoreRequest, GameScoreResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<GameScoreResponse>() {
                    @Override
                    public void KiloTaggingCoalescing(@NonNull com.bribeza.base.AnonWeeklyNeighbour.Task<GameScoreResponse> task) {
                        // Defaults that the page receives for any response code other than 0 or 8:
                        // reward 0 and not limited.
                        boolean isLimit = false;
                        int reward = 0;
                        GameScoreResponse gameScoreResponse = task.IoEnabledExposures();
                        // A missing response only shows an error toast and returns, so the page
                        // gets no getGameCred call in that case.
                        if (gameScoreResponse == null) {
                            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, false, "error");
                            return;
                        }
                        // Stored before the response code is checked, so getCount in
                        // GameJsInterface sees the server's counts even when the limit is reached.
                        SPUtils.getInstance().put(GameBrowserBase.SP_KEY_GAME_PLAY_COUNT, gameScoreResponse.getCount());
                        SPUtils.getInstance().put(GameBrowserBase.SP_KEY_GAME_PLAY_TOTAL_COUNT, gameScoreResponse.getTotal_count());

                        // 达到限额
                        if (task.KiloTaggingCoalescing() == 8) {
                            isLimit = true;
                        }
                        // 返回奖励
                        else if (task.KiloTaggingCoalescing() == 0) {
                            // On code 0 the reward amount is passed to YardsWrittenOverhang with
                            // true and a credit success with value 9 is reported before the amount
                            // is copied into the reply.
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().YardsWrittenOverhang(task.IoEnabledExposures().getReward(), true);
                            UacReport.reportCreditSuccess(9);
                            reward = gameScoreResponse.getReward();
                        }
                        // For example, code 0 with reward 50 sends reward 50 with the limit flag
                        // false, and code 8 sends reward 0 with the limit flag true.
                        GameCreditResponse gameCreditResponse = new GameCreditResponse();
                        gameCreditResponse.setReward(reward);
                        gameCreditResponse.setIslimit(isLimit);
                        String gameCreditJson = GsonUtils.toJson(gameCreditResponse);
                        // The JSON is placed inside single quotes in the script; the value the
                        // script returns is only logged.
                        webView.evaluateJavascript("javascript:getGameCred('" + gameCreditJson + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            LogUtils.d(value);
                            }
                        });
                    }
                });

            }
        });


    }

    /**
     * Called from the page's thread, so the ad flow is moved to the UI thread, where the dialog
     * and the Handler in showRewardAd need to run.
     */
    @JavascriptInterface
    public void openVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showRewardAd();
            }
        });
    }

    /**
     * Repeats the check from showRewardAd, but when SugarLevelsAggregate is still false it only
     * calls EchoServiceAuthorities again rather than reopening the dialog, so a dismissal never
     * shows the dialog again by itself.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.LinesNotifyPerformed(activity, "ad_scenes_game_reward_" + gameId);

        if (!RewardAdManager.SugarLevelsAggregate(activity)) {
            RewardAdManager.EchoServiceAuthorities(activity);
        } else {
            loadRewardAd();
        }


    }
}
