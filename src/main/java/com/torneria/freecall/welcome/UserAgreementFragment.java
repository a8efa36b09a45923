/*
 * Dialog fragment that shows the privacy policy page in a WebView and records the user's
 * agreement. bindViews wires the agree button, then sets up the WebView and loads the policy URL.
 * Pressing agree calls the optional listener, stores a true flag under a storage key and
 * dismisses. The pause, resume, hidden and destroy overrides pass lifecycle changes to the WebView
 * and release it when the fragment is destroyed.
 */
package com.torneria.freecall.welcome;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseWebView;
import com.torneria.freecall.browser.BrowserChromeClient;
import com.torneria.freecall.browser.BrowserWebHelper;
import com.torneria.freecall.browser.BrowserWebViewClient;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.ui.widget.AbstractCustomDialogFragment;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

public class UserAgreementFragment extends AbstractCustomDialogFragment {

    /**
     * Used when Android recreates the fragment; mAgreeListener is then null, so agreeing only
     * stores the flag and dismisses.
     */
    public UserAgreementFragment() {
        setCancelable(true);
    }

    public UserAgreementFragment(AgreeListener agreeListener) {
        this.mAgreeListener = agreeListener;
        setCancelable(true);
    }

    public interface AgreeListener {
        void onAgree();
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_agreement, null);
    }

    private AgreeListener mAgreeListener;
    private BaseWebView mWebView;

    /**
     * Nulling the field after destroy makes later lifecycle callbacks skip the WebView.
     */
    private void clearWebView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void initWebView() {
        // If the lookup or setup throws, the error is printed and the dialog stays open; mWebView
        // may then be null, which loadUrl and the lifecycle methods check.
        try {
            mWebView = (BaseWebView) findViewById(R.id.webview_user_agreement);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setVerticalScrollBarEnabled(true);
            mWebView.setHorizontalScrollBarEnabled(false);
            BrowserWebHelper.setupWebView(mWebView, new BrowserWebViewClient(getContext()), new BrowserChromeClient());
        } catch (Throwable t ) {
            t.printStackTrace();
        }
    }

    private void loadUrl(String url) {
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl(url);
    }

    public static DialogFragment show(FragmentManager fm, AgreeListener agreeListener) {
        DialogFragment dialogFragment = new UserAgreementFragment(agreeListener);
        // showNow commits the transaction at once, so the fragment is attached when this returns;
        // the tag is the class's simple name.
        dialogFragment.showNow(fm, UserAgreementFragment.class.getSimpleName());
        return dialogFragment;
    }

    @Override
    public void bindViews() {
        findViewById(R.id.btn_agree_user_agreement).setOnClickListener(v -> {
            // The listener runs before the flag is stored, so it sees the stored value as it was
            // before this click.
            if (null != mAgreeListener) {
                mAgreeListener.onAgree();
            }
            StorageFacade.put("sp_key_base_user_did_agree_user_agreement", Boolean.TRUE);
            dismiss();
        });
        initWebView();
        loadUrl(ApiConstants.PRIVACY_POLICY_URL);
    }

    @Override
    public boolean getCancelable() {
        return false;
    }

    @Override
    public void onDestroy() {
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mWebView == null) {
            return;
        }
        // Hiding pauses the WebView and showing resumes it, matching onPause and onResume.
        if (hidden) {
            mWebView.onPause();
        } else {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        // The WebView resumes before super.onResume, while onPause pauses it after super.onPause.
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }
}
