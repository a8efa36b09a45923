/*
 * Declares an empty final class with package access and no members.
 */
package com.android.billingclient.api;

final class IoOverallContributors {
}
