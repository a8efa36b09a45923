/*
 * Decides from the version thresholds in CloudConfigManager's current config whether to show a
 * forced or a suggested update dialog. The suggested dialog is also gated by a stored timestamp,
 * and both are shown on the constructor's FragmentManager.
 */
package com.torneria.freecall.common.NibMinderDecoration;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.common.cloud.ui.VersionDialogFragment;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.List;

public class VersionUpdateChecker {

    public static final String SP_KEY_LAST_SUGGEST_SHOW_TIME = "sp_key_version_last_suggest_show_time";
    private FragmentManager fragmentManager = null;

    public VersionUpdateChecker(@NonNull FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }

    /**
     * Reads the last-shown time, 0 if unset, and leaves the day comparison to
     * DateUtil.isEarlierDay. This class never writes the key.
     */
    private boolean shouldShowSuggest() {
        long last = StorageFacade.getLong(SP_KEY_LAST_SUGGEST_SHOW_TIME, 0L);
        return com.torneria.freecall.common.util.DateUtil.isEarlierDay(System.currentTimeMillis(), last);
    }

    private void showDialog(boolean isForce, String title, List<String> descList, String linkUrl) {
        VersionDialogFragment fragment = new VersionDialogFragment();
        fragment.configure(isForce, title, descList, linkUrl);
        // showNow commits immediately and throws IllegalStateException if the FragmentManager's
        // state is already saved.
        fragment.showNow(fragmentManager, "version");
    }

    public void check() {
        int nowCode = com.torneria.freecall.BuildInfo.VERSION_CODE;
        // The check is inclusive: with VERSION_CODE 42, a force version of 42 forces the update.
        // The return then prevents the suggest branch from opening a second dialog.
        if (CloudConfigManager.getInstance().getConfig().getForceVersion() >= nowCode) {
            showDialog(true, CloudConfigManager.getInstance().getConfig().getUpdateTitle(),
                    CloudConfigManager.getInstance().getConfig().getForceUpdateDescList(),
                    CloudConfigManager.getInstance().getConfig().getUpdateLinkUrl());
            return;
        }
        if (CloudConfigManager.getInstance().getConfig().getSuggestVersion() >= nowCode) {
            if (shouldShowSuggest()) {
                showDialog(false, CloudConfigManager.getInstance().getConfig().getUpdateTitle(),
                        CloudConfigManager.getInstance().getConfig().getSuggestUpdateDescList(),
                        CloudConfigManager.getInstance().getConfig().getUpdateLinkUrl());
            }
        }
    }


}
