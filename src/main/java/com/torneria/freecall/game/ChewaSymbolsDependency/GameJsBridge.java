/*
 * Lets JavaScript in a game page call back into the app, and each exposed method moves its work
 * onto the activity's UI thread before touching the WebView or dialogs. getPrimaryData runs a
 * token-exchange request, then fills a response with the signed-in uid, the game id and the
 * returned web token. That response is sent back as JSON through the page's getData function.
 * Other entry points send the uid, send a fixed version, show or hide a loading dialog, and reload
 * the base URL. showLoading stores the dialog that hideLoading later dismisses, so the page is
 * expected to call them in that order.
 */
package com.torneria.freecall.game.ChewaSymbolsDependency;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torneria.freecall.base.base.BaseWebView;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.game.server.response.BaseResponse;
import com.torneria.freecall.game.server.response.GamePrimaryResponse;
import com.torneria.freecall.purchase.bean.PurchaseTokenBean;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.network.BaseRequest;

public class GameJsBridge {
    public final String gameId;
    public AppCompatActivity activity;
    public BaseWebView webView;
    private String baseUrl;
    /**
     * Set and read only inside UI-thread runnables, so showLoading and hideLoading never touch it
     * at the same time.
     */
    private LoadingDialogFragment loadingDialog;

    GameJsBridge(BaseWebView webView, Activity activity, String baseUrl, String gameId) {
        this.webView = webView;
        // The cast needs an AppCompatActivity, and any other Activity throws ClassCastException
        // here at construction.
        this.activity = (AppCompatActivity) activity;
        this.baseUrl = baseUrl;
        this.gameId = gameId;
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the ones added for quotes and newlines are not doubled
        // again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    @JavascriptInterface
    public void getPrimaryData() {
        // Bridge calls arrive on a WebView background thread, but loadUrl and dialog work must run
        // on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both objects are created before the request so either branch fills the same
                // response; on failure the data is an empty GamePrimaryResponse with code 0.
                final BaseResponse response = new BaseResponse<GamePrimaryResponse>();
                final GamePrimaryResponse primaryData = new GamePrimaryResponse();
                com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                        com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "exchange_token"),
                        new BaseRequest(), PurchaseTokenBean.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PurchaseTokenBean>() {
                            @Override
                            public void onTask(@NonNull Task<PurchaseTokenBean> task) {
                                if (task.isSuccessful()) {
                                    // If the auth call returns null, an empty uid is sent instead
                                    // of failing.
                                    String uid = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing() != null ? BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().getUid() : "";
                                    primaryData.setUid(uid);
                                    primaryData.setGameId(GameJsBridge.this.gameId);
                                    // The web token comes from the exchange result and is read
                                    // only on success.
                                    primaryData.setWebToken(task.getResult().getWebtoken());
                                    response.setCode(1);
                                    response.setMsg("success");
                                    response.setData(primaryData);
                                } else {
                                    response.setCode(0);
                                    response.setMsg("error");
                                    response.setData(primaryData);
                                    LogUtils.d(task.getErrorMessage());
                                }
                                String jsonStr = GsonUtils.toJson(response);
                                LogUtils.d(jsonStr);
                                // The JSON sits inside a single-quoted literal, so getData
                                // receives a string that the page must parse itself.
                                webView.loadUrl("javascript:getData('" + escapeJs(jsonStr) + "')");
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
                // Uses the same empty-string fallback as getPrimaryData when no user is available.
                String uid = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing() != null ? BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().getUid() : "";
                webView.loadUrl("javascript:setUid('" + escapeJs(uid) + "')");
            }
        });
    }

    @JavascriptInterface
    public void getVersionCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always reports version '1', and the value the script returns is ignored.
                webView.evaluateJavascript("javascript:getversion('1')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void deBug(String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void showLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = LoadingDialogFragment.showLoading(activity);
            }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guards against hideLoading being called before any showLoading.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @JavascriptInterface
    public void retry() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Navigates back to the URL given at construction, which replaces the current
                // page.
                webView.loadUrl(baseUrl);
            }
        });
    }
}
