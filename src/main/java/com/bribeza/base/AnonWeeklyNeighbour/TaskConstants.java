/*
 * Declares no members and so supplies no constants to any caller.
 */
package com.bribeza.base.AnonWeeklyNeighbour;

public class TaskConstants {
}
