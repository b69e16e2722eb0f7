/*
 * Binds fourteen required child views of the delegate_detail_third_order layout to typed final
 * fields on a LinearLayout root. The inflate overloads create the layout and hand its root to
 * bind. bind searches the tree for each id in a fixed order and stops at the first one it cannot
 * find. Only a complete lookup reaches the private constructor, so an instance never has a null
 * public field, and getRoot returns the root passed to bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateDetailThirdOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is cast to LinearLayout in bind only once all
   * fourteen lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivSource, ivSource1 and ivSource2 come from three separate ids, and each must be present in
   * the layout, or bind throws.
   */
  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivSource1;

  @NonNull
  public final ImageView ivSource2;

  /**
   * All four RelativeLayout fields must be RelativeLayout or a subclass in the layout; any other
   * class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout rlGuigui;

  @NonNull
  public final RelativeLayout rlMccc;

  @NonNull
  public final RelativeLayout rlShy;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMcccName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetManager;

  @NonNull
  public final TextView tvShyName;

  @NonNull
  public final TextView tvUpdateMccc;

  @NonNull
  public final View view;

  /**
   * Private, so instances only come from bind with every view already found and non-null.
   */
  private DelegateDetailThirdOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSource, @NonNull ImageView ivSource1,
      @NonNull ImageView ivSource2, @NonNull RelativeLayout rlGuigui, @NonNull RelativeLayout rlMccc,
      @NonNull RelativeLayout rlShy, @NonNull RelativeLayout rlTitle, @NonNull TextView tvMcccName,
      @NonNull TextView tvName, @NonNull TextView tvSetManager, @NonNull TextView tvShyName,
      @NonNull TextView tvUpdateMccc, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSource = ivSource;
    this.ivSource1 = ivSource1;
    this.ivSource2 = ivSource2;
    this.rlGuigui = rlGuigui;
    this.rlMccc = rlMccc;
    this.rlShy = rlShy;
    this.rlTitle = rlTitle;
    this.tvMcccName = tvMcccName;
    this.tvName = tvName;
    this.tvSetManager = tvSetManager;
    this.tvShyName = tvShyName;
    this.tvUpdateMccc = tvUpdateMccc;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailThirdOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailThirdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attachment is handled by hand just after.
    View root = inflater.inflate(R.layout.delegate_detail_third_order, parent, false);
    if (attachToParent) {
      // Calls addView directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailThirdOrderBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each of the fourteen lookups, so on a break it holds the failing
    // id. If everything up to tv_shy_name is found but tv_update_mccc is missing, id equals
    // R.id.tv_update_mccc when control leaves the block.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches the root and its descendants. If an id occurs more than once, the
      // first match in that search is used.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_source1;
      ImageView ivSource1 = rootView.findViewById(id);
      if (ivSource1 == null) {
        break missingId;
      }

      id = R.id.iv_source2;
      ImageView ivSource2 = rootView.findViewById(id);
      if (ivSource2 == null) {
        break missingId;
      }

      id = R.id.rl_guigui;
      RelativeLayout rlGuigui = rootView.findViewById(id);
      if (rlGuigui == null) {
        break missingId;
      }

      id = R.id.rl_mccc;
      RelativeLayout rlMccc = rootView.findViewById(id);
      if (rlMccc == null) {
        break missingId;
      }

      id = R.id.rl_shy;
      RelativeLayout rlShy = rootView.findViewById(id);
      if (rlShy == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_mccc_name;
      TextView tvMcccName = rootView.findViewById(id);
      if (tvMcccName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set_manager;
      TextView tvSetManager = rootView.findViewById(id);
      if (tvSetManager == null) {
        break missingId;
      }

      id = R.id.tv_shy_name;
      TextView tvShyName = rootView.findViewById(id);
      if (tvShyName == null) {
        break missingId;
      }

      id = R.id.tv_update_mccc;
      TextView tvUpdateMccc = rootView.findViewById(id);
      if (tvUpdateMccc == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new DelegateDetailThirdOrderBinding((LinearLayout) rootView, ivBack, ivSource,
          ivSource1, ivSource2, rlGuigui, rlMccc, rlShy, rlTitle, tvMcccName, tvName, tvSetManager,
          tvShyName, tvUpdateMccc, view);
    }
    // Converts the failing numeric id to its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
