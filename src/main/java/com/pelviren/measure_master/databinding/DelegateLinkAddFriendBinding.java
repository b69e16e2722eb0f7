/*
 * Holds typed references to the views of the delegate_link_add_friend layout: a LinearLayout root
 * holding a search field, a circular avatar image, several text views and the layouts around them.
 * Callers either use inflate, which builds the view tree and passes its root to bind, or call bind
 * on a tree they already have. bind resolves each child by id and throws on the first one that is
 * absent. Because of that check, every instance that is returned has all of its fields non-null.
 * The fields are final and set once, so a binding always points at the tree it was built from.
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

public final class DelegateLinkAddFriendBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CircleImageView ivAvatar;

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

  /**
   * Private, so instances come only from bind, after every child view has passed its null check.
   */
  private DelegateLinkAddFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSearchTag,
      @NonNull LinearLayout llSearchIcon, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlWhole, @NonNull TextView tvAdd,
      @NonNull TextView tvAddAlready, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAvatar = ivAvatar;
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
  public static DelegateLinkAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLinkAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are built for that container, but attachment
    // stays false here, so inflate returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.delegate_link_add_friend, parent, false);
    // Asking to attach while passing a null parent fails at addView, so a parent is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLinkAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the view that was
      // missing. For example, if et_search is found but iv_avatar is not, id still holds
      // R.id.iv_avatar when the break fires.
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

      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new DelegateLinkAddFriendBinding((LinearLayout) rootView, etSearch, ivAvatar,
          ivSearchTag, llSearchIcon, rlSearch, rlTitle, rlWhole, tvAdd, tvAddAlready, tvCancel,
          tvName, tvPhone, view);
    }
    // Only a break reaches this point, so id is the first absent view in lookup order, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
