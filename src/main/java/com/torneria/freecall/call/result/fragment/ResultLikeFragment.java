/*
 * Inflates the rating row, gathers its five LikeButtons in order and gives each one a listener
 * that calls rate with its one-based position. rate redraws every star and writes both the count
 * and a rated flag through StorageFacade.
 */
package com.torneria.freecall.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.databinding.FragmentResultLikeBinding;
import com.torneria.freecall.call.result.CallResultKeys;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.like.LikeButton;
import com.like.OnLikeListener;

/**
 * The five-star rating row on the call result screen: a tap lights the stars up to the one tapped, and the rating is stored so the row is not offered again.
 */
public class ResultLikeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final FragmentResultLikeBinding binding = FragmentResultLikeBinding.inflate(inflater, container, false);
        // The array order is the star order: index i holds the (i+1)th star.
        final LikeButton[] stars = {binding.oneCallResultImageView, binding.twoCallResultImageView,
                binding.threeCallResultImageView, binding.fourCallResultImageView, binding.fiveCallResultImageView};
        for (int i = 0; i < stars.length; i++) {
            // The position is copied into a final local so each listener keeps its own count.
            final int count = i + 1;
            stars[i].setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    rate(stars, count);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // Unliking also calls rate with the same count, so tapping a lit star keeps it
                    // lit and sets the row to that star rather than clearing it.
                    rate(stars, count);
                }
            });
        }
        return binding.getRoot();
    }

    private static void rate(LikeButton[] stars, int count) {
        for (int i = 0; i < stars.length; i++) {
            // Stars with an index below count are lit: a tap on the third star gives count 3, so
            // stars 0, 1 and 2 are lit and 3 and 4 are dark.
            stars[i].setLiked(i < count);
        }
        // Each tap overwrites the stored count, so the last tap is the one kept.
        StorageFacade.put(CallResultKeys.CLICK_STARS_NUM_KEY, count);
        StorageFacade.put(CallResultKeys.FEEDBACK_RATE_KEY, true);
    }
}
