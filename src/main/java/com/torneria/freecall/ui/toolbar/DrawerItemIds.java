/*
 * Defines the integer ids of drawer entries and builds the ordered list of ids the drawer shows.
 * getDrawerItems fills two static lists on first use and then returns a new list. When the current
 * user's profile allows reward invites, that list starts with the invite and code entries,
 * followed by the six default entries. With a null context or no current user, only the defaults
 * are returned. The share and like-us ids are never added to either list here.
 */
package com.torneria.freecall.ui.toolbar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemIds {
    public static final int ITEM_SHARE = 0;
    public static final int ITEM_INVITE = 1;
    public static final int ITEM_CODE = 2;
    public static final int ITEM_CALL_RATE = 3;
    public static final int ITEM_PURCHASE = 4;
    public static final int ITEM_SETTINGS = 5;
    public static final int ITEM_FEEDBACK = 6;
    public static final int ITEM_LIKE_US = 7;
    public static final int ITEM_ABOUT = 8;
    public static final int ITEM_RATE_US = 9;

    /**
     * Both lists are filled once by initItems and are only read after that.
     */
    private static List<Integer> inviteOnlyItems;
    private static List<Integer> defaultItems;

    public static boolean isRewardInviteVisible(Context context) {
        if (context == null) {
            return false;
        }

        // A null user hides the invite entries.
        User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        if (user == null) {
            return false;
        }

        if (user.getUserProfile().isVisibleRewardInvite()) {
            return true;
        }

        return false;
    }

    /**
     * The result is a fresh list on each call: for a user allowed reward invites it is [1, 2, 4,
     * 5, 6, 3, 9, 8], otherwise [4, 5, 6, 3, 9, 8].
     */
    public static List<Integer> getDrawerItems(@NonNull Context context) {
        initItems();
        List<Integer> items = new ArrayList<>();
        // invite items are listed first, only for users allowed to see them
        if (isRewardInviteVisible(context)) {
            for (int i : inviteOnlyItems) {
                items.add(i);
            }
        }
        for (int i : defaultItems) {
            items.add(i);
        }
        return items;
    }

    private static void initItems() {
        // On the first call inviteOnlyItems is null, so the check short-circuits before
        // defaultItems is read; later calls find both lists filled and build nothing.
        if (inviteOnlyItems == null || defaultItems.size() == 0) {
            inviteOnlyItems = new ArrayList<>();
            inviteOnlyItems.add(ITEM_INVITE);
            inviteOnlyItems.add(ITEM_CODE);
        }

        if (defaultItems == null || defaultItems.size() == 0) {
            defaultItems = new ArrayList<>();
            defaultItems.add(ITEM_PURCHASE);
            defaultItems.add(ITEM_SETTINGS);
            defaultItems.add(ITEM_FEEDBACK);
            defaultItems.add(ITEM_CALL_RATE);
            defaultItems.add(ITEM_RATE_US);
            defaultItems.add(ITEM_ABOUT);
        }
    }
}
