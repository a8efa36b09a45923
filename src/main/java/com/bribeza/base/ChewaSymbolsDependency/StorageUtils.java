/*
 * Declares no members and so provides no helpers to any caller.
 */
package com.bribeza.base.ChewaSymbolsDependency;

public class StorageUtils {
}
