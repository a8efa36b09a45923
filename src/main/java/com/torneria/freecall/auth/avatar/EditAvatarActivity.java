/*
 * Shows the default avatars in a four-column grid and sets the tapped one as the profile avatar.
 * onCreate builds the grid, subscribes to AvatarViewModel and then starts the repository load. The
 * response goes from the repository to the ViewModel to the observer, which fills avatarUrls and
 * installs a new adapter. A tap sends an UpdateProfileRequest and closes the screen at once; the
 * success toast appears when the response arrives.
 */
package com.torneria.freecall.auth.avatar;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.common.auth.profile.DefaultAvatarResponse;
import com.torneria.freecall.common.auth.profile.UpdateProfileRequest;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class EditAvatarActivity extends ToolbarCommonActivity implements AvatarAdapter.OnAvatarClickListener {

    private RecyclerView avatarRecyclerView;

    private AvatarAdapter avatarAdapter;

    /**
     * The list the adapter displays and onAvatarClick indexes.
     */
    private List<String> avatarUrls = new ArrayList<>();

    private void initData() {
        AvatarRepository.getInstance().loadDefaultAvatars(getApplicationContext());
    }

    private void initObserver() {
        // ViewModelProviders.of(this) returns the same ViewModel across configuration changes;
        // creating it here is what registers its repository listener.
        AvatarViewModel mailViewModel = ViewModelProviders.of(this).get(AvatarViewModel.class);
        final Observer<Task<DefaultAvatarResponse>> dataObserver = new Observer<Task<DefaultAvatarResponse>>() {
            @Override
            public void onChanged(Task<DefaultAvatarResponse> response) {
                if (response == null) {
                    return;
                }
                // A failed load shows an error toast and leaves the grid as it is.
                if (!response.isSuccessful()) {
                    ToastHelper.showShortToast(getApplicationContext(), Boolean.FALSE, R.string.edit_avatar_error);
                    return;
                }
                List<String> avatars = response.getResult().getDefaultAvatar();
                // A null or empty list leaves the grid unchanged.
                if (avatars == null || avatars.size() == 0) {
                    return;
                }
                // The adapter is rebuilt only when the count changes. A second response of the
                // same size, for example 12 URLs again, keeps the current list, even if the URLs
                // differ.
                if (avatarUrls != null && avatarUrls.size() != avatars.size()) {
                    avatarUrls.clear();
                    avatarUrls.addAll(avatars);
                    // The new adapter shares avatarUrls, so tap positions index the same list.
                    avatarAdapter = new AvatarAdapter(getApplicationContext(), avatarUrls);
                    avatarAdapter.setOnAvatarClickListener(EditAvatarActivity.this);
                    avatarRecyclerView.setAdapter(avatarAdapter);
                }
            }
        };
        mailViewModel.getAvatarData().observe(this, dataObserver);
    }

    // Horizontal spacing on each side of a 70dp item in a four-column grid.
    private int getItemWidth() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Four 70dp items leave the rest of the width for eight side gaps. For example, 1080 px
        // wide at density 3 gives (1080 - 4 * 210) / 8 = 30 px per side.
        int itemWidth = (width - WindowUiUtils.dpToPx(getApplicationContext(), 70.0F) * 4) / 8;
        return itemWidth;
    }

    private void initView() {
        setToolbarTitle(getString(R.string.activity_edit_avatar));
        avatarRecyclerView = (RecyclerView) findViewById(R.id.avatar_edit_avatar_recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        avatarRecyclerView.setLayoutManager(layoutManager);
        int itemWidth = getItemWidth();
        avatarRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                // Each item gets the computed gap on the left and right and no bottom offset.
                outRect.right = outRect.left = itemWidth;
                outRect.bottom = 0;
            }
        });
    }

    @Override
    public void onAvatarClick(int position) {
        // Position indexes avatarUrls, which is the same list the adapter displays.
        // The request manager adds the signed-in user's uid and token.
        UpdateProfileRequest updateRequest = new UpdateProfileRequest.Builder(getApplicationContext())
                .avatar(avatarUrls.get(position))
                .build();
        // Uses the application context so the request can still finish after this activity has
        // been finished.
        AuthManager.getInstance().updateProfile(getApplicationContext(), updateRequest, new TaskCallback<AuthResponse>() {
            @Override
            public void onTask(@NonNull Task<AuthResponse> response) {
                if (response.isSuccessful()) {
                    ToastHelper.showShortToast(getApplicationContext(), Boolean.TRUE,
                            getString(R.string.edit_avatar_success));
                }
            }
        });
        // Runs right after the request is sent, without waiting for the response.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_avatar);
        initView();
        // The observer is set up before the load so the ViewModel's listener is registered first;
        // the repository keeps no result for late listeners.
        initObserver();
        initData();
    }
}
