/*
 * Holds typed references to the pop_project_detail_pic layout: a LinearLayout root with three
 * TextViews. inflate builds the tree and passes it to bind, or bind can be called on an existing
 * tree. bind resolves tv_cancel, tv_confirm_del and tv_title in that order and throws
 * NullPointerException naming the first one missing.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopProjectDetailPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmDel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which checks each argument for
   * null first.
   */
  private PopProjectDetailPicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmDel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirmDel = tvConfirmDel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProjectDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent; its layout params come from the layout alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProjectDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.pop_project_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProjectDetailPicBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks straight to the throw, skipping the remaining ids and the
    // return.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_del;
      TextView tvConfirmDel = (TextView) rootView.findViewById(id);
      if (tvConfirmDel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopProjectDetailPicBinding((LinearLayout) rootView, tvCancel, tvConfirmDel,
          tvTitle);
    }
    // For example, a missing tv_confirm_del is named even when tv_title is also absent, because
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
