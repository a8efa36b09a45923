/*
 * Connects a game page in a WebView to native code: the page calls the @JavascriptInterface
 * methods, and the bridge replies by loading "javascript:" URLs that call global page functions
 * such as canReward, getMany, setGameBestScore and setUid. Most handlers move to the UI thread
 * with runOnUiThread, because WebView bridge calls arrive on a background thread and the WebView
 * must be driven from the UI thread. A reward-video request runs playRewardAd, then either
 * showRewardAd directly or a loading dialog whose dismissal (onDismiss) leads to checkRewardAd and
 * then showRewardAd or a not-ready reply. Play counts and best score are kept per game by
 * suffixing gameId onto storage keys, and getGameScore overwrites the counts with the server's
 * values.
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
import com.torneria.freecall.common.ad.bean.AdReportRequest;
import com.torneria.freecall.common.report.biz.UacReport;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.game.GameInfoBrowserActivity;
import com.torneria.freecall.game.GamePlayBrowserActivity;
import com.torneria.freecall.game.server.request.ScoreRequest;
import com.torneria.freecall.game.server.response.GameScoreResponse;
import com.blankj.utilcode.util.SPUtils;
import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.ExtendedAdEventListener;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;

public class GameJsBridge implements DialogInterface.OnDismissListener {

    private BaseWebView webView;

    private AppCompatActivity activity;

    /**
     * Shared by showLoading, hideLoading and the reward flow, so whichever created it last decides
     * which dismiss listener is active.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Reloaded by retry.
     */
    private String baseUrl;

    /**
     * Appended to every storage key and ad scene name, so each game keeps separate counts, scores
     * and ad scenes.
     */
    private String gameId;

    private static final String DEFAULT_REWARD_TYPE = "common";

    /**
     * Set by playRewardAd and echoed back as the second argument of every canReward call, so a
     * later reward request replaces the type an earlier one would report.
     */
    private String rewardType;


    private static final int REQUEST_CODE_BROWSER = 1001;

    private static final int RESULT_REWARDED = 1;

    // 视频未看完
    private static final int REWARD_INCOMPLETE = -2;

    // 广告未就绪
    private static final int REWARD_NOT_READY = -1;


    /**
     * Runs after the loading dialog closes: if the ad is available it is shown, otherwise another
     * load is requested and the page receives canReward(-1, type) at once instead of waiting.
     */
    private void checkRewardAd() {

        ChewaSymbolsDependency_2.LinesNotifyPerformed(activity, "ad_scenes_game_reward_" + gameId);

        boolean hasRewardAd = RewardAdManager.SugarLevelsAggregate(activity);

        if (hasRewardAd) {

            showRewardAd();

        } else {

            RewardAdManager.EchoServiceAuthorities(activity);
            webView.loadUrl("javascript:canReward(" + REWARD_NOT_READY + ",'" + escapeJsString(rewardType) + "')");
        }
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // && binds tighter than ||, so only ASCII letters and digits are kept as they are,
            // plus underscore, hyphen, dot and space; quotes, backslashes and newlines always fall
            // to the escape branch.
            if (Character.isLetterOrDigit(c) && c < 0x80 || c == '_' || c == '-' || c == '.' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Each call creates a fresh anonymous listener with its own adReport, so state from one
     * viewing never leaks into the next.
     */
    private void showRewardAd() {
        RewardAdManager.LeaveVariantResolving(activity, "ad_scenes_game_reward_" + gameId, null, new DestGatherRecovery_2() {

            @Override
            public void DestGatherRecovery(String key, String platformTag, String placeTag) {

                // Either start callback may arrive first, so each creates the report lazily.
                if (adReport == null) {
                    adReport = new AdReportRequest();
                }

                adReport.setStartTime(System.currentTimeMillis());
                adReport.setPlatType(platformTag);
            }

            @Override
            public void KiloTaggingCoalescing(String key, String platformTag, String placeTag, int clickZone) {

                if (adReport == null) {
                    adReport = new AdReportRequest();
                }

                adReport.setClickTime(System.currentTimeMillis());
            }


            // Null means no viewing is in progress or its result was already sent; the two
            // finishing callbacks check this so the page gets at most one canReward per report.
            private AdReportRequest adReport;

            @Override
            public void IoEnabledExposures(String key, String platformTag, String placeTag) {

                if (adReport == null) {
                    adReport = new AdReportRequest();
                }

                adReport.setPlatType(platformTag);
                adReport.setStartTime(System.currentTimeMillis());
            }

            // The only path that marks the report done, so only this callback yields canReward(1,
            // type).
            @Override
            public void NibMinderDecoration(String key, String platformTag, String placeTag) {

                if (adReport == null) {
                    return;
                }

                adReport.setDone(true);
                adReport.setEndTime(System.currentTimeMillis());
                reportResult();
            }


            // Sends canReward with 1 when the report was marked done and -2 otherwise, and shows a
            // toast in the incomplete case.
            private void reportResult() {

                if (adReport.isDone()) {
                    webView.loadUrl("javascript:canReward(1,'" + escapeJsString(rewardType) + "')");
                } else {
                    webView.loadUrl("javascript:canReward(" + REWARD_INCOMPLETE + ",'" + escapeJsString(rewardType) + "')");

                    ToastHelper.showShortToast(activity, false,
                            "You must watch the whole video to get the reward.");
                }

                adReport.setAdId("lightning_" + rewardType);
                // Clearing the report makes any later finishing callback for the same viewing
                // return early.
                adReport = null;
            }

            // Reaching here without the done flag, for example when the viewing ends before the
            // done callback, reports -2.
            @Override
            public void ChewaSymbolsDependency(String key, String platformTag, String placeTag) {

                if (adReport == null) {
                    return;
                }

                reportResult();
            }
        });
    }


    /**
     * Shows the blocking dialog while an ad is requested; closing it in any way triggers onDismiss
     * and so checkRewardAd.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment(this);
        }
        // Set again on every call because showLoading may have reused this field with a null
        // listener.
        loadingDialog.setDismissListener(this);
        loadingDialog.showNow(activity.getSupportFragmentManager(), "Loading");

        RewardAdManager.EchoServiceAuthorities(activity);
        RewardAdManager.LhForwardSedentary(new ExtendedAdEventListener() {


            // The callback receiving loadedAd closes the dialog, which leads through onDismiss to
            // checkRewardAd and the ad, then unregisters this listener so later loads do not close
            // the dialog again.
            @Override
            public void IoEnabledExposures(Context context,
                    com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 loadedAd,
                    String downloadPrefix, int sourceSize) {

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                RewardAdManager.LightBetterReferences(this);
            }

            @Override
            public void ChewaSymbolsDependency() {


            }

            // On failure the listener only unregisters itself; the dialog stays open until the
            // five-second timeout in playRewardAd closes it and checkRewardAd then reports -1.
            @Override
            public void KiloTaggingCoalescing(Context context, String platformTag, String placeTag, int trigger, String failureReason, String errorCode) {

                RewardAdManager.LightBetterReferences(this);
            }
        });
    }


    /**
     * Common entry for both openVideoAd variants; it is called on the UI thread, which the Handler
     * below relies on for its looper.
     */
    private void playRewardAd(String rewardType) {

        ChewaSymbolsDependency_2.LinesNotifyPerformed(activity, "ad_scenes_game_reward_" + gameId);

        // Stored before either branch so every later canReward reply carries this type.
        GameJsBridge.this.rewardType = rewardType;

        if (RewardAdManager.SugarLevelsAggregate(activity)) {

            showRewardAd();

        } else {

            // Shows the loading dialog, then schedules a close after 5000 ms so the page always
            // gets an answer even if no load callback closes it.
            showLoadingDialog();

            // 使用 Handler.postDelayed() 来定时 dismiss
            Handler handler = new Handler();
            Runnable rewardTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // The isShowing check turns the timeout into a no-op when the load callback
                    // already closed the dialog, avoiding a second onDismiss.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            handler.postDelayed(rewardTimeoutRunnable, 5000);
        }
    }


    /**
     * The activity is cast to AppCompatActivity, so passing any other Activity throws
     * ClassCastException here; showLoadingDialog needs its support fragment manager.
     */
    public GameJsBridge(BaseWebView webView, Activity activity, String baseUrl, String gameId) {
        this.webView = webView;
        this.activity = (AppCompatActivity) activity;
        this.baseUrl = baseUrl;
        this.gameId = gameId;
    }


    /**
     * Walks back through WebView history first, and closes the activity with result code 1001 only
     * when there is nothing to go back to.
     */
    @JavascriptInterface
    public void backPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.setResult(1001);
                    activity.finish();
                }
            }
        });
    }

    // 关闭 Activity
    @JavascriptInterface
    public void closePage() {
        // Closes the activity regardless of WebView history and sets no result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void deBug(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    // 获取游戏次数，跨天时重置已玩次数
    @JavascriptInterface
    public void getCount() {

        // This key holds the time of the last daily reset. When DateUtil.isLaterDay reports a
        // later day, the time is refreshed and the stored play count is reset to 0. This part runs
        // on the bridge thread, before the UI-thread reply.
        String countKey = "sp_key_browser_key_game_now_date" + gameId;

        long time = StorageFacade.SlabInsertsYesterday(countKey, 0L);

        boolean refresh = com.torneria.freecall.common.util.DateUtil.isLaterDay(time, System.currentTimeMillis());

        if (refresh) {
            StorageFacade.SkinTraitsChromaticity(countKey, System.currentTimeMillis());
            countKey = "sp_key_browser_key_game_play_count" + gameId;
            StorageFacade.SkinTraitsChromaticity(countKey, 0);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String remainKey = "sp_key_browser_key_game_play_count" + gameId;
                String countKey = "sp_key_browser_key_game_play_total_count" + gameId;

                // Falls back to 0 for the stored play count and 10 for the total when nothing is
                // stored yet.
                int remain = StorageFacade.AnonWeeklyNeighbour(remainKey, 0);
                int count = StorageFacade.AnonWeeklyNeighbour(countKey, 10);

                // The reply is total minus the stored count, clamped at 0. For example, total 10
                // and stored 3 give getMany('7','10'), stored 0 right after a reset gives
                // getMany('10','10'), and stored 12 gives getMany('0','10').
                int playNum = count - remain;
                playNum = playNum > 0 ? playNum : 0;

                webView.loadUrl("javascript:getMany(" + "'" + playNum + "'" + "," + "'" + count + "'" + ")");
            }
        });
    }

    @JavascriptInterface
    public void getGameBestScore() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Same key string that saveGameBestScore writes, but read through SPUtils, with 0
                // when absent.
                String key = "sp_key_browser_play_best_score" + gameId;
                int score = SPUtils.getInstance().getInt(key, 0);
                webView.loadUrl("javascript:setGameBestScore(" + "'" + score + "'" + ")");

            }
        });
    }

    /**
     * Posts the score to the "game/reward" endpoint and handles the reply asynchronously in the
     * callback; nothing is sent back to the page.
     */
    @JavascriptInterface
    public void getGameScore(final int score, final boolean extraSecond) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ScoreRequest request = new ScoreRequest();
                request.setGame_id(gameId);
                request.setScore(score);
                request.setExtra_second(extraSecond);

                com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                        com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(
                                com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "game/reward"),
                        request,
                        GameScoreResponse.class,
                        new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<GameScoreResponse>() {

                            @Override
                            public void KiloTaggingCoalescing(@NonNull com.bribeza.base.AnonWeeklyNeighbour.Task<GameScoreResponse> task) {
                                try {
                                    GameScoreResponse response = task.IoEnabledExposures();
                                    // A missing response body shows a generic toast and leaves the
                                    // stored counts untouched.
                                    if (response == null) {
                                        ToastHelper.showShortToast(activity, false, "error");
                                        return;
                                    }

                                    // The server's count and total overwrite the local values
                                    // before the success check, so getCount reflects them whatever
                                    // branch follows.
                                    String countKey = "sp_key_browser_key_game_play_count" + gameId;
                                    String totalKey = "sp_key_browser_key_game_play_total_count" + gameId;

                                    StorageFacade.SkinTraitsChromaticity(countKey, response.getCount());
                                    StorageFacade.SkinTraitsChromaticity(totalKey, response.getTotal_count());

                                    // On success the credit dialog is built and shown with the
                                    // reward from the response, and the credit success report is
                                    // sent.
                                    if (task.PickSpecialBaselines()) {

                                        com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig dialog = new com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig()
                                                .ThenCiphersStretching(task.IoEnabledExposures().getReward())
                                                .SugarLevelsAggregate(String.valueOf(task.IoEnabledExposures().getReward()))
                                                .ThemeGatewayGaussian(activity.getResources().getString(R.string.string_common_success))
                                                .ClearColorsDetermine(new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialog) {
                                                    }
                                                });

                                        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.ParFieldsExpression(activity, dialog, 0L);
                                        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().YardsWrittenOverhang(task.IoEnabledExposures().getReward(),
                                                true);

                                        UacReport.reportCreditSuccess(9);
                                    } else if (task.KiloTaggingCoalescing() == 8) {
                                        // Status 8 gets its own message; every other failure falls
                                        // to the unknown-error toast below.
                                        ToastHelper.showShortToast(activity.getApplicationContext(), false,
                                                R.string.credit_cat_video_limit_desc);

                                    } else {
                                        ToastHelper.showShortToast(activity.getApplicationContext(), false,
                                                R.string.unknown_error);
                                    }

                                } catch (Exception e) {
                                    // Any exception while handling the response is only printed,
                                    // so the page gets no reply.
                                    e.printStackTrace();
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

                // Stays empty when no user is found, so the page receives setUid('').
                String uid = "";
                BaseAuthManager.KiloTaggingCoalescing authManager = BaseAuthManager.KiloTaggingCoalescing;
                if (authManager.KiloTaggingCoalescing() != null) {
                    uid = authManager.KiloTaggingCoalescing().getUid();
                }


                webView.loadUrl("javascript:setUid(" + "'" + escapeJsString(uid) + "'" + ")");
            }
        });
    }

    @JavascriptInterface
    public void getVersionCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Always reports the fixed value '1'; the result of the evaluation is ignored.
                webView.evaluateJavascript("javascript:setversion('1')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }

    // 隐藏加载框
    @JavascriptInterface
    public void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses without an isShowing check; if the reward flow's listener is set, this
                // also triggers checkRewardAd.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Every close of a dialog that has this bridge as listener continues the reward flow: load
     * callback, timeout or hideLoading.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        checkRewardAd();
    }

    @JavascriptInterface
    public void openNewPage(String url, String title, boolean show_top_bar) {

        // Both branches prefix ApiConstants.GAME_URL onto the relative url and use request code
        // 1001; only the top-bar branch passes a title. This runs on the bridge thread without
        // runOnUiThread.
        if (show_top_bar) {

            Bundle bundle = new Bundle();
            bundle.putString("extra_url", com.torneria.freecall.common.DestGatherRecovery.ApiConstants.GAME_URL + url);
            bundle.putString("extra_title", title);

            Intent intent = new Intent(activity, GameInfoBrowserActivity.class);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, REQUEST_CODE_BROWSER);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", com.torneria.freecall.common.DestGatherRecovery.ApiConstants.GAME_URL + url);

            Intent intent = new Intent(activity, GamePlayBrowserActivity.class);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, REQUEST_CODE_BROWSER);
        }
    }

    // 观看视频，默认 common 类型奖励
    @JavascriptInterface
    public void openVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Without an argument the reward type is "common".
                playRewardAd(DEFAULT_REWARD_TYPE);
            }
        });
    }

    // 重试加载
    @JavascriptInterface
    public void retry() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reloads the start page given to the constructor, discarding the current page
                // state.
                webView.loadUrl(baseUrl);
            }
        });
    }

    // 本地存储游戏最高分
    @JavascriptInterface
    public void saveGameBestScore(final int score) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores the given score without comparing it to the stored best.
                String key = "sp_key_browser_play_best_score" + gameId;
                StorageFacade.SkinTraitsChromaticity(key, score);
            }
        });
    }

    // 显示加载框
    @JavascriptInterface
    public void showLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is cleared so that closing a loader the page asked for does not
                // start checkRewardAd; showLoadingDialog sets it again when it reuses this dialog.
                loadingDialog = LoadingDialogFragment.showLoading(activity);
                loadingDialog.setDismissListener(null);
            }
        });
    }

    // 观看视频，按 rewardType 区分奖励类型
    @JavascriptInterface
    public void openVideoAd(final String rewardType) {
        // Passes the page's type through unchanged; it reaches JS only through escapeJsString.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playRewardAd(rewardType);
            }
        });
    }
}
