package com.torneria.freecall.common.DestGatherRecovery;

/**
 * Base of the intent-extra key holders (BrowserIntentExtras extends it); the keys live in the
 * subclasses and none is read through this class.
 */
public class AnonWeeklyNeighbour {
}
