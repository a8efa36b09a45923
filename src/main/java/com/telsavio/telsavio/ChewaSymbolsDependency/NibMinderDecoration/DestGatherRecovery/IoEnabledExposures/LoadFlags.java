/*
 * Wraps one private boolean that starts false and has no accessors.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.IoEnabledExposures;

public class LoadFlags {

    private boolean loaded;
}
