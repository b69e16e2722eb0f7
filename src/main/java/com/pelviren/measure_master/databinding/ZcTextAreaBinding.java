/*
 * Wraps the zc_text_area layout, whose root is itself an EditText, so bind makes no child lookups.
 * etValue and the private rootView are the same object, and getRoot() returns it.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ZcTextAreaBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etValue;

  private ZcTextAreaBinding(@NonNull EditText rootView, @NonNull EditText etValue) {
    this.rootView = rootView;
    this.etValue = etValue;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcTextAreaBinding bind(@NonNull View rootView) {
    // Without any findViewById call, this check is what stops a null from being cast and stored,
    // since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException here.
    EditText etValue = (EditText) rootView;

    return new ZcTextAreaBinding((EditText) rootView, etValue);
  }
}
