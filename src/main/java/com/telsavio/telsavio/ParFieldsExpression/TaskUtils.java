/*
 * Declares no members, so it holds no state or behavior.
 */
package com.telsavio.telsavio.ParFieldsExpression;

public class TaskUtils {
}
