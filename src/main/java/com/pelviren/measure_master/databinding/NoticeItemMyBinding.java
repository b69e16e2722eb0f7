/*
 * Wraps the notice_item_my layout, whose root is a ShapeLinearLayout holding a more image and a
 * title text view. The inflate overloads inflate the layout and call bind, which resolves imgMore
 * and title by id. Bind exposes the root view twice, as getRoot and as the public root field, and
 * both refer to the same object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.pelviren.measure_master.R;

public final class NoticeItemMyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  /**
   * The same object as rootView, set from a cast in bind rather than an id lookup, so it can never
   * be the missing view.
   */
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final TextView title;

  private NoticeItemMyBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull ShapeLinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the manual addView below runs
    // on it.
    View root = inflater.inflate(R.layout.notice_item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemMyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id names the missing view.
    int id;
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      // The layout's root view doubles as the "root" binding.
      ShapeLinearLayout root = (ShapeLinearLayout) rootView;

      // The root cast above runs before this lookup. A root of the wrong type throws
      // ClassCastException even if title is also missing.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NoticeItemMyBinding((ShapeLinearLayout) rootView, imgMore, root, title);
    }
    // getResourceName gives the name of whichever id was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
