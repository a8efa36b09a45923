/*
 * Holds four values fixed at construction for a Kotlin one-argument callback.
 */
package com.torneria.freecall.common.report.biz;

// Forwards the received integer together with the captured values to LinesNotifyPerformed.
public final class LinesNotifyCallback implements kotlin.jvm.functions.Function1 {
    public final int firstNumber;
    public final String firstText;
    public final int secondNumber;
    public final String secondText;

    public LinesNotifyCallback(int number, String text, int number2, String text2) {
        this.firstNumber = number;
        this.firstText = text;
        this.secondNumber = number2;
        this.secondText = text2;
    }

    /**
     * Casts the argument to Integer before forwarding, so any other argument type throws
     * ClassCastException; the return value is always null.
     */
    @Override
    public final Object invoke(Object num) {
        LinesNotifyPerformed.access$3800(this.firstNumber, this.firstText, this.secondNumber, this.secondText,
                (Integer) num);
        return null;
    }
}
