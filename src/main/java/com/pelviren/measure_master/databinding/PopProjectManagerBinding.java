/*
 * Holds direct references to the nine text views of the pop_project_manager layout and its
 * LinearLayout root, so callers can reach them without repeated lookups. Either inflate overload
 * builds the view tree from the layout and hands its root to bind. bind finds each child by ID in
 * a fixed order and passes them all to the private constructor. bind can also be called on a tree
 * that was inflated elsewhere. Every field is final and set once, so a binding always refers to
 * the one tree it was built from.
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

public final class PopProjectManagerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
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
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPushOrder;

  @NonNull
  public final TextView tvTransfer;

  private PopProjectManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvMember,
      @NonNull TextView tvOrder, @NonNull TextView tvOut, @NonNull TextView tvPay,
      @NonNull TextView tvPushOrder, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMember = tvMember;
    this.tvOrder = tvOrder;
    this.tvOut = tvOut;
    this.tvPay = tvPay;
    this.tvPushOrder = tvPushOrder;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProjectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and its layout attributes have no container
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // off here and is done by hand below, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_project_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProjectManagerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID whose lookup
    // returned null, and the exception below can name that view.
    int id;
    // Any failed lookup breaks out of this labeled block. The return inside it runs only when all
    // nine views were found.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_push_order;
      TextView tvPushOrder = rootView.findViewById(id);
      if (tvPushOrder == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A tree with another root type fails here with
      // ClassCastException instead of the missing-view error.
      return new PopProjectManagerBinding((LinearLayout) rootView, tvClose, tvDelete, tvEdit,
          tvMember, tvOrder, tvOut, tvPay, tvPushOrder, tvTransfer);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so a failure
    // on the first lookup reports tv_close by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
