/*
 * Binds the rlv_window_pic_item layout, a LinearLayout root with one ImageView and two TextViews.
 * inflate builds the tree and passes its root to bind. bind looks up iv_window_pic,
 * iv_window_title and tv_window_change in that order and builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class RlvWindowPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWindowPic;

  /**
   * Typed TextView despite its iv prefix. The view with id iv_window_title must be a TextView, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivWindowTitle;

  @NonNull
  public final TextView tvWindowChange;

  private RlvWindowPicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWindowPic,
      @NonNull TextView ivWindowTitle, @NonNull TextView tvWindowChange) {
    this.rootView = rootView;
    this.ivWindowPic = ivWindowPic;
    this.ivWindowTitle = ivWindowTitle;
    this.tvWindowChange = tvWindowChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvWindowPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvWindowPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root comes back for bind. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rlv_window_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvWindowPicItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_window_pic;
      ImageView ivWindowPic = rootView.findViewById(id);
      if (ivWindowPic == null) {
        break missingId;
      }

      id = R.id.iv_window_title;
      TextView ivWindowTitle = rootView.findViewById(id);
      if (ivWindowTitle == null) {
        break missingId;
      }

      id = R.id.tv_window_change;
      TextView tvWindowChange = rootView.findViewById(id);
      if (tvWindowChange == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RlvWindowPicItemBinding((LinearLayout) rootView, ivWindowPic, ivWindowTitle,
          tvWindowChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
