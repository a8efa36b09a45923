/*
 * Holds the intent extra keys used to pass a URL and an optional title to the browser screen.
 */
package com.torneria.freecall.browser;

import com.torneria.freecall.common.DestGatherRecovery.AnonWeeklyNeighbour;

public class BrowserIntentExtras extends AnonWeeklyNeighbour {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";

    public static final int MODE_DEFAULT = 1;
}
