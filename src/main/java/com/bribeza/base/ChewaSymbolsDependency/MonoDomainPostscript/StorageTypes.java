/*
 * Holds two string constants that name storage kinds.
 */
package com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript;

public class StorageTypes {

    public static final String SP_TYPE = "sp";
    public static final String FILE_TYPE = "file";
}
