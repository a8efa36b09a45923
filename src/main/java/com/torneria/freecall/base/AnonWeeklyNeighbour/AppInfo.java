/*
 * Holds the app's version code, version name, package name and channel in one shared instance,
 * created on the first getInstance call. initAppInfo fills the fields; the getters read them and
 * return null or 0 until it has run.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import org.apache.commons.lang3.StringUtils;

/**
 * 保存app的版本号、版本名、包名和渠道信息
 */

public class AppInfo {

    private int versionCode;
    private String versionName;
    private String packageName;
    private String channel;


    public static AppInfo getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Once a non-empty version name is stored, every later call returns without changing anything.
     * A call with an empty or null vName still writes all four fields but leaves that check open,
     * so a later call overwrites them.
     */
    public static void initAppInfo(int vCode, String vName, String pName, String chnl) {
        AppInfo appInfo = AppInfo.getInstance();
        String curVersionName = AppInfo.getInstance().getVersionName();
        if (!StringUtils.isEmpty(curVersionName)) {
            return;
        }
        appInfo.versionCode = vCode;
        appInfo.versionName = vName;
        appInfo.packageName = pName;
        appInfo.channel = chnl;
    }

    public String getChannel() {
        return channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * creates INSTANCE exactly once.
     */
    private static class Holder {
        private static final AppInfo INSTANCE = new AppInfo();
    }
}
