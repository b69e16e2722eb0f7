/*
 * Gives typed access to the views of the delegate_project_detail_simple2 layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind looks up twelve
 * children by id in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. Here rlBusiness is a child found by
 * id rather than the root, and rlButtom is a LinearLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateProjectDetailSimple2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotic;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final LinearLayout rlButtom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvSync1;

  /**
   * Private and only reached from bind after all null checks. The arguments are positional and
   * four share the TextView type, so their order must match bind's call exactly.
   */
  private DelegateProjectDetailSimple2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivNotic,
      @NonNull LinearLayout llList, @NonNull RelativeLayout rlBusiness, @NonNull LinearLayout rlButtom,
      @NonNull RelativeLayout rlTitle, @NonNull NestedScrollView scrollView, @NonNull TextView tvAdd,
      @NonNull TextView tvSum, @NonNull TextView tvSync, @NonNull TextView tvSync1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivNotic = ivNotic;
    this.llList = llList;
    this.rlBusiness = rlBusiness;
    this.rlButtom = rlButtom;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvSum = tvSum;
    this.tvSync = tvSync;
    this.tvSync1 = tvSync1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectDetailSimple2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectDetailSimple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. Passing parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.delegate_project_detail_simple2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      // Attaching happens before bind checks the children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectDetailSimple2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    // Each id is set before its lookup, so a break leaves it naming the absent view. Example: if
    // tv_sum is absent, the nine earlier lookups succeed, id stays R.id.tv_sum, and bind throws
    // with that name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_notic;
      ImageView ivNotic = rootView.findViewById(id);
      if (ivNotic == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      // Found by id as a child, unlike the guigui binding, where the root itself fills this field.
      id = R.id.rl_business;
      RelativeLayout rlBusiness = rootView.findViewById(id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      // A LinearLayout in this layout. If the view with this id had an unrelated class, the typed
      // assignment would throw ClassCastException.
      LinearLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync1;
      TextView tvSync1 = rootView.findViewById(id);
      if (tvSync1 == null) {
        break missingId;
      }

      // The only cast of the root is here, after all lookups. A root that is not a LinearLayout
      // fails with ClassCastException, not with the missing-view message.
      return new DelegateProjectDetailSimple2Binding((LinearLayout) rootView, ivBack, ivMore,
          ivNotic, llList, rlBusiness, rlButtom, rlTitle, scrollView, tvAdd, tvSum, tvSync,
          tvSync1);
    }
    // Converts the id left by the break into its package:type/entry name, so the exception states
    // which layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
