/*
 * Inflates the make_window_new layout and binds five required children, including a Spinner, to
 * public final fields beside the RelativeLayout root. Control runs from either inflate overload
 * into bind. bind resolves the IDs in the order ly, name_edit, save_btn, spinner, title, and
 * reaches the private constructor only when every lookup returned a view. Several IDs match those
 * of make_window, but each is searched only under the root passed in, so views from the two
 * layouts are not mixed.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class MakeWindowNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RelativeLayout title;

  private MakeWindowNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ly,
      @NonNull EditText nameEdit, @NonNull TextView saveBtn, @NonNull Spinner spinner,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.ly = ly;
    this.nameEdit = nameEdit;
    this.saveBtn = saveBtn;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeWindowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeWindowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.make_window_new, parent, false);
    if (attachToParent) {
      // Because the view is added after inflation, the binding's root is the inflated view itself
      // and not the parent, whichever way attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeWindowNewBinding bind(@NonNull View rootView) {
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

      id = R.id.spinner;
      // findViewById's result is cast to Spinner by generic inference. A view of another class
      // with this ID throws ClassCastException here rather than being reported as missing.
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MakeWindowNewBinding((RelativeLayout) rootView, ly, nameEdit, saveBtn, spinner,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
