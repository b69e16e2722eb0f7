/*
 * Binds the flow_item layout, which consists of a single TextView. The root is that view, exposed
 * both through getRoot and as flowText. inflate builds it and calls bind, which only checks for
 * null and casts, doing no id lookups.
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

public final class FlowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flowText;

  private FlowItemBinding(@NonNull TextView rootView, @NonNull TextView flowText) {
    this.rootView = rootView;
    this.flowText = flowText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly to a null TextView, since no lookup
    // dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. Throws ClassCastException if the layout root is not a TextView.
    TextView flowText = (TextView) rootView;

    return new FlowItemBinding((TextView) rootView, flowText);
  }
}
