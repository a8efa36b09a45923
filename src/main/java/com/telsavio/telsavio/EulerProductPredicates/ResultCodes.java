/*
 * Defines SUCCESS as 0, the only result code declared in this class.
 */
package com.telsavio.telsavio.EulerProductPredicates;

public class ResultCodes {

    public static final int SUCCESS = 0;

}
