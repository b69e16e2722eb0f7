/*
 * Inflates the dialog_proposal_select layout and binds its root LinearLayout and three Buttons.
 * inflate delegates to bind, which finds each button by id in a fixed order. It returns a complete
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogProposalSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is non-null once constructed, because bind rejects any layout lacking one of
   * them.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button share;

  private DialogProposalSelectBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button delete, @NonNull Button share) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProposalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProposalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call yields the inflated root for bind to check.
    View root = inflater.inflate(R.layout.dialog_proposal_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProposalSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a non-LinearLayout root fails the cast.
      return new DialogProposalSelectBinding((LinearLayout) rootView, cancel, delete, share);
    }
    // The id reported is the one assigned just before the failed lookup, so a missing delete
    // button is named even when share is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
