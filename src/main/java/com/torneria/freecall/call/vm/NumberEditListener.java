package com.torneria.freecall.call.vm;

/**
 * Methods run synchronously on the thread that calls the matching NumberEditManager notify method.
 */
public interface NumberEditListener {

    /**
     * Listen on clear action performed on the number edit text view.
     * @param didClear didClear
     */
    void onClear(boolean didClear);

    /**
     * Listen on delete action performed on the number edit text view.
     * @param didDelete didDelete
     */
    void onDelete(boolean didDelete);

    /**
     * Listen on new content performed on the number edit text view.
     * @param newNumber newNumber
     */
    void onContentChanged(String newNumber);

}
