/*
 * Binds the pop_add_friend layout, exposing three image views and three relative layouts under a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves all six children by ID
 * in a fixed order. It either builds the binding or throws for the first child not found. Fields
 * are final and set once, so the binding reflects the tree as it was when bind ran.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopAddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookTag;

  @NonNull
  public final ImageView ivCodeTag;

  @NonNull
  public final ImageView ivPhoneTag;

  @NonNull
  public final RelativeLayout rlBook;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPhone;

  private PopAddFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBookTag,
      @NonNull ImageView ivCodeTag, @NonNull ImageView ivPhoneTag, @NonNull RelativeLayout rlBook,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlPhone) {
    this.rootView = rootView;
    this.ivBookTag = ivBookTag;
    this.ivCodeTag = ivCodeTag;
    this.ivPhoneTag = ivPhoneTag;
    this.rlBook = rlBook;
    this.rlCode = rlCode;
    this.rlPhone = rlPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored by bind. The child fields are all views found beneath it.
    return rootView;
  }

  @NonNull
  public static PopAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. If attachToParent is true, the root is added after
    // inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by return on success or by break on the first null lookup.
    missingId: {
      id = R.id.iv_book_tag;
      ImageView ivBookTag = (ImageView) rootView.findViewById(id);
      if (ivBookTag == null) {
        break missingId;
      }

      id = R.id.iv_code_tag;
      ImageView ivCodeTag = (ImageView) rootView.findViewById(id);
      if (ivCodeTag == null) {
        break missingId;
      }

      id = R.id.iv_phone_tag;
      ImageView ivPhoneTag = (ImageView) rootView.findViewById(id);
      if (ivPhoneTag == null) {
        break missingId;
      }

      id = R.id.rl_book;
      // The containers are cast to RelativeLayout. A view of another type under these IDs throws
      // ClassCastException rather than taking the missing-view path.
      RelativeLayout rlBook = (RelativeLayout) rootView.findViewById(id);
      if (rlBook == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = (RelativeLayout) rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      return new PopAddFriendBinding((RelativeLayout) rootView, ivBookTag, ivCodeTag, ivPhoneTag,
          rlBook, rlCode, rlPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of the first absent view, for example the iv_book_tag
    // entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
