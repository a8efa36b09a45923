/*
 * Declares an empty public class with no fields or methods.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.IoEnabledExposures;

public class Placeholder {
}
