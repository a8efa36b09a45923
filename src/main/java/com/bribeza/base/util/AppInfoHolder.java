/*
 * Lazily created singleton that holds version code, version name, package name and channel; init
 * fills it once and the getters read it.
 */
package com.bribeza.base.util;

import org.apache.commons.lang3.StringUtils;

public class AppInfoHolder {
    private String versionName;
    private int versionCode;
    private String packageName;
    private String channel;

    /**
     * Once a non-empty version name is stored, later calls return early and cannot overwrite any
     * field. A call with an empty or null version name leaves the holder open to a later init.
     */
    public static void init(int versionCode, String versionName, String appPkgName, String cnl){
        AppInfoHolder holder = AppInfoHolder.getInstance();
        if(!StringUtils.isEmpty(AppInfoHolder.getInstance().getVersionName())){
            return;
        }

        holder.versionCode = versionCode;
        holder.versionName = versionName;

        holder.packageName = appPkgName;

        holder.channel = cnl;
    }


    public static AppInfoHolder getInstance(){
        return Holder.INSTANCE;
    }

    public String getChannel(){
        return this.channel;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getVersionName(){
        return versionName;
    }

    public int getVersionCode(){
        return versionCode;
    }

    /**
     * The nested class creates the instance only when getInstance first runs, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class Holder{
        private static final AppInfoHolder INSTANCE = new AppInfoHolder();
    }
}
