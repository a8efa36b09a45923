/*
 * Inflates the share prompt and wires its single action button to InviteHelper.openInvite; the
 * fragment keeps no state beyond the local binding.
 */
package com.torneria.freecall.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.databinding.FragmentResultShareBinding;
import com.torneria.freecall.invite.InviteHelper;

/**
 * The share prompt on the call result screen; its button opens the invite page, where the app is shared.
 */
public class ResultShareFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final FragmentResultShareBinding binding = FragmentResultShareBinding.inflate(inflater, container, false);
        binding.resultShareActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "call_result_share" tag tells this entry apart from the invite prompt's
                // "call_result" when the same invite page opens.
                InviteHelper.openInvite(v.getContext(), "call_result_share");
            }
        });
        return binding.getRoot();
    }
}
