/*
 * Holds remote configuration parsed by Gson: a refresh delay, credit settings, update prompts, ad
 * settings, task tiers, SIP servers, game entrances, hot regions and a purchase flag. Several
 * getters fill in defaults when the server sends nothing. Some return a constant for a zero value.
 * Others build a list and store it in the field, so the first call changes the object and later
 * calls return that same list. Setters replace fields directly with no checks.
 */
package com.torneria.freecall.common.cloud.server.response;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.cache.BaseCacheBean;
import com.torneria.freecall.common.ad.bean.AdConfig;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CloudConfigResponse extends BaseCacheBean {

    /**
     * Fallback refresh delay of 3600000 ms, which is one hour, used when cloud_update_delay is
     * missing or 0.
     */
    private static final long CLOUD_UPDATE_TIME_INTERVAL_IN_MS = 3600000L;

    @SerializedName("cloud_update_delay")
    private long mCloudUpdateDelayMs;

    @SerializedName("spin_credit_conf")
    private List<Integer> mSpinCreditConf = null;

    @SerializedName("credit_feed")
    private String mCreditFeed;

    @SerializedName("credit_play")
    private String mCreditPlay;

    @SerializedName("credit_clean")
    private String mCreditClean;

    @SerializedName("credit_invite_limit")
    private long mCreditInviteLimit;

    @SerializedName("force_update")
    private int mForceVersion;

    @SerializedName("force_update_desc")
    private List<String> mForceUpdateDescList;

    @SerializedName("suggest_update")
    private int mSuggestVersion;

    @SerializedName("suggest_update_desc")
    private List<String> mSuggestUpdateDescList;

    @SerializedName("link_url")
    private String mUpdateLinkUrl;

    @SerializedName("update_title")
    private String mUpdateTitle;

    @SerializedName("ad_config")
    private AdConfig mTouchAdCloudConfigBean;

    @SerializedName("point_task_info")
    private List<Pair<Integer, Integer>> mPointTaskInfo;

    @SerializedName("sipservers")
    private List<String> mSipServers;

    @SerializedName("game_list_entrance")
    private List<GameEntranceBean> mGameEntranceBeans;

    @SerializedName("hot_regions")
    private List<String> mHotRegionCodes;

    @SerializedName("purchase_show_web")
    private boolean isPurchaseShowWeb;

    public long getCloudUpdateDelayMs() {
        // A zero delay, whether sent or absent, yields the one-hour fallback. For example, 0 gives
        // 3600000 and 600000 gives 600000. Negative values pass through unchanged.
        return mCloudUpdateDelayMs == 0 ? CLOUD_UPDATE_TIME_INTERVAL_IN_MS : mCloudUpdateDelayMs;
    }

    public String getCreditClean() {
        return mCreditClean;
    }

    public String getCreditFeed() {
        return mCreditFeed;
    }

    public long getCreditInviteLimit() {
        // Zero becomes 50000 on each call without being stored, so the field itself stays 0. Any
        // nonzero value, negative ones included, is returned as is.
        return mCreditInviteLimit == 0 ? 50000 : mCreditInviteLimit;
    }

    public String getCreditPlay() {
        return mCreditPlay;
    }

    public List<String> getForceUpdateDescList() {
        return mForceUpdateDescList;
    }

    public int getForceVersion() {
        return mForceVersion;
    }

    /**
     * Creates and keeps an empty list when the key was absent, so callers can iterate or add
     * without a null check; anything added lands in this object.
     */
    public List<GameEntranceBean> getGameEntranceBeans() {
        if (mGameEntranceBeans == null) {
            mGameEntranceBeans = new ArrayList<>();
        }
        return mGameEntranceBeans;
    }

    @NonNull
    public List<String> getHotRegionCodes() {
        // Uses the same lazy empty list as the game entrances, which is what lets the result be
        // marked NonNull.
        if (mHotRegionCodes == null) {
            mHotRegionCodes = new ArrayList<>();
        }
        return mHotRegionCodes;
    }

    public List<Pair<Integer, Integer>> getPointTaskInfo() {
        // Only a null list gets the four default pairs, so an empty list from the server is
        // returned empty. The defaults are kept in the field, so later calls and edits see the
        // same list.
        if (mPointTaskInfo == null) {
            mPointTaskInfo = new ArrayList<>();
            mPointTaskInfo.add(new Pair<>(3, 100));
            mPointTaskInfo.add(new Pair<>(20, 200));
            mPointTaskInfo.add(new Pair<>(35, 500));
            mPointTaskInfo.add(new Pair<>(40, 700));
        }
        return mPointTaskInfo;
    }

    /**
     * No fallback here: the result is null when sipservers is absent.
     */
    public List<String> getSipServers() {
        return mSipServers;
    }

    public List<Integer> getSpinCreditConf() {
        // Unlike the point tasks, both a null and an empty list trigger the eight default entries,
        // which are stored in the field. A server list of any nonzero size is returned unchanged.
        if (mSpinCreditConf == null || mSpinCreditConf.size() == 0) {
            mSpinCreditConf = new ArrayList<>();
            mSpinCreditConf.add(80);
            mSpinCreditConf.add(100);
            mSpinCreditConf.add(0);
            mSpinCreditConf.add(150);
            mSpinCreditConf.add(50);
            mSpinCreditConf.add(-9999);
            mSpinCreditConf.add(200);
            mSpinCreditConf.add(999);
        }
        return mSpinCreditConf;
    }

    public List<String> getSuggestUpdateDescList() {
        return mSuggestUpdateDescList;
    }

    public int getSuggestVersion() {
        return mSuggestVersion;
    }

    public AdConfig getTouchAdCloudConfigBean() {
        return mTouchAdCloudConfigBean;
    }

    public String getUpdateLinkUrl() {
        return mUpdateLinkUrl;
    }

    public String getUpdateTitle() {
        return mUpdateTitle;
    }

    public boolean isPurchaseShowWeb() {
        return isPurchaseShowWeb;
    }

    public void setCloudUpdateDelayMs(long cloudUpdateDelayMs) {
        this.mCloudUpdateDelayMs = cloudUpdateDelayMs;
    }

    public void setCreditClean(String mCreditClean) {
        this.mCreditClean = mCreditClean;
    }

    public void setCreditFeed(String mCreditFeed) {
        this.mCreditFeed = mCreditFeed;
    }

    public void setCreditInviteLimit(long mCreditInviteLimit) {
        // Storing 0 here makes getCreditInviteLimit report 50000 again.
        this.mCreditInviteLimit = mCreditInviteLimit;
    }

    public void setCreditPlay(String mCreditPlay) {
        this.mCreditPlay = mCreditPlay;
    }

    public void setForceUpdateDescList(List<String> mForceUpdateDescList) {
        this.mForceUpdateDescList = mForceUpdateDescList;
    }

    public void setForceVersion(int mForceVersion) {
        this.mForceVersion = mForceVersion;
    }

    public void setGameEntranceBeans(List<GameEntranceBean> mGameEntranceBeans) {
        this.mGameEntranceBeans = mGameEntranceBeans;
    }

    /**
     * Accepts any list as the new value; a null stored here is later replaced by an empty list in
     * getHotRegionCodes.
     */
    public void setHotRegionCodes(@NonNull List<String> hotRegionCodes) {
        this.mHotRegionCodes = hotRegionCodes;
    }

    public void setPurchaseShowWeb(boolean purchaseShowWeb) {
        isPurchaseShowWeb = purchaseShowWeb;
    }

    public void setSipServers(List<String> mSipServers) {
        this.mSipServers = mSipServers;
    }

    /**
     * Setting null or an empty list brings back the defaults on the next getSpinCreditConf call.
     */
    public void setSpinCreditConf(List<Integer> mSpinCreditConf) {
        this.mSpinCreditConf = mSpinCreditConf;
    }

    public void setSuggestUpdateDescList(List<String> mSuggestUpdateDescList) {
        this.mSuggestUpdateDescList = mSuggestUpdateDescList;
    }

    public void setSuggestVersion(int mSuggestVersion) {
        this.mSuggestVersion = mSuggestVersion;
    }

    public void setTouchAdCloudConfigBean(AdConfig mTouchAdCloudConfigBean) {
        this.mTouchAdCloudConfigBean = mTouchAdCloudConfigBean;
    }

    public void setUpdateLinkUrl(String mUpdateLinkUrl) {
        this.mUpdateLinkUrl = mUpdateLinkUrl;
    }

    public void setUpdateTitle(String mUpdateTitle) {
        this.mUpdateTitle = mUpdateTitle;
    }
}
