/*
 * Wraps the item_edit_notice_add layout, whose root LinearLayout is itself exposed as llAdd, so
 * binding performs no child lookups and cannot fail on a missing id; inflate builds the tree and
 * passes it to bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import java.util.Objects;

public final class ItemEditNoticeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  private ItemEditNoticeAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditNoticeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditNoticeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_notice_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditNoticeAddBinding bind(@NonNull View rootView) {
    // Passing null fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // llAdd and the root are one object, so getRoot() and llAdd are interchangeable; the cast
    // throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llAdd = (LinearLayout) rootView;

    return new ItemEditNoticeAddBinding((LinearLayout) rootView, llAdd);
  }
}
