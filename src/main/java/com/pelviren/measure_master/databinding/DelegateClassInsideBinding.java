/*
 * Binds the delegate_class_inside layout, a LinearLayout root holding two RecyclerViews, to typed
 * fields. Both inflate overloads end in bind, which finds below_rc and then top_rc by id. It
 * builds the instance only when both exist, so the fields are never null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateClassInsideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView belowRc;

  @NonNull
  public final RecyclerView topRc;

  private DelegateClassInsideBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView belowRc, @NonNull RecyclerView topRc) {
    this.rootView = rootView;
    this.belowRc = belowRc;
    this.topRc = topRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateClassInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateClassInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true the view is added
    // afterwards, and a null parent would then fail at addView.
    View root = inflater.inflate(R.layout.delegate_class_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateClassInsideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.below_rc;
      RecyclerView belowRc = (RecyclerView) rootView.findViewById(id);
      if (belowRc == null) {
        break missingId;
      }

      id = R.id.top_rc;
      RecyclerView topRc = (RecyclerView) rootView.findViewById(id);
      if (topRc == null) {
        break missingId;
      }

      return new DelegateClassInsideBinding((LinearLayout) rootView, belowRc, topRc);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view, for example below_rc if that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
