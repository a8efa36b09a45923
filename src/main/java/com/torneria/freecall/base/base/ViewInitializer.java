/*
 * Supplies a layout id and loads data from saved instance state.
 */
package com.torneria.freecall.base.base;

import android.os.Bundle;

public interface ViewInitializer {
    int getLayout();

    void initData(Bundle savedInstanceState);
}
