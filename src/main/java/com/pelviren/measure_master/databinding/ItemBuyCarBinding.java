/*
 * Binds the item_buy_car layout's ConstraintLayout root and seven of its children to typed fields.
 * These include a CheckBox, two LinearLayouts, a RecyclerView, two TextViews and a plain View.
 * inflate builds the tree and hands the root to bind, which resolves each child by ID in turn. A
 * missing ID stops the search and is reported in a NullPointerException, so a finished binding
 * holds only non-null views.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemBuyCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Declared as plain View, so any view class carrying the view_line ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private ItemBuyCarBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llDelete,
      @NonNull RecyclerView rvItemList, @NonNull TextView tvAddress,
      @NonNull TextView tvProjectName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llCheck = llCheck;
    this.llDelete = llDelete;
    this.rvItemList = rvItemList;
    this.tvAddress = tvAddress;
    this.tvProjectName = tvProjectName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is the layout root; attaching afterwards
    // by hand lets bind receive that root in both cases.
    View root = inflater.inflate(R.layout.item_buy_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyCarBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rv_item_list;
      // bind only locates the RecyclerView and configures nothing on it.
      RecyclerView rvItemList = rootView.findViewById(id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A View target accepts any class, so only absence of the ID can stop binding at this step.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Every lookup has succeeded here; a root that is not a ConstraintLayout fails the cast with
      // ClassCastException.
      return new ItemBuyCarBinding((ConstraintLayout) rootView, checkBox, llCheck, llDelete,
          rvItemList, tvAddress, tvProjectName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
