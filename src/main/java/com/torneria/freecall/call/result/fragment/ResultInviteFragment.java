/*
 * Inflates the invite prompt and wires its action button to InviteHelper.openInvite; nothing is
 * kept beyond the local binding.
 */
package com.torneria.freecall.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.databinding.FragmentResultInivteBinding;
import com.torneria.freecall.invite.InviteHelper;

/**
 * The invite prompt on the call result screen; its button opens the invite page.
 */
public class ResultInviteFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final FragmentResultInivteBinding binding = FragmentResultInivteBinding.inflate(inflater, container, false);
        binding.resultInviteActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "call_result" tag is what sets this prompt apart from the share prompt,
                // which opens the same invite page with "call_result_share".
                InviteHelper.openInvite(v.getContext(), "call_result");
            }
        });
        return binding.getRoot();
    }
}
