/*
 * Binds the view_muilty_text layout, with a LinearLayout root, to a value input, a name label and
 * a star label. The inflate overloads inflate the layout and pass its root to bind, which may also
 * receive an existing view. bind looks each child up once and stores it in a final field, so the
 * binding gives fixed references to those three views.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewMuiltyTextBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the other fields are all descendants of it, or it itself
   * when an id sits on the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStar;

  private ViewMuiltyTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull TextView tvName, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvName = tvName;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMuiltyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMuiltyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent; attaching is done
    // right after, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_muilty_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMuiltyTextBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups go et_value, tv_name, tv_star; the first one returning null breaks out with id set
    // to it, and the later ones are not attempted.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      // All three views were found; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewMuiltyTextBinding((LinearLayout) rootView, etValue, tvName, tvStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
