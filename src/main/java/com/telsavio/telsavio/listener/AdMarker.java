/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.telsavio.telsavio.listener;

public interface AdMarker {
}
