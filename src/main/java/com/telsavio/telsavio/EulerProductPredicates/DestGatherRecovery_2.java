/*
 * Three no-argument callback methods that every implementer must provide.
 */
package com.telsavio.telsavio.EulerProductPredicates;

public interface DestGatherRecovery_2 {

    void ChewaSymbolsDependency();

    void IoEnabledExposures();

    void KiloTaggingCoalescing();
}
