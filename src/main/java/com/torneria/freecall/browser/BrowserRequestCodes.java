/*
 * Holds a single request code constant for the browser screen.
 */
package com.torneria.freecall.browser;

public class BrowserRequestCodes {

    public static final int BROWSER_REQUEST = 1001;
}
