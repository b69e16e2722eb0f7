/*
 * Gives typed access to the three views of the e_book_item_home layout: two text labels and one
 * image under a RelativeLayout root. Both inflate overloads end in bind, which finds each view
 * once and stops at the first missing ID.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class EBookItemHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView fileNum;

  @NonNull
  public final ImageView photo;

  private EBookItemHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookName,
      @NonNull TextView fileNum, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.fileNum = fileNum;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EBookItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EBookItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row rather than the parent. Attaching
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.e_book_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EBookItemHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order book_name, file_num, photo, and id tracks the current one. A layout
    // lacking only photo fails with photo's resource name after the other two succeed.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.file_num;
      TextView fileNum = rootView.findViewById(id);
      if (fileNum == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      return new EBookItemHomeBinding((RelativeLayout) rootView, bookName, fileNum, photo);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
