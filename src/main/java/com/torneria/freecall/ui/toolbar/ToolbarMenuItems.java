/*
 * Builds the list of toolbar menu item ids to show. Two static lists are filled lazily on first
 * use. getVisibleItems then returns a fresh list with the VIP-only ids first, for a logged-in VIP
 * user only, followed by the common ids in their fixed order. Ids 0 and 7 are in neither list, so
 * getVisibleItems never returns them.
 */
package com.torneria.freecall.ui.toolbar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.auth.AuthManager;
import com.bribeza.base.auth.bean.User;
import com.torneria.freecall.common.auth.VipManager;

import java.util.ArrayList;
import java.util.List;

public class ToolbarMenuItems {
  public static final int MENU_ITEM_0 = 0;
  public static final int MENU_ITEM_1 = 1;
  public static final int MENU_ITEM_2 = 2;
  public static final int MENU_ITEM_3 = 3;
  public static final int MENU_ITEM_4 = 4;
  public static final int MENU_ITEM_5 = 5;
  public static final int MENU_ITEM_6 = 6;
  public static final int MENU_ITEM_7 = 7;
  public static final int MENU_ITEM_8 = 8;
  public static final int MENU_ITEM_9 = 9;

  private static List<Integer> vipOnlyItems;

  private static List<Integer> commonItems;

  /**
   * Called at the start of every getVisibleItems; a list is rebuilt only when its condition finds
   * it missing or empty, so later calls reuse the existing lists.
   */
  private static void initItems() {
    if (vipOnlyItems == null || commonItems.size() == 0) {
      vipOnlyItems = new ArrayList<>();
      vipOnlyItems.add(MENU_ITEM_1);
      vipOnlyItems.add(MENU_ITEM_2);
    }

    if (commonItems == null || commonItems.size() == 0) {
      commonItems = new ArrayList<>();
      commonItems.add(MENU_ITEM_4);
      commonItems.add(MENU_ITEM_5);
      commonItems.add(MENU_ITEM_6);
      // The insertion order here is the order returned: 4, 5, 6, 3, 9, 8.
      commonItems.add(MENU_ITEM_3);
      commonItems.add(MENU_ITEM_9);
      commonItems.add(MENU_ITEM_8);
    }
  }

  /**
   * True only with a non-null context, a user from AuthManager and VipManager reporting VIP; the
   * context is not otherwise used.
   */
  public static boolean isVipUser(Context context) {
    if (context == null) {
      return false;
    }
    AuthManager authManager = AuthManager.getInstance();
    User user = authManager.getUser();
    if (user == null) {
      return false;
    }
    if (VipManager.getInstance().isVip()) {
      return true;
    }
    return false;
  }

  public static List<Integer> getVisibleItems(@NonNull Context context) {
    initItems();

    // A new list is built on each call, so callers can change it without touching the static
    // lists. Example: a VIP user gets [1, 2, 4, 5, 6, 3, 9, 8], and anyone else gets [4, 5, 6, 3,
    // 9, 8].
    List<Integer> items = new ArrayList<>();

    if (isVipUser(context)) {
      for (Integer i : vipOnlyItems) {
        items.add(i);
      }
    }

    for (Integer i : commonItems) {
      items.add(i);
    }

    return items;
  }
}
