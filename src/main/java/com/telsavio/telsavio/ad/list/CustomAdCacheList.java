package com.telsavio.telsavio.ad.list;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Cache list of loaded ads. Each add keeps the list in the ads' own order (ascending
 * priority, see compareTo), so the cache hands ads out in that order.
 */
public class CustomAdCacheList<T extends com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2> extends ArrayList<T> {

    @Override
    public boolean add(T ad) {
        boolean added = super.add(ad);
        Collections.sort(this);
        return added;
    }
}
