/*
 * Gives typed access to the two views of R.layout.tiandong_install_item: a LinearLayout under
 * files_container and a TextView under type_mean. Both inflate paths end in bind, which finds each
 * id beneath the root and throws a NullPointerException naming the first one absent. Otherwise it
 * wraps the root and both views in a new instance.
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

public final class TiandongInstallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout; if the view with id files_container is of another type, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final TextView typeMean;

  private TiandongInstallItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filesContainer, @NonNull TextView typeMean) {
    this.rootView = rootView;
    this.filesContainer = filesContainer;
    this.typeMean = typeMean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiandongInstallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiandongInstallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, when asked for, is done by hand on
    // the next lines, so bind always starts from the item's own root.
    View root = inflater.inflate(R.layout.tiandong_install_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiandongInstallItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // files_container is checked before type_mean, so if both are missing, only files_container
      // is named.
      id = R.id.files_container;
      LinearLayout filesContainer = rootView.findViewById(id);
      if (filesContainer == null) {
        break missingId;
      }

      id = R.id.type_mean;
      TextView typeMean = rootView.findViewById(id);
      if (typeMean == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must also be a LinearLayout for
      // the cast to succeed.
      return new TiandongInstallItemBinding((LinearLayout) rootView, filesContainer, typeMean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
