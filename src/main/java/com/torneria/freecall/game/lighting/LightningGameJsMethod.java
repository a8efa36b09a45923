/*
 * Bridge object whose @JavascriptInterface methods the game page calls. Most of them hop to the UI
 * thread and answer by loading "javascript:" URLs into the same WebView, calling getMany,
 * setGameBestScore, setUid or canReward. Per-game state lives in StorageFacade under keys suffixed
 * with the game id: daily play count, total count, count date and best score. The reward flow runs
 * openVideoAd, then showRewardAd, which either plays the video at once or shows a loading dialog
 * while an ad loads. The dialog's dismissal leads through onDismiss to reportRewardFailed, and
 * playRewardVideo finally reports canReward with the scene the page passed.
 */
package com.torneria.freecall.game.lighting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseWebView;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.common.ad.bean.AdReportRequest;
import com.torneria.freecall.common.ad.helper.AdSpinRewardHelper;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.game.GameInfoBrowserActivity;
import com.torneria.freecall.game.GamePlayBrowserActivity;
import com.torneria.freecall.game.server.request.ScoreRequest;
import com.torneria.freecall.game.server.response.GameScoreResponse;
import com.blankj.utilcode.util.SPUtils;
import com.telsavio.telsavio.listener.AdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class LightningGameJsMethod implements DialogInterface.OnDismissListener {

    /**
     * Scene used by the no-argument openVideoAd; it becomes rewardParam and is echoed back as
     * canReward's second argument.
     */
    private static final String DEFAULT_SCENE = "common";

    /**
     * Used both as the request code for startActivityForResult and as the result code set in
     * backPage.
     */
    private static final int REQUEST_CODE_GAME = 1001;

    /**
     * Sent to canReward when no ad could be loaded or shown.
     */
    private static final int CAN_REWARD_NOT_READY = -1;

    /**
     * Sent when the video was closed before onRewarded fired.
     */
    private static final int CAN_REWARD_INCOMPLETE = -2;

    /**
     * Sent once onRewarded has marked the report done.
     */
    private static final int CAN_REWARD_GRANTED = 1;

    private AppCompatActivity activity;

    private LoadingDialogFragment loadingDialog;

    /**
     * The url the fragment first loaded; retry reloads it.
     */
    private String retryUrl;

    /**
     * One field for all requests, so a second ad request overwrites the scene the earlier
     * callbacks will report.
     */
    private String rewardParam;

    private BaseWebView webView;

    private String gameId;

    public LightningGameJsMethod(BaseWebView webView, Activity activity, String retryUrl, String gameId) {
        this.webView = webView;
        // The cast requires the host to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) activity;
        this.retryUrl = retryUrl;
        this.gameId = gameId;
    }

    private void showRewardAd(String rewardParam) {
        ChewaSymbolsDependency_2.LinesNotifyPerformed(activity, "ad_scenes_game_reward_" + gameId);
        this.rewardParam = rewardParam;
        // With no ad ready, a loading dialog covers the load. After 5000 ms it is dismissed if
        // still showing, and since this object is its dismiss listener, that leads to
        // reportRewardFailed. The no-argument Handler uses the current thread's looper, which is
        // the UI thread because every caller runs inside runOnUiThread.
        if (!AdSpinRewardHelper.isAdReady(activity)) {
            showLoadingAndPrepareAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }, 5000L);
        } else {
            playRewardVideo();
        }
    }

    /**
     * Reached when the reward loading dialog closes, whether an ad loaded or the timer fired. A
     * ready ad is played; otherwise another load starts and the page gets -1.
     */
    private void reportRewardFailed() {
        ChewaSymbolsDependency_2.LinesNotifyPerformed(activity, "ad_scenes_game_reward_" + gameId);

        if (!AdSpinRewardHelper.isAdReady(activity)) {
            AdSpinRewardHelper.loadAd(activity);
            webView.loadUrl("javascript:canReward(" + CAN_REWARD_NOT_READY + ",'" + rewardParam + "')");
        } else {
            playRewardVideo();
        }
    }

    private void showLoadingAndPrepareAd() {
        // The dialog is reused across requests. The listener is set again on each call because
        // showLoading replaces the dialog and clears its listener.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment(this);
        }
        loadingDialog.setDismissListener(this);
        loadingDialog.showNow(activity.getSupportFragmentManager(), "Loading");
        AdSpinRewardHelper.loadAd(activity);
        // The listener removes itself after either outcome. On success it dismisses the dialog,
        // which leads to onDismiss finding the ad ready. On failure the dialog stays up until the
        // 5-second timer.
        AdSpinRewardHelper.addListener(new AdLoadListener() {

            @Override
            public void onLoadSuccess(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adInfo, String platType, int errorCode) {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AdSpinRewardHelper.removeListener(this);
            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFailed() {
                AdSpinRewardHelper.removeListener(this);
            }
        });
    }

    private void playRewardVideo() {
        AdSpinRewardHelper.showVideo(activity, "ad_scenes_game_reward_" + gameId, new IAdVideoShowListener() {

            // Created lazily by whichever of onAdShow, onAdVideoStart or onAdClick comes first,
            // and nulled in finishReport. This makes canReward fire at most once per report.
            // Example: show, then rewarded, sends canReward(1); the later close finds report null
            // and returns. Show then close without a reward sends canReward(-2) and the toast.
            private AdReportRequest report;

            // Tells the page whether the reward was earned and reports the ad view
            private void finishReport() {
                if (report.isDone()) {
                    webView.loadUrl("javascript:canReward(" + CAN_REWARD_GRANTED + ",'" + rewardParam + "')");
                } else {
                    webView.loadUrl("javascript:canReward(" + CAN_REWARD_INCOMPLETE + ",'" + rewardParam + "')");
                    ToastHelper.showShortToast(activity, false, "You must watch the whole video to get the reward.");
                }
                // The ad id combines the fixed prefix with the scene. The report is posted to
                // AD_REPORT_PATH and its response is ignored.
                report.setAdId("lightning_" + rewardParam);
                com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, ApiConstants.AD_REPORT_PATH), report,
                        com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2.class, task -> { });
                report = null;
            }

            @Override
            public void onAdClick(String platType, String adId, int errorCode) {
                if (report == null) {
                    report = new AdReportRequest();
                }
                // A click only stamps the time; it never completes the report.
                report.setClickTime(System.currentTimeMillis());
            }

            @Override
            public void onAdClose(String platType, String adId) {
                if (report == null) {
                    return;
                }

                finishReport();
            }

            @Override
            public void onAdShow(String platType, String adId) {
                if (report == null) {
                    report = new AdReportRequest();
                }
                report.setPlatType(platType);
                report.setStartTime(System.currentTimeMillis());
            }

            @Override
            public void onRewarded(String platType, String adId) {
                if (report == null) {
                    return;
                }
                report.setDone(true);
                report.setEndTime(System.currentTimeMillis());

                finishReport();
            }

            @Override
            public void onAdShowFailed(String platType, String adId) {
                // The page gets -1 and no report is created or sent.
                webView.loadUrl("javascript:canReward(" + CAN_REWARD_NOT_READY + ",'" + rewardParam + "')");
            }

            public void onAdVideoStart(String platType, String adId) {
                if (report == null) {
                    report = new AdReportRequest();
                }
                report.setStartTime(System.currentTimeMillis());
                report.setPlatType(platType);
            }
        });
    }

    @JavascriptInterface
    public void backPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Back first walks the WebView's own history. Only on the first page does it
                // finish with result 1001, which differs from the 1002 set by the activity's
                // onBackPressed.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.setResult(REQUEST_CODE_GAME);
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void deBug(String debug) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void getCount() {
        // Reset the play count when the stored date belongs to an earlier day
        long date = StorageFacade.getLong("sp_key_browser_key_game_now_date" + gameId, 0L);
        if (DateUtil.isLaterDay(date, System.currentTimeMillis())) {
            StorageFacade.put("sp_key_browser_key_game_now_date" + gameId, System.currentTimeMillis());
            StorageFacade.put("sp_key_browser_key_game_play_count" + gameId, 0);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int num = StorageFacade.getInt("sp_key_browser_key_game_play_count" + gameId, 0);
                int all = StorageFacade.getInt("sp_key_browser_key_game_play_total_count" + gameId, 10);
                // Remaining plays are the total minus the plays used, clamped at zero. Example:
                // with the default total of 10 and a count of 3, the page gets getMany('7','10');
                // with a count of 12 it gets '0'.
                num = all - num;
                webView.loadUrl("javascript:getMany('" + (num > 0 ? num : 0) + "','" + all + "')");
            }
        });
    }

    @JavascriptInterface
    public void getGameBestScore() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Defaults to 0 when no best score has been saved for this game.
                int score = StorageFacade.getInt("sp_key_browser_play_best_score" + gameId, 0);
                webView.loadUrl("javascript:setGameBestScore('" + score + "')");
            }
        });
    }

    @JavascriptInterface
    public void getGameScore(final int score, final boolean playAd) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreRequest scoreRequest = new ScoreRequest();
                scoreRequest.setGame_id(gameId);
                scoreRequest.setScore(score);
                // playAd is sent as extra_second, and the score is posted to the "game/reward"
                // endpoint.
                scoreRequest.setExtra_second(playAd);
                com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "game/reward"), scoreRequest, GameScoreResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<GameScoreResponse>() {
                    @Override
                    public void onTask(@NonNull Task<GameScoreResponse> response) {
                        try {
                            final GameScoreResponse responseContent = response.getResult();
                            if (responseContent == null) {
                                ToastHelper.showShortToast(activity, false, "error");
                                return;
                            }
                            // Both counts are stored whenever a result body exists, even when the
                            // request itself is not successful, so getCount reflects the server's
                            // numbers.
                            StorageFacade.put("sp_key_browser_key_game_play_count" + gameId, responseContent.getCount());
                            StorageFacade.put("sp_key_browser_key_game_play_total_count" + gameId, responseContent.getTotal_count());
                            if (response.isSuccessful()) {
                                // The reward amount and the success string go into a dialog config
                                // that is handed to CreditDialogManager.
                                com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig builder = new com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig().ThenCiphersStretching(responseContent.getReward())
                                        .SugarLevelsAggregate(String.valueOf(responseContent.getReward())).ThemeGatewayGaussian(activity.getResources().getString(R.string.string_common_success)).ClearColorsDetermine(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                            }
                                        });
                                com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.ParFieldsExpression(activity, builder, 0L);
                                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().YardsWrittenOverhang(responseContent.getReward(), true);
                            } else {
                                // Code 8: the daily reward limit has been reached
                                if (response.getErrorCode() == 8) {
                                    ToastHelper.showShortToast(activity.getApplicationContext(), false, R.string.credit_cat_video_limit_desc);
                                } else {
                                    ToastHelper.showShortToast(activity.getApplicationContext(), false, R.string.unknown_error);
                                }
                            }
                        } catch (Exception exception) {
                            // Any exception while handling the response is only printed, and the
                            // page gets no reply.
                            exception.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void getUserId() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends an empty uid when no user is signed in.
                String userId = AuthManager.getInstance().getUser() != null ? AuthManager.getInstance().getUser().getUid() : "";
                webView.loadUrl("javascript:setUid('" + userId + "')");
            }
        });
    }

    @JavascriptInterface
    public void getVersionCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always answers with the fixed string '1', and the evaluation result is ignored.
                webView.evaluateJavascript("javascript:setversion('1')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses whichever dialog the field currently holds; if that is the reward
                // loading dialog, its listener still starts the reward flow.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the reward loading dialog has this object as listener, because showLoading clears
        // it on its own dialog.
        reportRewardFailed();
    }

    @JavascriptInterface
    public void openNewPage(final String url, final String title, boolean isFullScreen) {
        // The page passes a path that is appended to GAME_URL. Full screen opens
        // GameInfoBrowserActivity with a title; otherwise GamePlayBrowserActivity is opened
        // without one.
        if (isFullScreen) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", ApiConstants.GAME_URL + url);
            bundle.putString("extra_title", title);
            Intent intent = new Intent(activity, GameInfoBrowserActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_CODE_GAME);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", ApiConstants.GAME_URL + url);
            Intent intent = new Intent(activity, GamePlayBrowserActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_CODE_GAME);
        }
    }

    @JavascriptInterface
    public void openVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAd(DEFAULT_SCENE);
            }
        });
    }

    @JavascriptInterface
    public void retry() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(retryUrl);
            }
        });
    }

    @JavascriptInterface
    public void saveGameBestScore(final int score) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores the score as given with no comparison to the saved best, so any
                // comparison must happen in the page.
                StorageFacade.put("sp_key_browser_play_best_score" + gameId, score);
            }
        });
    }

    @JavascriptInterface
    public void showLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the field with a new dialog; clearing its listener keeps its dismissal
                // from starting the reward flow.
                loadingDialog = LoadingDialogFragment.showLoading(activity);
                loadingDialog.setDismissListener(null);
            }
        });
    }

    @JavascriptInterface
    public void openVideoAd(final String scene) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAd(scene);
            }
        });
    }
}
