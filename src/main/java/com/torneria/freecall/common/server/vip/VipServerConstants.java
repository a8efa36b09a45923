/*
 * Declares a public class with no fields or methods.
 */
package com.torneria.freecall.common.server.vip;

public class VipServerConstants {
}
