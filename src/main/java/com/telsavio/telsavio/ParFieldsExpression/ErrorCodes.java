/*
 * Holds the error code a task reports when none was set.
 */
package com.telsavio.telsavio.ParFieldsExpression;

public class ErrorCodes {
    public static int NONE = -1;
}
