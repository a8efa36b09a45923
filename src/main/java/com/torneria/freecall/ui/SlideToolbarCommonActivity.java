package com.torneria.freecall.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.ui.toolbar.DrawerItemAdapter;
import com.torneria.freecall.ui.toolbar.DrawerItemIds;

/**
 * Toolbar screen inside a side drawer (activity_slide_menu). The toolbar's navigation button opens
 * the drawer, which lists the rows that DrawerItemIds gives for the current user.
 */
public class SlideToolbarCommonActivity extends ToolbarCommonActivity {

    private DrawerLayout drawerLayout;
    private DrawerItemAdapter drawerItemAdapter;

    /**
     * Puts the given content into the drawer layout's content area.
     */
    @Override
    protected View wrapContent(View view) {
        View root = getLayoutInflater().inflate(R.layout.activity_slide_menu, null);
        ViewGroup contentWrapper = root.findViewById(R.id.content_wrapper_view);
        contentWrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        drawerLayout = root.findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar_view);
        toolbarRightContainer = root.findViewById(R.id.tb_rl_right_layout);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        RecyclerView drawerList = new RecyclerView(this);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerItemAdapter = new DrawerItemAdapter(this);
        drawerList.setAdapter(drawerItemAdapter);
        ((ViewGroup) root.findViewById(R.id.ll_drawer)).addView(drawerList,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return root;
    }

    /**
     * The rows depend on the user's profile, so they are read again each time the screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (drawerItemAdapter != null) {
            drawerItemAdapter.setData(DrawerItemIds.getDrawerItems(this));
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }
}
