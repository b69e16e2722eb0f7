/*
 * Binds the delegate_make_album layout, rooted in a RelativeLayout, to five public view fields.
 * inflate creates the tree and passes the root to bind, which resolves bottom_view, iv_back,
 * line1, rl_title and top_view in that order and throws with the resource name of the first absent
 * one.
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

public final class DelegateMakeAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView ivBack;

  /**
   * line1 and topView are held as plain View, so bind accepts any view class for those ids and
   * only checks that they exist.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View topView;

  private DelegateMakeAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull ImageView ivBack, @NonNull View line1,
      @NonNull RelativeLayout rlTitle, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.rlTitle = rlTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMakeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMakeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.delegate_make_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMakeAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // Lookups search the root and all its descendants and return the first match, so duplicate
      // ids resolve to whichever view comes first in the tree.
      RelativeLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match getRoot; a root of any other class throws
      // ClassCastException.
      return new DelegateMakeAlbumBinding((RelativeLayout) rootView, bottomView, ivBack, line1,
          rlTitle, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified form of the id, which is what the message shows.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
