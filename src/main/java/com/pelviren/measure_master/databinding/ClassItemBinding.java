/*
 * Binds the class_item layout, a RelativeLayout root with a single required TextView. Both inflate
 * overloads end in bind, which throws a NullPointerException if that view is absent.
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

public final class ClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only required child. Its absence makes bind throw rather than build a holder.
   */
  @NonNull
  public final TextView typeCb;

  private ClassItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView typeCb) {
    this.rootView = rootView;
    this.typeCb = typeCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the view by hand only if
    // attachToParent is true. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name type_cb.
      id = R.id.type_cb;
      TextView typeCb = rootView.findViewById(id);
      if (typeCb == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ClassItemBinding((RelativeLayout) rootView, typeCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
