/*
 * Binds the drawer layout: inflate builds the view tree from R.layout.fragment_drawer and hands it
 * to bind. bind looks up ten required child views by ID in a fixed order and stores each in a
 * final public field, alongside the root returned by getRoot. It stops at the first view that is
 * absent and throws instead of returning a partial object, so every field of a built instance is
 * non-null.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarSlideMenuImageView;

  @NonNull
  public final TextView buildFragmentDrawerTextView;

  @NonNull
  public final RecyclerView drawList;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final RelativeLayout headFragmentDrawerRelativeLayout;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final TextView nickNameSlideMenuTextView;

  @NonNull
  public final ImageView noteFragmentDrawerImageView;

  @NonNull
  public final TextView userUidTextView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarSlideMenuImageView, @NonNull TextView buildFragmentDrawerTextView,
      @NonNull RecyclerView drawList, @NonNull ImageView editProfile,
      @NonNull RelativeLayout headFragmentDrawerRelativeLayout, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgGoogle, @NonNull TextView nickNameSlideMenuTextView,
      @NonNull ImageView noteFragmentDrawerImageView, @NonNull TextView userUidTextView) {
    this.rootView = rootView;
    this.avatarSlideMenuImageView = avatarSlideMenuImageView;
    this.buildFragmentDrawerTextView = buildFragmentDrawerTextView;
    this.drawList = drawList;
    this.editProfile = editProfile;
    this.headFragmentDrawerRelativeLayout = headFragmentDrawerRelativeLayout;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.nickNameSlideMenuTextView = nickNameSlideMenuTextView;
    this.noteFragmentDrawerImageView = noteFragmentDrawerImageView;
    this.userUidTextView = userUidTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for root; attaching
    // is done separately below so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // Each step stores its ID in id before searching, so after a break id holds the first missing
    // view's ID. For example, if edit_profile is absent, the first three views are found, id is
    // R.id.edit_profile, and the message ends with a name of the form package:id/edit_profile.
    missingId: {
      id = R.id.avatar_slide_menu_imageView;
      ImageView avatarSlideMenuImageView = rootView.findViewById(id);
      if (avatarSlideMenuImageView == null) {
        break missingId;
      }

      id = R.id.build_fragment_drawer_textView;
      TextView buildFragmentDrawerTextView = rootView.findViewById(id);
      if (buildFragmentDrawerTextView == null) {
        break missingId;
      }

      id = R.id.draw_list;
      RecyclerView drawList = rootView.findViewById(id);
      if (drawList == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.head_fragment_drawer_relativeLayout;
      RelativeLayout headFragmentDrawerRelativeLayout = rootView.findViewById(id);
      if (headFragmentDrawerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_google;
      ImageView imgGoogle = rootView.findViewById(id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.nickName_slide_menu_textView;
      TextView nickNameSlideMenuTextView = rootView.findViewById(id);
      if (nickNameSlideMenuTextView == null) {
        break missingId;
      }

      id = R.id.note_fragment_drawer_imageView;
      ImageView noteFragmentDrawerImageView = rootView.findViewById(id);
      if (noteFragmentDrawerImageView == null) {
        break missingId;
      }

      id = R.id.user_uid_textView;
      TextView userUidTextView = rootView.findViewById(id);
      if (userUidTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new FragmentDrawerBinding((LinearLayout) rootView, avatarSlideMenuImageView,
          buildFragmentDrawerTextView, drawList, editProfile, headFragmentDrawerRelativeLayout,
          imgFacebook, imgGoogle, nickNameSlideMenuTextView, noteFragmentDrawerImageView,
          userUidTextView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
