/*
 * Holds typed references to the views of the dialog_measure_name layout: a LinearLayout root with
 * an EditText, a LinearLayout llType, two RecyclerViews, rvTitle and rvType, and three TextViews.
 * Both inflate overloads lead to bind, which looks up all seven children by id in field order. It
 * constructs the holder only if each is found; a missing one makes bind throw a
 * NullPointerException naming that id. Fields never change after the private constructor sets
 * them.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogMeasureNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveMore;

  @NonNull
  public final TextView tvTitle;

  private DialogMeasureNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llType, @NonNull RecyclerView rvTitle, @NonNull RecyclerView rvType,
      @NonNull TextView tvSave, @NonNull TextView tvSaveMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llType = llType;
    this.rvTitle = rvTitle;
    this.rvType = rvType;
    this.tvSave = tvSave;
    this.tvSaveMore = tvSaveMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent, when given, only supplies layout parameters. The addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_measure_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureNameBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // Each lookup searches the root and all its descendants. The first null ends the block, so
    // only one missing id is ever reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_saveMore;
      TextView tvSaveMore = rootView.findViewById(id);
      if (tvSaveMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up and must be a LinearLayout.
      return new DialogMeasureNameBinding((LinearLayout) rootView, etInput, llType, rvTitle, rvType,
          tvSave, tvSaveMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
