/*
 * Binds the cloud_class_window layout, which holds a RecyclerView with id data_rc inside a
 * RelativeLayout root. The inflate overloads send the inflated root to bind, which returns a
 * binding only when data_rc is found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CloudClassWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataRc;

  private CloudClassWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataRc) {
    this.rootView = rootView;
    this.dataRc = dataRc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudClassWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudClassWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView yields the window root itself as the binding
    // root, whether or not it is attached. A null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.cloud_class_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudClassWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      // The single lookup passed. Casting rootView to RelativeLayout fails if the layout root is
      // any other type.
      return new CloudClassWindowBinding((RelativeLayout) rootView, dataRc);
    }
    // The id is always data_rc here, since it is the only view checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
