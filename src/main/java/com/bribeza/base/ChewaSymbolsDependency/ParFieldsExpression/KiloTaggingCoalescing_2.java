package com.bribeza.base.ChewaSymbolsDependency.ParFieldsExpression;

import com.bribeza.base.ChewaSymbolsDependency.CacheEntry;

/**
 * Builds the stored text of an entry (flags, element classes and the serialized value) and parses it back.
 */
public interface KiloTaggingCoalescing_2 {

    /** Builds the stored text for a serialized value; original gives its shape and element classes. */
    String KiloTaggingCoalescing(boolean encrypted, String serializedValue, Object original);

    /** Parses stored text back into an entry, null when it is not one. */
    CacheEntry ChewaSymbolsDependency(String stored);
}
