/*
 * Holds typed references to the views of layout_pay_item: a RelativeLayout root with an ImageView,
 * an inner RelativeLayout, a SwipeRevealLayout and four TextViews. Both inflate overloads lead to
 * bind. bind resolves seven children by id and only then builds the binding through the private
 * constructor, so every public field is non-null. When a child is missing, the first gap in lookup
 * order is reported as a NullPointerException carrying the resource name.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;

public final class LayoutPayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlPayItem;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  private LayoutPayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlPayItem, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlPayItem = rlPayItem;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. Attaching is done by the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayItemBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // Seven lookups run in the order iv_arrow, rl_pay_item, swipeRevealLayout, tv_delete, tv_desc,
    // tv_money, tv_time, and each assigns id first. If tv_delete and tv_time are both absent, the
    // break happens at tv_delete, so only that id is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_pay_item;
      RelativeLayout rlPayItem = rootView.findViewById(id);
      if (rlPayItem == null) {
        break missingId;
      }

      // The SwipeRevealLayout class comes from the com.chauthai.swipereveallayout library. The
      // found view must be that type, or assigning it to this variable fails with
      // ClassCastException.
      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = rootView.findViewById(id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven children were found. The root itself must be a RelativeLayout
      // for the cast to succeed.
      return new LayoutPayItemBinding((RelativeLayout) rootView, ivArrow, rlPayItem,
          swipeRevealLayout, tvDelete, tvDesc, tvMoney, tvTime);
    }
    // getResourceName converts the numeric id into its full resource name for the message, so the
    // error identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
