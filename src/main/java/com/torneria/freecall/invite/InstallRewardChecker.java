/*
 * Claims the reward for an install that came in through another user's invite code.
 * claimInstallReward runs its checks in order: complete profile, install reward not yet finished,
 * a stored invite code, and a bound phone. Any failed check returns without doing anything.
 * Otherwise it observes the invite view model's secondary events and sends the stored code through
 * LeaveVariantResolving. The observer shows the reward dialog on success and writes the stored
 * flag "sp_key_invite_install_reward_invited_finish".
 */
package com.torneria.freecall.invite;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.common.auth.AuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.credit.CreditInviteRewardDialog;
import com.torneria.freecall.common.invite.response.InviteCredit;
import com.torneria.freecall.invite.viewmodel.InviteInfoViewModel;

public class InstallRewardChecker {

    public void claimInstallReward(FragmentActivity activity) {
        if (AuthManager.getInstance().isProfileIncomplete()) {
            return;
        }

        if (InviteHelper.isInviteRewardFinished()) {
            return;
        }

        String inviteCode = StorageFacade.getString("sp_key_invite_install_by_invite_code",
                "");
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }

        // A missing user counts as new, and so does a user whose profile has no bound phone. New
        // users are skipped.
        boolean isNewUser = true;
        User user = AuthManager.getInstance().getUser();
        if (null != user) {
            isNewUser = !AuthManager.getInstance().getProfile().isPhoneBound();
        }

        if (isNewUser) {
            return;
        }

        InviteInfoViewModel inviteV2ViewModel = ViewModelProviders.of(activity).get(InviteInfoViewModel.class);
        // The observer is registered before the request at the end is sent, and it is bound to the
        // activity's lifecycle.
        inviteV2ViewModel.getSecondaryEventsLiveData().observe(activity, new Observer<Task<InviteCredit>>() {
            @Override
            public void onChanged(Task<InviteCredit> response) {
                int code = response.getErrorCode();
                if (code == 0) {
                    InviteCredit inviteV2Response = response.getResult();
                    if (null != inviteV2Response) {
                        long points = inviteV2Response.getInviteCredit();
                        CreditInviteRewardDialog.showInviteReward(activity, points);
                    }
                    StorageFacade.put("sp_key_invite_install_reward_invited_finish", true);
                } else {
                    // Error codes 31, 32, 33 and 35 set the finish flag just as success does. Any
                    // other code leaves the flag unset.
                    switch (code) {
                        case 31:
                        case 32:
                        case 33:
                        case 35:
                            StorageFacade.put("sp_key_invite_install_reward_invited_finish", true);
                            break;
                        default:
                            return;
                    }
                }
            }});
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().LeaveVariantResolving(activity, inviteCode);
    }
}
