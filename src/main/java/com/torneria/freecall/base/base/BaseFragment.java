package com.torneria.freecall.base.base;

import androidx.fragment.app.Fragment;

/**
 * Plain base fragment that the app's screens extend.
 */
public class BaseFragment extends Fragment {
}
