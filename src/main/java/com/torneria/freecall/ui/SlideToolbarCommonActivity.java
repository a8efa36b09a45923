/*
 * Wraps each subclass's content in a side-drawer layout. wrapContent builds the drawer shell,
 * points the inherited toolbar fields at its toolbar and fills the drawer panel. onResume then
 * refreshes the drawer rows and the user header from the current user. drawerLayout,
 * drawerItemAdapter and drawer are set only in wrapContent, so onResume and closeDrawer do nothing
 * before it has run.
 */
package com.torneria.freecall.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.auth.bean.UserProfile;
import com.torneria.freecall.NibMinderDecoration.AvatarLoader;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.ProfileEditActivity;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.databinding.FragmentDrawerBinding;
import com.torneria.freecall.ui.toolbar.DrawerItemAdapter;
import com.torneria.freecall.ui.toolbar.DrawerItemIds;

/**
 * Toolbar screen inside a side drawer (activity_slide_menu). The toolbar's navigation button opens
 * the drawer (fragment_drawer): a header with the signed-in user's avatar, nickname, uid and bound
 * accounts, whose edit button opens ProfileEditActivity, above the rows that DrawerItemIds gives.
 */
public class SlideToolbarCommonActivity extends ToolbarCommonActivity {

    private DrawerLayout drawerLayout;
    private DrawerItemAdapter drawerItemAdapter;
    private FragmentDrawerBinding drawer;

    /**
     * Puts the given content into the drawer layout's content area.
     */
    @Override
    protected View wrapContent(View view) {
        // Inflated with no parent; this root is returned in place of the given view.
        View root = getLayoutInflater().inflate(R.layout.activity_slide_menu, null);
        ViewGroup contentWrapper = root.findViewById(R.id.content_wrapper_view);
        // The given content fills the whole content area.
        contentWrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        drawerLayout = root.findViewById(R.id.drawer_layout);
        // Reassigns the inherited toolbar and right-container fields to this layout's views, so
        // later calls through them reach this screen's toolbar.
        toolbar = (Toolbar) root.findViewById(R.id.toolbar_view);
        toolbarRightContainer = root.findViewById(R.id.tb_rl_right_layout);
        // The drawer-arrow icon becomes the navigation button, and tapping it opens the drawer
        // from the start edge.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Inflated directly into the ll_drawer container.
        drawer = FragmentDrawerBinding.inflate(getLayoutInflater(), root.findViewById(R.id.ll_drawer), true);
        drawer.drawList.setLayoutManager(new LinearLayoutManager(this));
        drawerItemAdapter = new DrawerItemAdapter(this);
        drawer.drawList.setAdapter(drawerItemAdapter);
        drawer.editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SlideToolbarCommonActivity.this, ProfileEditActivity.class));
            }
        });

        return root;
    }

    /**
     * The header and the rows depend on the user's profile, so they are read again each time the
     * screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (drawerItemAdapter != null) {
            // The rows are rebuilt from DrawerItemIds on every resume.
            drawerItemAdapter.setData(DrawerItemIds.getDrawerItems(this));
            User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
            // A null user or profile gives a null avatar source and an empty nickname, and hides
            // both account badges.
            UserProfile profile = user == null ? null : user.getUserProfile();
            // A null plat becomes an empty string so contains can run. The match is
            // case-sensitive: a plat of Google,Facebook shows both badges, and an empty one hides
            // both.
            String plat = profile == null || profile.getPlat() == null ? "" : profile.getPlat();
            AvatarLoader.loadAvatar(this, profile == null ? null : profile.getAvatar(), 0L, drawer.avatarSlideMenuImageView, true);
            drawer.nickNameSlideMenuTextView.setText(profile == null ? null : profile.getNickname());
            // The uid is formatted into the drawer_uid string; with no user the text is cleared.
            drawer.userUidTextView.setText(user == null ? null : getString(R.string.drawer_uid, user.getUid()));
            drawer.imgGoogle.setVisibility(plat.contains("Google") ? View.VISIBLE : View.GONE);
            drawer.imgFacebook.setVisibility(plat.contains("Facebook") ? View.VISIBLE : View.GONE);
        }
    }

    public void closeDrawer() {
        // Does nothing until wrapContent has set the drawer layout.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }
}
