package com.torneria.freecall.shortvideo.player.utils;

/**
 * A callback without arguments.
 */
public interface VideoCallback
{
    /**
     * Called with no arguments, so any context must come from the implementer.
     */
    void call();
}
