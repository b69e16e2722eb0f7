/*
 * Exposes the views of the pop_cave_guigui layout through final fields: a LinearLayout root, one
 * view typed only as View, and nine TextViews. Inflating goes through the inflate methods into
 * bind, or a caller can pass an existing view straight to bind. bind looks up the ten ids in order
 * and throws on the first one absent, so a constructed binding never holds a null field.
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

public final class PopCaveGuiguiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llLayout is declared as plain View, so the lookup accepts any view type under ll_layout.
   * Callers need a cast to use methods of a more specific type.
   */
  @NonNull
  public final View llLayout;

  @NonNull
  public final TextView tvChai;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMouse;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOril;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTwo;

  /**
   * The constructor is reachable only through bind, and it keeps exactly the references that bind
   * found.
   */
  private PopCaveGuiguiBinding(@NonNull LinearLayout rootView, @NonNull View llLayout,
      @NonNull TextView tvChai, @NonNull TextView tvDelete, @NonNull TextView tvLine,
      @NonNull TextView tvMouse, @NonNull TextView tvOne, @NonNull TextView tvOril,
      @NonNull TextView tvRound, @NonNull TextView tvSetting, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvChai = tvChai;
    this.tvDelete = tvDelete;
    this.tvLine = tvLine;
    this.tvMouse = tvMouse;
    this.tvOne = tvOne;
    this.tvOril = tvOril;
    this.tvRound = tvRound;
    this.tvSetting = tvSetting;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCaveGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent, so it is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the layout root, not the parent, is
    // bound. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_cave_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCaveGuiguiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup that fails breaks out with id still set to the id it tried. If tv_line is
    // absent, for example, three views have been found, id is R.id.tv_line, and the remaining six
    // lookups never happen.
    missingId: {
      id = R.id.ll_layout;
      View llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_chai;
      TextView tvChai = rootView.findViewById(id);
      if (tvChai == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_mouse;
      TextView tvMouse = rootView.findViewById(id);
      if (tvMouse == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_oril;
      TextView tvOril = rootView.findViewById(id);
      if (tvOril == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = rootView.findViewById(id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // This is reached only after all ten views are found, and the cast fails with
      // ClassCastException unless the root is a LinearLayout.
      return new PopCaveGuiguiBinding((LinearLayout) rootView, llLayout, tvChai, tvDelete, tvLine,
          tvMouse, tvOne, tvOril, tvRound, tvSetting, tvTwo);
    }
    // The message names the view by resource name, which is easier to trace than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
