/*
 * Prints the message of each pjsua2 log entry to standard output.
 */
package com.torneria.freecall.core.utils;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

public class SipLogWriter extends LogWriter {
    @Override
    public void write(LogEntry logEntry) {
        System.out.println(logEntry.getMsg());
    }
}
