/*
 * Gives typed access to the views of R.layout.layout_keyboard_custom: a LinearLayout root with an
 * android.inputmethodservice.KeyboardView, an EditText, an ImageView, a RadioGroup and a TextView.
 * bind finds each by id in order and either returns a binding with all five set or throws a
 * NullPointerException naming the first id not found; the inflate overloads inflate the layout and
 * end in bind.
 */
package com.pelviren.measure_master.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class LayoutKeyboardCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be declared in the layout as KeyboardView or a subclass of it; any other view under
   * custom_keyboard fails at the typed lookup in bind with ClassCastException.
   */
  @NonNull
  public final KeyboardView customKeyboard;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvRead;

  private LayoutKeyboardCustomBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardView customKeyboard, @NonNull EditText etNum, @NonNull ImageView ivClear,
      @NonNull RadioGroup rg, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.customKeyboard = customKeyboard;
    this.etNum = etNum;
    this.ivClear = ivClear;
    this.rg = rg;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind receives the inflated LinearLayout; letting
    // the inflater attach would hand back parent instead.
    View root = inflater.inflate(R.layout.layout_keyboard_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.custom_keyboard;
      KeyboardView customKeyboard = rootView.findViewById(id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a LinearLayout surfaces as
      // ClassCastException only when all five children exist.
      return new LayoutKeyboardCustomBinding((LinearLayout) rootView, customKeyboard, etNum,
          ivClear, rg, tvRead);
    }
    // The failed id is resolved through the root's own Resources to give a readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
