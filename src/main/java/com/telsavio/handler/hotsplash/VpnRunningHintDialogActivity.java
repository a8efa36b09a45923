/*
 * Shows a dialog-style screen saying whether ConnectState reports a connection, with one button
 * that hands off to IoEnabledExposures_2.BsFindingAttachments and then closes. showVpnRunningHint
 * launches it from the Application. onCreate sets the window flag and layout, then bindStatus
 * picks the texts from ConnectState.IoEnabledExposures().
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsavio.handler.ConnectState;
import com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2;
import com.telsavio.handler.NibMinderDecoration_2;
import com.telsavio.handler.R;

public class VpnRunningHintDialogActivity extends Activity {

    /**
     * Started from the Application context, hence FLAG_ACTIVITY_NEW_TASK; any failure is printed
     * and swallowed.
     */
    public static void showVpnRunningHint(Application application) {
        try {
            Intent i;
            i = new Intent(application.getApplicationContext(), VpnRunningHintDialogActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindStatus() {
        // Both views must exist in whichever layout onCreate chose, since they are used without
        // null checks.
        TextView msgTv = findViewById(R.id.dialog_vpn_running_status_start_msg);
        TextView btnTv = findViewById(R.id.dialog_vpn_running_status_start_btn);
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with this activity and the scene name before finish, so it runs while the
                // activity is still open.
                IoEnabledExposures_2.BsFindingAttachments(VpnRunningHintDialogActivity.this,
                        "ad_scenes_hot_enter", null);
                finish();
            }
        });
        boolean isConnected = ConnectState.IoEnabledExposures();
        if (isConnected) {
            // The message strings are format patterns; the app name fills their argument.
            msgTv.setText(String.format(getResources().getString(R.string.dialog_switch_msg_connected), getResources().getString(R.string.app_name_str)));
            btnTv.setText(R.string.dialog_switch_btn_connected);
        } else {
            msgTv.setText(String.format(getResources().getString(R.string.dialog_switch_msg_stopped), getResources().getString(R.string.app_name_str)));
            btnTv.setText(R.string.dialog_switch_btn_stopped);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A positive id in NibMinderDecoration_2.IoEnabledExposures replaces the default dialog
        // layout.
        if (NibMinderDecoration_2.IoEnabledExposures > 0) {
            setContentView(NibMinderDecoration_2.IoEnabledExposures);
        } else {
            setContentView(R.layout.dialog_vpn_running_hint);
        }
        bindStatus();
    }

    @Override
    public void onBackPressed() {
        /** Do nothing */
    }
}
