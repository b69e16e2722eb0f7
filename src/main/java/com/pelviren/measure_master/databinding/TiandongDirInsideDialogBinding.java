/*
 * Holds typed references to the cancel and confirm TextViews and the RecyclerView of
 * R.layout.tiandong_dir_inside_dialog. Inflating always goes through bind, which checks
 * btn_cancel, btn_sure and data_rc in that order and throws on the first one absent, so a returned
 * instance holds all three. Its fields and ids are the same as in TiandongDirDialogBinding; only
 * the layout resource differs.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class TiandongDirInsideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView dataRc;

  private TiandongDirInsideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull RecyclerView dataRc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dataRc = dataRc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiandongDirInsideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiandongDirInsideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only. With attachToParent true, the root becomes
    // parent's last child, and parent must then not be null.
    View root = inflater.inflate(R.layout.tiandong_dir_inside_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiandongDirInsideDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; the lookups above do not check
      // that, so a wrong root type fails here with ClassCastException.
      return new TiandongDirInsideDialogBinding((RelativeLayout) rootView, btnCancel, btnSure,
          dataRc);
    }
    // The id left over from the failed lookup is turned into its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
