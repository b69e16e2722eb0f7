/*
 * Binds the views of the dialog_add_friend_by_phone layout, including an included item layout that
 * gets its own nested binding. inflate builds the tree and hands its root to bind. bind checks
 * et_search, rl_search_content, tv_cancel, tv_search, tv_sure and tv_title_tag in that order. It
 * wraps the rl_search_content view with ItemAddFriendBinding.bind, so callers reach the item's
 * views through rlSearchContent. Any missing id stops the lookups and is reported by name in the
 * exception.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogAddFriendByPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds a nested binding built from the view with id rl_search_content, not that view itself.
   */
  @NonNull
  public final ItemAddFriendBinding rlSearchContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitleTag;

  private DialogAddFriendByPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ItemAddFriendBinding rlSearchContent,
      @NonNull TextView tvCancel, @NonNull TextView tvSearch, @NonNull TextView tvSure,
      @NonNull TextView tvTitleTag) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rlSearchContent = rlSearchContent;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the new root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_friend_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendByPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // Only the included view's presence is checked here; the check of its children is left to
      // ItemAddFriendBinding.bind.
      id = R.id.rl_search_content;
      View rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws propagates from here before
      // tv_cancel is checked.
      ItemAddFriendBinding binding_rlSearchContent = ItemAddFriendBinding.bind(rlSearchContent);

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = rootView.findViewById(id);
      if (tvTitleTag == null) {
        break missingId;
      }

      return new DialogAddFriendByPhoneBinding((RelativeLayout) rootView, etSearch,
          binding_rlSearchContent, tvCancel, tvSearch, tvSure, tvTitleTag);
    }
    // For example, with every view present except tv_search, id equals R.id.tv_search when the
    // break lands here, and that resource's full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
