/*
 * Bridges the game list and info pages to the app: it opens games in new browser activities, tells
 * the page how many plays are left today, claims pool rewards from game/reward_pool and shows a
 * history dialog. The play counters live in SPUtils under GameBrowserBase keys; getCount resets
 * the daily count when the page reports a new day, and GameAdInterface.getGameScore overwrites
 * both counters from server replies. Work that touches views or the activity is moved to the UI
 * thread, because bridge calls arrive on another thread.
 */
package com.torneria.freecall.game.ChewaSymbolsDependency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.base.BaseWebView;
import com.torneria.freecall.browser.dialog.HistoryDialog;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.util.TimeUtils;
import com.torneria.freecall.game.GameBrowserBase;
import com.torneria.freecall.game.GameInfoBrowserActivity;
import com.torneria.freecall.game.GamePlayBrowserActivity;
import com.torneria.freecall.game.server.request.CreditRequest;
import com.torneria.freecall.game.server.response.GamePoolResponse;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

public class GameJsInterface extends GameJsBridge {

    /**
     * Set only by closePage, and only when there is no WebView history left.
     */
    private static final int RESULT_CODE_CLOSE = 1001;

    public GameJsInterface(BaseWebView webView, Activity activity, String url, String gameId) {

        super(webView, activity, url,  gameId);
    }


    /**
     * Builds the full address by prefixing ApiConstants.GAME_URL. When isCanLoadUrl is true it
     * opens GameInfoBrowserActivity with a title; when false it opens GamePlayBrowserActivity
     * without one. Both start with REQUEST_CODE_BROWSER, so results set by the opened page come
     * back under that code.
     */
    @JavascriptInterface
    public void openNewPage(String url, String title, boolean isCanLoadUrl) {

        if (isCanLoadUrl) {
            Bundle arguments = new Bundle();
            arguments.putString(GameBrowserBase.EXTRA_URL,ApiConstants.GAME_URL+url);
            arguments.putString(GameBrowserBase.EXTRA_TITLE, title);
            Intent intent = new Intent(activity, GameInfoBrowserActivity.class);
            intent.putExtras(arguments);
            activity.startActivityForResult(intent, GameBrowserBase.REQUEST_CODE_BROWSER);

        }
        else {

            Bundle arguments = new Bundle();
            arguments.putString(GameBrowserBase.EXTRA_URL,ApiConstants.GAME_URL+url);
            Intent intent = new Intent(activity, GamePlayBrowserActivity.class);
            intent.putExtras(arguments);
            activity.startActivityForResult(intent, GameBrowserBase.REQUEST_CODE_BROWSER);

        }

    }


    @JavascriptInterface
    public void getCount(final String today) {

        // The stored date and today are parsed as GMT+8 times; when DateUtil.isLaterDay holds for
        // them, today is stored and the play count goes back to 0 before the counts are read.
        if (
                com.torneria.freecall.common.util.DateUtil.isLaterDay(
                        TimeUtils.parseDateGmt8Millis(
                                SPUtils.getInstance()
                                        .getString(GameBrowserBase.SP_KEY_GAME_NOW_DATE)
                        ),
                        TimeUtils.parseDateGmt8Millis(today)
                )
        ) {
            SPUtils.getInstance()
                    .put(GameBrowserBase.SP_KEY_GAME_NOW_DATE, today);
            SPUtils.getInstance()
                    .put(GameBrowserBase.SP_KEY_GAME_PLAY_COUNT, 0);
        }
        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                int count = SPUtils.getInstance()
                        .getInt(GameBrowserBase.SP_KEY_GAME_PLAY_COUNT,0);
                int totalCount = SPUtils.getInstance()
                        .getInt(GameBrowserBase.SP_KEY_GAME_PLAY_TOTAL_COUNT, 10);
                // For example, total 10 and count 3 give 7 free plays; count 12 gives -2, which is
                // sent as 0. With nothing stored, count defaults to 0 and total to 10, so the page
                // gets getMany('10','10').
                int freeCount =  totalCount - count;
                webView.loadUrl("javascript:getMany('" + (freeCount>0?freeCount:0) + "','" + totalCount + "')");

            }
        });


    }

    /**
     * Finishes without setting a result, unlike closePage when it runs out of history.
     */
    @JavascriptInterface
    public void closeFrogPage() {

        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                activity.finish();             }
        });


    }


    @JavascriptInterface
    public void closePage() {

        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // Goes back in WebView history while there is any; otherwise it sets
                // RESULT_CODE_CLOSE and finishes.
                if (webView.canGoBack()){
                    webView.goBack();
                }
                else{
                    activity.setResult(RESULT_CODE_CLOSE);
                    activity.finish();

                }

            }
        });


    }

    /**
     * On code 0 the reward string, for example "30", is parsed as a long and credited, and the
     * page gets succes('true','30'); any other code sends succes('false','0') and logs the task's
     * ChewaSymbolsDependency value.
     */
    @JavascriptInterface
    public void getGamePoolCredit(String id, String time) {
        CreditRequest creditRequest = new CreditRequest(id, time);
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "game/reward_pool"), creditRequest, GamePoolResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<GamePoolResponse>() {
            @Override
            public void KiloTaggingCoalescing(@NonNull Task<GamePoolResponse> task) {
                if (task.KiloTaggingCoalescing() == 0) {
                    String reward = task.IoEnabledExposures().getReward();
                    com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().YardsWrittenOverhang(Long.valueOf(reward), true);
                    webView.loadUrl("javascript:succes('true','" + reward + "')");
                }
                else{
                    webView.loadUrl("javascript:succes('false','0')");
                    LogUtils.d(task.ChewaSymbolsDependency());
                }
            }
        });


    }

    /**
     * The text is applied through a show listener that receives the dialog's TextView, so it must
     * be registered before the dialog is shown.
     */
    private void setDialogText(final HistoryDialog dialog, final String text) {
        dialog.addDialogShowListener(new HistoryDialog.ChewaSymbolsDependency_2() {
            @Override
            public void KiloTaggingCoalescing(TextView textView) {
                textView.setText(text);
            }
        });
    }

    @JavascriptInterface
    public void showHistoryDialog(final String history) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HistoryDialog historyDialog = new HistoryDialog();
                // TextUtils.isEmpty is true for both null and "", so either case displays 0.
                if (TextUtils.isEmpty(history)) {
                    setDialogText(historyDialog, "0");
                } else {
                    setDialogText(historyDialog, history);
                }
                historyDialog.showNow(activity.getSupportFragmentManager(), "dialog");
            }
        });
    }



}
