/*
 * Wraps the slide-menu layout, whose root is a DrawerLayout, and gives typed access to the root
 * and thirteen child views. Both inflate overloads end in bind, which resolves those thirteen
 * children by ID in a fixed order. It stops at the first missing one with a NullPointerException
 * carrying that view's resource name. The drawerLayout field is not looked up; it is the root
 * itself, so drawerLayout and getRoot return the same object.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.RtlImageView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ActivitySlideMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ProgressWheel connectingSlideMenuProgressBar;

  @NonNull
  public final FrameLayout contentWrapperView;

  /**
   * Same object as rootView and getRoot(); bind assigns the cast root here without an ID lookup,
   * so this field can never cause a missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RtlImageView gotoReconnectSlideMenuImageView;

  @NonNull
  public final RtlImageView imgNavIcon;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final RtlImageView numberExpireRemindCloseIv;

  @NonNull
  public final LinearLayout numberExpireRemindLayout;

  @NonNull
  public final RelativeLayout promptSlideMenuLinearLayout;

  @NonNull
  public final TextView promptSlideMenuTextView;

  @NonNull
  public final FrameLayout specialFragmentContainer;

  @NonNull
  public final LinearLayout tbLlMainLayout;

  @NonNull
  public final LinearLayout tbRlRightLayout;

  @NonNull
  public final Toolbar toolbarView;

  /**
   * Private; the only caller is bind, which passes rootView twice, once as the root and once as
   * drawerLayout.
   */
  private ActivitySlideMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull ProgressWheel connectingSlideMenuProgressBar,
      @NonNull FrameLayout contentWrapperView, @NonNull DrawerLayout drawerLayout,
      @NonNull RtlImageView gotoReconnectSlideMenuImageView, @NonNull RtlImageView imgNavIcon,
      @NonNull LinearLayout llDrawer, @NonNull RtlImageView numberExpireRemindCloseIv,
      @NonNull LinearLayout numberExpireRemindLayout,
      @NonNull RelativeLayout promptSlideMenuLinearLayout, @NonNull TextView promptSlideMenuTextView,
      @NonNull FrameLayout specialFragmentContainer, @NonNull LinearLayout tbLlMainLayout,
      @NonNull LinearLayout tbRlRightLayout, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.connectingSlideMenuProgressBar = connectingSlideMenuProgressBar;
    this.contentWrapperView = contentWrapperView;
    this.drawerLayout = drawerLayout;
    this.gotoReconnectSlideMenuImageView = gotoReconnectSlideMenuImageView;
    this.imgNavIcon = imgNavIcon;
    this.llDrawer = llDrawer;
    this.numberExpireRemindCloseIv = numberExpireRemindCloseIv;
    this.numberExpireRemindLayout = numberExpireRemindLayout;
    this.promptSlideMenuLinearLayout = promptSlideMenuLinearLayout;
    this.promptSlideMenuTextView = promptSlideMenuTextView;
    this.specialFragmentContainer = specialFragmentContainer;
    this.tbLlMainLayout = tbLlMainLayout;
    this.tbRlRightLayout = tbRlRightLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller decides where the returned
    // root goes, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the DrawerLayout itself; if it
    // attached, it would return the parent, and bind would search and cast the wrong view. The
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // First of thirteen ID lookups, and their order decides which ID the exception names when
      // more than one is missing; for example, losing both content_wrapper_view and toolbar_view
      // reports content_wrapper_view.
      id = R.id.connecting_slide_menu_progressBar;
      ProgressWheel connectingSlideMenuProgressBar = rootView.findViewById(id);
      if (connectingSlideMenuProgressBar == null) {
        break missingId;
      }

      id = R.id.content_wrapper_view;
      FrameLayout contentWrapperView = rootView.findViewById(id);
      if (contentWrapperView == null) {
        break missingId;
      }

      // Taken from the argument rather than found by ID, so there is nothing to check for null
      // here. A root of another type fails this cast with ClassCastException before the remaining
      // lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.goto_reconnect_slide_menu_imageView;
      RtlImageView gotoReconnectSlideMenuImageView = rootView.findViewById(id);
      if (gotoReconnectSlideMenuImageView == null) {
        break missingId;
      }

      id = R.id.img_nav_icon;
      RtlImageView imgNavIcon = rootView.findViewById(id);
      if (imgNavIcon == null) {
        break missingId;
      }

      id = R.id.ll_drawer;
      LinearLayout llDrawer = rootView.findViewById(id);
      if (llDrawer == null) {
        break missingId;
      }

      id = R.id.number_expire_remind_close_iv;
      RtlImageView numberExpireRemindCloseIv = rootView.findViewById(id);
      if (numberExpireRemindCloseIv == null) {
        break missingId;
      }

      id = R.id.number_expire_remind_layout;
      LinearLayout numberExpireRemindLayout = rootView.findViewById(id);
      if (numberExpireRemindLayout == null) {
        break missingId;
      }

      id = R.id.prompt_slide_menu_linearLayout;
      RelativeLayout promptSlideMenuLinearLayout = rootView.findViewById(id);
      if (promptSlideMenuLinearLayout == null) {
        break missingId;
      }

      id = R.id.prompt_slide_menu_textView;
      TextView promptSlideMenuTextView = rootView.findViewById(id);
      if (promptSlideMenuTextView == null) {
        break missingId;
      }

      id = R.id.special_fragment_container;
      FrameLayout specialFragmentContainer = rootView.findViewById(id);
      if (specialFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tb_ll_main_layout;
      LinearLayout tbLlMainLayout = rootView.findViewById(id);
      if (tbLlMainLayout == null) {
        break missingId;
      }

      id = R.id.tb_rl_right_layout;
      LinearLayout tbRlRightLayout = rootView.findViewById(id);
      if (tbRlRightLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; this second cast of rootView repeats the
      // one that produced drawerLayout.
      return new ActivitySlideMenuBinding((DrawerLayout) rootView, connectingSlideMenuProgressBar,
          contentWrapperView, drawerLayout, gotoReconnectSlideMenuImageView, imgNavIcon, llDrawer,
          numberExpireRemindCloseIv, numberExpireRemindLayout, promptSlideMenuLinearLayout,
          promptSlideMenuTextView, specialFragmentContainer, tbLlMainLayout, tbRlRightLayout,
          toolbarView);
    }
    // id still holds the ID of the lookup that broke out, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
