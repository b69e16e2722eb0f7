/*
 * Binds the item_operator layout, a RelativeLayout holding one button, to a field for that button.
 * inflate builds the tree and passes it to bind, which throws a NullPointerException naming
 * btn_operator if the button cannot be found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemOperatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOperator;

  /**
   * Only called from bind once the button lookup has succeeded.
   */
  private ItemOperatorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOperator) {
    this.rootView = rootView;
    this.btnOperator = btnOperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item's own root. addView below attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report its ID.
    int id;
    missingId: {
      id = R.id.btn_operator;
      Button btnOperator = (Button) rootView.findViewById(id);
      if (btnOperator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without an ID check, so a different root type fails
      // here with ClassCastException.
      return new ItemOperatorBinding((RelativeLayout) rootView, btnOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
