/*
 * Provides typed fields for the dialog_delete_friend layout: a divider view and three TextViews
 * under a RelativeLayout root. Either inflate overload creates the layout and passes its root to
 * bind. bind finds the four children by id in order and builds the binding, or throws with the
 * name of the first one missing. The fields are set once by the private constructor and never
 * change.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogDeleteFriendBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout before storing it here, so the layout root
   * must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTop;

  private DialogDeleteFriendBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFriendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a null leaves the failing id for the error: if tv_delete is
    // absent, id is R.id.tv_delete and tv_top is not searched.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogDeleteFriendBinding((RelativeLayout) rootView, line, tvCancel, tvDelete,
          tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored id into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
