/*
 * Declares UrlSupport, a class with no fields or methods of its own.
 */
package com.torneria.freecall.common.SkinTraitsChromaticity;

public class UrlSupport {}
