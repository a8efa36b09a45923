/*
 * Single-method callback interface for a click that carries no arguments.
 */
package com.torneria.freecall.shortvideo.SlabInsertsYesterday;

public interface OnVideoClickListener {
    void onClick();
}
