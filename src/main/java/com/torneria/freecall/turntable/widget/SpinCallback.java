/*
 * Hooks for a wheel spin: one called when it starts and one when it ends.
 */
package com.torneria.freecall.turntable.widget;

public interface SpinCallback{
    void onSpinStart();
    void onSpinEnd();
}
