/*
 * Holds typed references to the pop_project_guigui layout: a LinearLayout root with six TextViews,
 * tv_close, tv_delete, tv_edit, tv_member, tv_out and tv_transfer. inflate builds the tree from
 * the layout and passes it to bind, and bind can also be called on a tree the caller already has.
 * bind looks the six ids up in that order and throws NullPointerException naming the first one it
 * cannot find.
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

public final class PopProjectGuiguiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private PopProjectGuiguiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvMember,
      @NonNull TextView tvOut, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMember = tvMember;
    this.tvOut = tvOut;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProjectGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProjectGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the view is added to it only by the
    // addView branch.
    View root = inflater.inflate(R.layout.pop_project_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProjectGuiguiBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Lookups follow the field order; the first null breaks to the throw below, so later ids are
    // not checked.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root; a view of another type under tv_edit
      // fails the cast before the null check.
      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = (TextView) rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = (TextView) rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = (TextView) rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new PopProjectGuiguiBinding((LinearLayout) rootView, tvClose, tvDelete, tvEdit,
          tvMember, tvOut, tvTransfer);
    }
    // For example, a layout without tv_out reports tv_out, and tv_transfer is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
