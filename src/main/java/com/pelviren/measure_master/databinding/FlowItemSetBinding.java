/*
 * Holds the flow_item_set layout, a lone TextView root that doubles as flowText. Either inflate
 * overload funnels into bind, whose work is a null check and a cast. There are no child views to
 * look up, so no id can be reported missing.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class FlowItemSetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flowText;

  private FlowItemSetBinding(@NonNull TextView rootView, @NonNull TextView flowText) {
    this.rootView = rootView;
    this.flowText = flowText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the root is added
    // separately and the parent must be non-null.
    View root = inflater.inflate(R.layout.flow_item_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemSetBinding bind(@NonNull View rootView) {
    // A null root is rejected here; otherwise the cast below would let it through and both fields
    // would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flowText and the root are one object, so changing the text changes the whole bound view. A
    // root that is not a TextView throws ClassCastException.
    TextView flowText = (TextView) rootView;

    return new FlowItemSetBinding((TextView) rootView, flowText);
  }
}
