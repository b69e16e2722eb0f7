/*
 * Inflates the make_window layout and binds its four required children, a LinearLayout, an
 * EditText, a TextView and a RelativeLayout, under a RelativeLayout root. inflate always inflates
 * without attaching, optionally adds the result to the parent, and hands it to bind. bind resolves
 * each ID in a fixed order and builds the object only when all four were found. Each call returns
 * a new object, so its references stay fixed to the views present at bind time.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class MakeWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RelativeLayout title;

  private MakeWindowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ly,
      @NonNull EditText nameEdit, @NonNull TextView saveBtn, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.ly = ly;
    this.nameEdit = nameEdit;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root then carries no layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.make_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The fields are only assigned here, after every lookup has succeeded. If save_btn is
      // missing, for example, id is left at R.id.save_btn when the block is exited, and that is
      // the name reported.
      return new MakeWindowBinding((RelativeLayout) rootView, ly, nameEdit, saveBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
