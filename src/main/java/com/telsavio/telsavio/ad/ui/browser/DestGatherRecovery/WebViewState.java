/*
 * Bundles the state for one browser view: a tag, the launch URL, an AdTaskInfo, an
 * android.os.Message and three LiveData holders for progress, title and URL. Each LiveData starts
 * as its own instance with no value, so observers get nothing until one is posted.
 */
package com.telsavio.telsavio.ad.ui.browser.DestGatherRecovery;

import android.os.Message;

import androidx.lifecycle.MutableLiveData;

public class WebViewState {
    private String tag = null;
    private String launchUrl = null;
    private AdTaskInfo adTaskInfo = null;
    /**
     * Null until setLaunchMsg is called; the getter returns the stored reference itself.
     */
    private Message launchMsg = null;
    /**
     * Replacing a LiveData through its setter does not move observers across, so anything still
     * watching the old instance stops getting updates. Subscribe after any replacement.
     */
    private MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private MutableLiveData<String> urlLiveData = new MutableLiveData<>();

    public void setLaunchMsg(Message launchMsg) {
        this.launchMsg = launchMsg;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public void setAdTaskInfo(AdTaskInfo adTaskInfo) {
        this.adTaskInfo = adTaskInfo;
    }

    public AdTaskInfo getAdTaskInfo() {
        return adTaskInfo;
    }

    public Message getLaunchMsg() {
        return launchMsg;
    }

    public void setUrlLiveData(MutableLiveData<String> urlLiveData) {
        this.urlLiveData = urlLiveData;
    }

    public void setProgressLiveData(MutableLiveData<Integer> progressLiveData) {
        this.progressLiveData = progressLiveData;
    }

    public MutableLiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public MutableLiveData<String> getUrlLiveData() {
        return urlLiveData;
    }

    public void setTitleLiveData(MutableLiveData<String> titleLiveData) {
        this.titleLiveData = titleLiveData;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }
}
