package com.android.billingclient.api;

/**
 * Marker type for package-private constructors.
 */
final class OwnerCalledHeadphones {
}
