package com.telsavio.telsavio.listener;

/**
 * Adds shown and dismissed callbacks to the adapter; subclasses must implement both.
 */
public abstract class AdDisplayListener extends AdListenerAdapter{

    public abstract void onAdShown(String adUnitName, String adPlatformType, String adUnitId);

    public abstract void onAdDismissed(String adUnitName, String adPlatformType, String adUnitId);
}
