/*
 * Gives typed access to the views of the pay-for-add layout: two EditTexts, a GridView, an
 * ImageView, two TextViews, a RecyclerView and a RelativeLayout under a LinearLayout root.
 * Instances are built only through bind, which both inflate methods call after creating the tree.
 * bind checks eight IDs in turn and throws at the first absent one, so a returned instance never
 * holds a null view field.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * A view binding class for the 'delegate_pay_for_add' layout resource.
 * This class provides direct access to the views defined in the XML file.
 */
public final class DelegatePayForAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final RecyclerView recycleSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Private: the only caller is bind, after every argument has passed its null check.
   */
  private DelegatePayForAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etMoney, @NonNull GridView gridView, @NonNull ImageView ivBack,
      @NonNull TextView ivTitle, @NonNull RecyclerView recycleSelect,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etMoney = etMoney;
    this.gridView = gridView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.recycleSelect = recycleSelect;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePayForAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the caller adds the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePayForAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater never attaches and parent only shapes the
    // root's layout parameters. The addView below does the attaching and throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_pay_for_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePayForAddBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and reaches the throw. id is
    // assigned before each findViewById, so it always identifies the view that failed.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recycle_select;
      RecyclerView recycleSelect = rootView.findViewById(id);
      if (recycleSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new DelegatePayForAddBinding((LinearLayout) rootView, etDesc, etMoney, gridView,
          ivBack, ivTitle, recycleSelect, rlTitle, tvSave);
    }
    // getResourceName gives the full package:id/name form. For example, a missing tv_save produces
    // 'Missing required view with ID: ' followed by the package and id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
