/*
 * Exposes the bottom_color_card_view layout under a LinearLayout root: a close icon, an
 * empty-state container and a RecyclerView of color cards. The inflate overloads lead to bind,
 * which looks up each child by ID and builds no binding unless all three exist. The binding only
 * holds references, so showing or hiding the empty view against the list is up to the caller.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class BottomColorCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rlvColorCard;

  private BottomColorCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView rlvColorCard) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEmptyView = llEmptyView;
    this.rlvColorCard = rlvColorCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomColorCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomColorCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_color_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomColorCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups go close icon, empty view, then list, and the first absent one in this order is the
    // one named in the exception.
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      LinearLayout llEmptyView = rootView.findViewById(R.id.ll_empty_view);
      if (llEmptyView == null) {
        id = R.id.ll_empty_view;
        break missingId;
      }

      RecyclerView rlvColorCard = rootView.findViewById(R.id.rlv_color_card);
      if (rlvColorCard == null) {
        id = R.id.rlv_color_card;
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here.
      return new BottomColorCardViewBinding((LinearLayout) rootView, ivClose, llEmptyView,
          rlvColorCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
