/*
 * Logs lucky card and spin events through AnalyticsHelper.logEvent. Card play, result and show
 * events all use ud_lucky_card with ud_open_source plus their own keys, so the keys present tell
 * the three apart. logSpin instead sends ud_lucky_spin with the unprefixed open_source and
 * spin_action keys. The nested code classes hold int values, such as open sources 1 to 5 and play
 * results 1 to 4. Context is marked @NonNull and is never checked, so callers must not pass null.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class LuckyCardReporter {

  public static void logCardPlay(@NonNull Context context,
      int openSource, int actionCode) {
    Bundle bundle = new Bundle();
    bundle.putInt(LuckyCardKeys.UD_OPEN_SOURCE, openSource);
    // Only ud_play_action is added, with no result or info key, which is what marks this as a play
    // event.
    bundle.putInt(LuckyCardKeys.UD_PLAY_ACTION, actionCode);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        EventNames.UD_LUCKY_CARD, bundle);
  }


  public static void logCardResult(@NonNull Context context,
      int openSource, int playResult, int playInfo) {
    Bundle bundle = new Bundle();
    bundle.putInt(LuckyCardKeys.UD_OPEN_SOURCE, openSource);
    // playResult and playInfo are sent together under ud_play_result and ud_play_info in the same
    // ud_lucky_card event.
    bundle.putInt(LuckyCardKeys.UD_PLAY_RESULT, playResult);
    bundle.putInt(LuckyCardKeys.UD_PLAY_INFO, playInfo);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        EventNames.UD_LUCKY_CARD, bundle);
  }

  private @interface EventNames {

    String UD_LUCKY_CARD = "ud_lucky_card";
    String UD_LUCKY_SPIN = "ud_lucky_spin";
  }

  public static void logSpin(@NonNull Context context, int openSource,
      int spinAction) {
    Bundle bundle = new Bundle();
    // Uses OPEN_SOURCE ("open_source") rather than UD_OPEN_SOURCE, so spin events and card events
    // carry the source under different parameter names.
    bundle.putInt(LuckyCardKeys.OPEN_SOURCE, openSource);
    bundle.putInt(LuckyCardKeys.SPIN_ACTION, spinAction);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        EventNames.UD_LUCKY_SPIN, bundle);
  }

  public static void logCardShow(@NonNull Context context, int openSource) {
    Bundle bundle = new Bundle();
    bundle.putInt(LuckyCardKeys.UD_OPEN_SOURCE, openSource);
    // The show flag is always CardShowCodes.CODE_1 (1); this method cannot report any other value.
    bundle
        .putInt(LuckyCardKeys.UD_LUCKY_CARD_SHOW, CardShowCodes.CODE_1);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        EventNames.UD_LUCKY_CARD, bundle);
  }

  public static class LuckyCardKeys
      extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {

    public static final String UD_OPEN_SOURCE = "ud_open_source";
    /**
     * SPIN_ACTION, OPEN_SOURCE and UD_PLAY_INFO are package-private, so code outside this package
     * cannot reference them, while the other keys are public.
     */
    static final String SPIN_ACTION = "spin_action";
    static final String OPEN_SOURCE = "open_source";
    public static final String UD_PLAY_ACTION = "ud_play_action";
    public static final String UD_PLAY_RESULT = "ud_play_result";
    public static final String UD_LUCKY_CARD_SHOW = "ud_lucky_card_show";
    static final String UD_PLAY_INFO = "ud_play_info";

  }

  /**
   * Has no members; the four code classes extend it only as a shared parent type.
   */
  private static abstract class LuckyCardBase {


  }

  public static class OpenSourceCodes extends LuckyCardBase {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;

  }

  public static class PlayResultCodes extends LuckyCardBase {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
  }

  public static class ToggleCodes extends LuckyCardBase {

    public static final int CODE_1 = 1;
    public static final int CODE_0 = 0;
  }

  public static class CardShowCodes extends LuckyCardBase {

    static final int CODE_1 = 1;
  }

}
