/*
 * Contract for switching which CreditBaseDialogFragment is shown and which is hidden.
 */
package com.torneria.freecall.base.base;

public interface FragmentSwitcher {
    void hideSelectedFragment(CreditBaseDialogFragment selectedFragment);

    void setSelectedFragment(CreditBaseDialogFragment selectedFragment);
}
