/*
 * Gives typed access to the views of the delegate_link_add_friend_submit layout, whose
 * LinearLayout root holds a back image, a search field, a circular avatar, text views and their
 * containing layouts. inflate builds the tree and delegates to bind, which searches the tree for
 * each required id in a fixed order. It throws on the first id it cannot find, so any binding it
 * returns has every field filled. Each reference is final, assigned once by the private
 * constructor, and stays tied to the tree bind was given.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateLinkAddFriendSubmitBinding implements ViewBinding {
  /**
   * Private root handed out through getRoot; it is the object passed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final LinearLayout llSearchIcon;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddAlready;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View view;

  private DelegateLinkAddFriendSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchTag, @NonNull LinearLayout llSearchIcon,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWhole, @NonNull TextView tvAdd, @NonNull TextView tvAddAlready,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivSearchTag = ivSearchTag;
    this.llSearchIcon = llSearchIcon;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rlWhole = rlWhole;
    this.tvAdd = tvAdd;
    this.tvAddAlready = tvAddAlready;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLinkAddFriendSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLinkAddFriendSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout's root instead of
    // the parent, so bind below searches the right tree whether or not attaching was requested.
    View root = inflater.inflate(R.layout.delegate_link_add_friend_submit, parent, false);
    // A true flag with a null parent throws at addView; callers that want attaching must supply
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLinkAddFriendSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is overwritten just before each lookup so that, after a break, it holds the id that
      // failed. For example, if the first five lookups succeed and rl_search is absent, the
      // exception names rl_search.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Like every other child here, the back image is required; a layout without iv_back cannot
      // be bound by this class.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.ll_search_icon;
      LinearLayout llSearchIcon = rootView.findViewById(id);
      if (llSearchIcon == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_whole;
      RelativeLayout rlWhole = rootView.findViewById(id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_already;
      TextView tvAddAlready = rootView.findViewById(id);
      if (tvAddAlready == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type throws ClassCastException at this
      // step, after all children have been found.
      return new DelegateLinkAddFriendSubmitBinding((LinearLayout) rootView, etSearch, ivAvatar,
          ivBack, ivSearchTag, llSearchIcon, rlSearch, rlTitle, rlWhole, tvAdd, tvAddAlready,
          tvCancel, tvName, tvPhone, view);
    }
    // Reached only by breaking out of the labelled block; the resource name of the missing id
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
