/*
 * Callback interface invoked once a dialog's internal animations have all finished.
 */
package com.torneria.freecall.base.widget.dialog.IoEnabledExposures;

public interface DialogShowListener {
    //dialog内部全部动画完成之后的回调
    void onShow();
}
