package com.torneria.freecall.base.widget;

import androidx.fragment.app.DialogFragment;

/**
 * Plain base dialog fragment that the app's dialogs extend.
 */
public class BaseDialogFragment extends DialogFragment {
}
