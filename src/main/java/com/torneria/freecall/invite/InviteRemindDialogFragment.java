/*
 * Shows a reminder dialog that cannot be cancelled and invites the user to invite friends. Its two
 * texts are filled from the cloud config's invite credit limit. bindViews wires the close and
 * invite buttons and finds the two text views. It then starts observing the cloud config and
 * stores the current time as the last show time. The invite button opens the invite flow tagged
 * "invite_remind" and then dismisses the dialog.
 */
package com.torneria.freecall.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.ui.widget.AbstractCustomDialogFragment;
import com.torneria.freecall.common.cloud.mvvm.CloudConfigViewModel;

public class InviteRemindDialogFragment extends AbstractCustomDialogFragment {


    private TextView inviteInfoView;

    private TextView remindDescView;

    public InviteRemindDialogFragment() {
        // Set in the constructor so back presses and outside touches do not dismiss the dialog.
        // The close image and the invite button call dismiss.
        setCancelable(false);
    }

    private void initData() {
        // This is written each time the views are bound, so the stored value records when the
        // dialog was last shown.
        StorageFacade.put("sp_key_invite_invite_remain_last_show_ts", System.currentTimeMillis());
    }

    private void initObserver() {
        CloudConfigViewModel cloudConfigViewModel = ViewModelProviders.of(this).get(CloudConfigViewModel.class);
        cloudConfigViewModel.getCloudConfigLiveData().observe(this, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                // Both texts use the same credit limit value. A null response leaves the layout's
                // own text in place.
                if (null != cloudConfigResponse) {
                    String s = getResources().getString(R.string.credit_page_invite_friend,
                            String.valueOf(cloudConfigResponse.getCreditInviteLimit()));
                    inviteInfoView.setText(s);

                    String desc = getResources().getString(R.string.invite_remind_info,
                            String.valueOf(cloudConfigResponse.getCreditInviteLimit()));
                    remindDescView.setText(desc);
                }
            }
        });
    }

    @Override
    public void bindViews() {
        findViewById(R.id.img_invite_remind_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_invite_remind_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteHelper.openInvite(getActivity(), "invite_remind");
                dismiss();
            }
        });
        this.inviteInfoView = (TextView) findViewById(R.id.tv_invite_info);
        this.remindDescView = (TextView) findViewById(R.id.tv_invite_remind_desc);

        initObserver();
        initData();
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_remind, null);
    }
}
