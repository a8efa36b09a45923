/*
 * Builds the About screen in code as a centered vertical column: the app name, the version and an
 * underlined Privacy Policy link that opens the policy page in the in-app browser. openAbout and
 * start both launch it through the shared activity launcher, and the toolbar shows the drawer's
 * About title.
 */
package com.torneria.freecall.supplement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.torneria.freecall.R;
import com.torneria.freecall.browser.BrowserLauncher;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;

/**
 * About screen, opened from the drawer and from the welcome screen's agreement link: the app
 * name and version, and the privacy policy / user agreement page in the in-app browser.
 */
public class AboutActivity extends ToolbarCommonActivity {

    public static void openAbout(Context context) {
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context,
                new Intent(context, AboutActivity.class));
    }

    /**
     * Takes an Activity and only forwards to openAbout.
     */
    public static void start(Activity activity) {
        openAbout(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24 dp in pixels, for example 72 px at density 3.0; the same value pads the root and sets
        // the gap above the link.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(20);
        root.addView(name);

        TextView version = new TextView(this);
        // Prefixes V to the version name, for example 1.2.0 shows as V1.2.0.
        version.setText("V" + AppUtils.getAppVersionName());
        root.addView(version);

        TextView agreement = new TextView(this);
        agreement.setText("Privacy Policy");
        // OR-ing keeps the view's existing paint flags and adds only the underline.
        agreement.setPaintFlags(agreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        agreement.setPadding(0, pad, 0, 0);
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy URL in the app's own browser screen with this title, started
                // from this activity.
                BrowserLauncher.start(AboutActivity.this, ApiConstants.PRIVACY_POLICY_URL, "Privacy Policy");
            }
        });
        root.addView(agreement);

        setContentView(root);
        setToolbarTitle(R.string.drawer_about);
    }
}
