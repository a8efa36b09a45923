/*
 * Subclass of ChewaSymbolsDependency_2 in which every override gives a fixed answer. These answers
 * are constant booleans, ints and strings, a null list and a one-entry list. The void methods
 * either do nothing or always throw. No state is kept, so each call returns the same value, or a
 * fresh list with the same contents.
 */
package com.torneria.freecall;

import IoEnabledExposures.PickSpecialBaselines.KiloTaggingCoalescing.KiloTaggingCoalescing.NibMinderDecoration.KiloTaggingCoalescing_2;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Configuration of BlockCanary.
 */
public class BlockCanaryConfig
        extends IoEnabledExposures.PickSpecialBaselines.KiloTaggingCoalescing.KiloTaggingCoalescing.ChewaSymbolsDependency_2 {

    @Override
    public boolean PickSpecialBaselines() {
        return false;
    }

    @Override
    public int AnonWeeklyNeighbour() {
        return 500;
    }

    @Override
    public int ParFieldsExpression() {
        return -1;
    }

    /**
     * Delegates to AnonWeeklyNeighbour rather than repeating 500, so a subclass that overrides
     * that method changes this result too.
     */
    @Override
    public int EulerProductPredicates() {
        return AnonWeeklyNeighbour();
    }

    @Override
    public boolean ChewaSymbolsDependency() {
        return true;
    }

    /**
     * Returns null, not an empty list, so a caller that iterates the result without a null check
     * gets a NullPointerException.
     */
    @Override
    public List<String> KiloTaggingCoalescing() {
        return null;
    }

    /**
     * Empty body: the context and blockInfo passed in are ignored.
     */
    @Override
    public void SizeSwahiliIncorrect(Context context, KiloTaggingCoalescing_2 blockInfo) {
    }

    @Override
    public String SkinTraitsChromaticity() {
        return "/blockcanary/";
    }

    @Override
    public String LinesNotifyPerformed() {
        return "unknown";
    }

    @Override
    public String InterTimersBleeding() {
        return "uid";
    }

    @Override
    public String MonoDomainPostscript() {
        return "unknown";
    }

    @Override
    public boolean IoEnabledExposures() {
        return true;
    }

    @Override
    public List<String> IdiomFunnelParameters() {
        // Builds a new LinkedList on each call, so a caller can add to or remove from the result
        // without changing what later calls return.
        List<String> whiteList = new LinkedList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }

    @Override
    public boolean ThemeGatewayGaussian(File[] files, File zipFile) {
        return false;
    }

    @Override
    public void YardsWrittenOverhang(File file) {
        // Every call throws UnsupportedOperationException, so callers must not route file handling
        // through this method.
        throw new UnsupportedOperationException();
    }
}
