/*
 * Holds typed references to the four TextViews in the item_pay_index_all_change layout, which sit
 * under a LinearLayout root. Callers use inflate to create the layout, which routes the new root
 * through bind, or call bind themselves on an existing root. bind resolves tv_change,
 * tv_change_after, tv_change_before and tv_time in that order and throws for the first one that is
 * absent.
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

public final class ItemPayIndexAllChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeAfter;

  @NonNull
  public final TextView tvChangeBefore;

  @NonNull
  public final TextView tvTime;

  private ItemPayIndexAllChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
      @NonNull TextView tvChangeAfter, @NonNull TextView tvChangeBefore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvChangeAfter = tvChangeAfter;
    this.tvChangeBefore = tvChangeBefore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayIndexAllChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayIndexAllChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false applies the parent's layout parameters,
    // yet keeps the inflated item, not the parent, as the root handed to bind.
    View root = inflater.inflate(R.layout.item_pay_index_all_change, parent, false);
    // A null parent with attachToParent true fails at addView, so callers who want the view
    // attached must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayIndexAllChangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_change;
      TextView tvChange = (TextView) rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_after;
      TextView tvChangeAfter = (TextView) rootView.findViewById(id);
      if (tvChangeAfter == null) {
        break missingId;
      }

      id = R.id.tv_change_before;
      TextView tvChangeBefore = (TextView) rootView.findViewById(id);
      if (tvChangeBefore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPayIndexAllChangeBinding((LinearLayout) rootView, tvChange, tvChangeAfter,
          tvChangeBefore, tvTime);
    }
    // getResourceName turns the stored int id back into its package-qualified resource name for
    // the message; this line is reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
