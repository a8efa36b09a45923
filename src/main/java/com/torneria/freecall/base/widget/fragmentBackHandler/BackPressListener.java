/*
 * Single callback that reports a back press and returns a boolean.
 */
package com.torneria.freecall.base.widget.fragmentBackHandler;

public interface BackPressListener {

    boolean onBackPressed();

}
