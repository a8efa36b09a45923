/*
 * Logs app events to Facebook's AppEventsLogger: ad clicks and impressions tagged with an ad_type,
 * app activation, level and achievement events, spent credits, and purchases. Each method creates
 * a new logger from the given Context, builds any parameters and logs one event. Each method also
 * catches every Throwable and prints its stack trace, so no failure reaches the caller. Event
 * names come from EventNames, except in logPurchase, which uses the SDK constant
 * EVENT_NAME_PURCHASED.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

public class FacebookEventReporter {

  /** log广告点击打点 */
  public static void logAdClick(Context context, String adType) {
    // The try also wraps logger creation, so an exception from newLogger is swallowed the same way
    // as one from logEvent.
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(context);
      Bundle params = new Bundle();
      // The same "ad_type" key is used by logAdImpression, so clicks and impressions can be split
      // by ad type.
      params.putString("ad_type", adType);
      logger.logEvent(EventNames.ADS_CLICK, params);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /** log广告展示打点 */
  public static void logAdImpression(Context context, String adType) {
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(context);
      Bundle params = new Bundle();
      params.putString("ad_type", adType);
      logger.logEvent(EventNames.ADS_IMPRESSION, params);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /** log激活app打点 */
  public static void logAppActivate(Context context) {
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(context);
      logger.logEvent(EventNames.ACTIVATE_APP);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /** log level 变化打点 */
  public static void logLevelAchieved(Context context) {
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(context);
      logger.logEvent(EventNames.LEVEL_ACHIEVED);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /** log purchase完成成功打点 */
  public static void logPurchase(Context context, String contentType, double valueToSum) {
    try {
      Bundle parameter = new Bundle();
      // The currency is fixed at USD, so valueToSum must already be in US dollars for the reported
      // total to be right.
      parameter.putString("fb_currency", "USD");
      parameter.putString("fb_content_type", contentType);
      parameter.putString("fb_content",
          "[{\"id\": \"1234\", \"quantity\": 2}, {\"id\": \"5678\", \"quantity\": 1}]");
      // valueToSum is passed as the event's numeric value, separate from the parameter Bundle.
      AppEventsLogger.newLogger(context)
          .logEvent(
              AppEventsConstants.EVENT_NAME_PURCHASED,
              valueToSum,
              parameter);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /** log消耗credits打点 */
  public static void logSpentCredits(Context context) {
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(context);
      logger.logEvent(EventNames.SPENT_CREDITS);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /** log 完成任务打点 */
  public static void logAchievementUnlocked(Context context) {
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(context);
      logger.logEvent(EventNames.ACHIEVEMENT_UNLOCKED);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  public static class EventNames {

    /**
     * These two names lack the fb_mobile_ prefix that the other four carry.
     */
    public static final String ADS_CLICK = "AdClick";
    public static final String ADS_IMPRESSION = "AdImpression";
    public static final String ACTIVATE_APP = "fb_mobile_activate_app";
    public static final String LEVEL_ACHIEVED = "fb_mobile_level_achieved";
    public static final String SPENT_CREDITS = "fb_mobile_spent_credits";
    public static final String ACHIEVEMENT_UNLOCKED = "fb_mobile_achievement_unlocked";
  }
}
