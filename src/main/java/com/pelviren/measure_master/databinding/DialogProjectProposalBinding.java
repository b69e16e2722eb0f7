/*
 * Inflates the dialog_project_proposal layout and binds its root LinearLayout, four Buttons and
 * two plain Views. The single-argument inflate delegates with no parent; the three-argument one
 * inflates, optionally attaches, then calls bind. bind looks up all six ids in order, returning
 * the binding only when each exists and throwing a NullPointerException with the first missing
 * name otherwise.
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

public final class DialogProjectProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFile;

  @NonNull
  public final Button btnLocal;

  @NonNull
  public final Button btnTakePhoto;

  /**
   * Held only as a View, so any view type with this id satisfies the lookup and callers get no
   * subclass methods.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  private DialogProjectProposalBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnFile, @NonNull Button btnLocal, @NonNull Button btnTakePhoto,
      @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFile = btnFile;
    this.btnLocal = btnLocal;
    this.btnTakePhoto = btnTakePhoto;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectProposalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the root itself; a true value would make it
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_project_proposal, parent, false);
    // A null parent together with a true flag makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectProposalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_file;
      Button btnFile = rootView.findViewById(id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_local;
      Button btnLocal = rootView.findViewById(id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The last required lookup; all earlier ones have already succeeded by this point.
      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Every argument here is non-null, since each null result left the block early.
      return new DialogProjectProposalBinding((LinearLayout) rootView, btnCancel, btnFile, btnLocal,
          btnTakePhoto, viewLine, viewLine1);
    }
    // id identifies the failed lookup, because it is reassigned just before each findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
