package com.torneria.freecall.credit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.databinding.ActivitySubCreditBinding;

/**
 * The credit page hosted by CreditCatHomeActivity: the seat (activity_sub_credit) that the credit
 * dialogs open over.
 */
public class CreditSubFragment extends BaseFragment {

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return ActivitySubCreditBinding.inflate(inflater, container, false).getRoot();
  }
}
