/*
 * Holds typed references to the views of the delegate_person_board layout so callers reach them as
 * fields rather than through repeated findViewById calls. Either inflate overload builds the view
 * tree from R.layout.delegate_person_board and passes its root to bind. bind resolves 47 views in
 * a fixed order and hands them to the private constructor. It stops at the first ID it cannot find
 * and reports it by resource name in a NullPointerException, so a binding it returns never holds a
 * null field. The root view must be a LinearLayout for bind to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;

public final class DelegatePersonBoardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cl-prefixed fields do not share one type: clLayout2, clLayout3 and clLayout4 are
   * LinearLayout, while the rest are ConstraintLayout. If the layout changes an element's class,
   * the matching field, constructor parameter and local in bind must change too, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clLayout1;

  @NonNull
  public final LinearLayout clLayout2;

  @NonNull
  public final ConstraintLayout clLayout21;

  @NonNull
  public final ConstraintLayout clLayout22;

  @NonNull
  public final LinearLayout clLayout3;

  @NonNull
  public final ConstraintLayout clLayout31;

  @NonNull
  public final ConstraintLayout clLayout32;

  @NonNull
  public final LinearLayout clLayout4;

  @NonNull
  public final ConstraintLayout clLayout41;

  @NonNull
  public final ConstraintLayout clLayout42;

  /**
   * Declared as the project's MyGridView type, so the element with ID gridView must be that class
   * or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle22;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle32;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle42;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvZong1;

  @NonNull
  public final TextView tvZong2;

  @NonNull
  public final TextView tvZong21;

  @NonNull
  public final TextView tvZong22;

  @NonNull
  public final TextView tvZong23;

  @NonNull
  public final TextView tvZong3;

  @NonNull
  public final TextView tvZong32;

  @NonNull
  public final TextView tvZong4;

  @NonNull
  public final TextView tvZong42;

  /**
   * These fields are typed as plain View, so any view class placed under their IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view32;

  @NonNull
  public final View view4;

  @NonNull
  public final View view42;

  /**
   * Only bind calls this, after every argument has been checked for null. Many neighbouring
   * parameters share a type, so the argument order in bind must match this list exactly; a swap
   * would still compile and silently point fields at the wrong views.
   */
  private DelegatePersonBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLayout1, @NonNull LinearLayout clLayout2,
      @NonNull ConstraintLayout clLayout21, @NonNull ConstraintLayout clLayout22,
      @NonNull LinearLayout clLayout3, @NonNull ConstraintLayout clLayout31,
      @NonNull ConstraintLayout clLayout32, @NonNull LinearLayout clLayout4,
      @NonNull ConstraintLayout clLayout41, @NonNull ConstraintLayout clLayout42,
      @NonNull MyGridView gridView, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llSelect,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvDate, @NonNull TextView tvMonth,
      @NonNull TextView tvMore, @NonNull TextView tvPerson, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle22, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle32, @NonNull TextView tvTitle4, @NonNull TextView tvTitle42,
      @NonNull TextView tvTotal, @NonNull TextView tvYear, @NonNull TextView tvZong1,
      @NonNull TextView tvZong2, @NonNull TextView tvZong21, @NonNull TextView tvZong22,
      @NonNull TextView tvZong23, @NonNull TextView tvZong3, @NonNull TextView tvZong32,
      @NonNull TextView tvZong4, @NonNull TextView tvZong42, @NonNull View view1,
      @NonNull View view2, @NonNull View view22, @NonNull View view3, @NonNull View view32,
      @NonNull View view4, @NonNull View view42) {
    this.rootView = rootView;
    this.clLayout1 = clLayout1;
    this.clLayout2 = clLayout2;
    this.clLayout21 = clLayout21;
    this.clLayout22 = clLayout22;
    this.clLayout3 = clLayout3;
    this.clLayout31 = clLayout31;
    this.clLayout32 = clLayout32;
    this.clLayout4 = clLayout4;
    this.clLayout41 = clLayout41;
    this.clLayout42 = clLayout42;
    this.gridView = gridView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivFilter = ivFilter;
    this.llDate = llDate;
    this.llEmptyView = llEmptyView;
    this.llSelect = llSelect;
    this.rlTitle = rlTitle;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvPerson = tvPerson;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle22 = tvTitle22;
    this.tvTitle3 = tvTitle3;
    this.tvTitle32 = tvTitle32;
    this.tvTitle4 = tvTitle4;
    this.tvTitle42 = tvTitle42;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
    this.tvZong1 = tvZong1;
    this.tvZong2 = tvZong2;
    this.tvZong21 = tvZong21;
    this.tvZong22 = tvZong22;
    this.tvZong23 = tvZong23;
    this.tvZong3 = tvZong3;
    this.tvZong32 = tvZong32;
    this.tvZong4 = tvZong4;
    this.tvZong42 = tvZong42;
    this.view1 = view1;
    this.view2 = view2;
    this.view22 = view22;
    this.view3 = view3;
    this.view32 = view32;
    this.view4 = view4;
    this.view42 = view42;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePersonBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from it.
    // attachToRoot is always false here, because with true LayoutInflater.inflate returns the
    // parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.delegate_person_board, parent, false);
    // The parent must be non-null when attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePersonBoardBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup just attempted, so after a break it names the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, falling through to
    // the throw below. Normal completion leaves only through the return inside the block.
    missingId: {
      // findViewById searches rootView and its whole subtree. The checks run in field declaration
      // order and stop at the first miss, so if both tv_more and tv_title1 were absent only
      // tv_more would be reported.
      id = R.id.cl_layout_1;
      ConstraintLayout clLayout1 = rootView.findViewById(id);
      if (clLayout1 == null) {
        break missingId;
      }

      id = R.id.cl_layout_2;
      LinearLayout clLayout2 = rootView.findViewById(id);
      if (clLayout2 == null) {
        break missingId;
      }

      id = R.id.cl_layout_21;
      ConstraintLayout clLayout21 = rootView.findViewById(id);
      if (clLayout21 == null) {
        break missingId;
      }

      id = R.id.cl_layout_22;
      ConstraintLayout clLayout22 = rootView.findViewById(id);
      if (clLayout22 == null) {
        break missingId;
      }

      id = R.id.cl_layout_3;
      LinearLayout clLayout3 = rootView.findViewById(id);
      if (clLayout3 == null) {
        break missingId;
      }

      id = R.id.cl_layout_31;
      ConstraintLayout clLayout31 = rootView.findViewById(id);
      if (clLayout31 == null) {
        break missingId;
      }

      id = R.id.cl_layout_32;
      ConstraintLayout clLayout32 = rootView.findViewById(id);
      if (clLayout32 == null) {
        break missingId;
      }

      id = R.id.cl_layout_4;
      LinearLayout clLayout4 = rootView.findViewById(id);
      if (clLayout4 == null) {
        break missingId;
      }

      id = R.id.cl_layout_41;
      ConstraintLayout clLayout41 = rootView.findViewById(id);
      if (clLayout41 == null) {
        break missingId;
      }

      id = R.id.cl_layout_42;
      ConstraintLayout clLayout42 = rootView.findViewById(id);
      if (clLayout42 == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title22;
      TextView tvTitle22 = rootView.findViewById(id);
      if (tvTitle22 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title32;
      TextView tvTitle32 = rootView.findViewById(id);
      if (tvTitle32 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title42;
      TextView tvTitle42 = rootView.findViewById(id);
      if (tvTitle42 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_zong_1;
      TextView tvZong1 = rootView.findViewById(id);
      if (tvZong1 == null) {
        break missingId;
      }

      id = R.id.tv_zong_2;
      TextView tvZong2 = rootView.findViewById(id);
      if (tvZong2 == null) {
        break missingId;
      }

      id = R.id.tv_zong_21;
      TextView tvZong21 = rootView.findViewById(id);
      if (tvZong21 == null) {
        break missingId;
      }

      id = R.id.tv_zong_22;
      TextView tvZong22 = rootView.findViewById(id);
      if (tvZong22 == null) {
        break missingId;
      }

      id = R.id.tv_zong_23;
      TextView tvZong23 = rootView.findViewById(id);
      if (tvZong23 == null) {
        break missingId;
      }

      id = R.id.tv_zong_3;
      TextView tvZong3 = rootView.findViewById(id);
      if (tvZong3 == null) {
        break missingId;
      }

      id = R.id.tv_zong_32;
      TextView tvZong32 = rootView.findViewById(id);
      if (tvZong32 == null) {
        break missingId;
      }

      id = R.id.tv_zong_4;
      TextView tvZong4 = rootView.findViewById(id);
      if (tvZong4 == null) {
        break missingId;
      }

      id = R.id.tv_zong_42;
      TextView tvZong42 = rootView.findViewById(id);
      if (tvZong42 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = rootView.findViewById(id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = rootView.findViewById(id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view42;
      View view42 = rootView.findViewById(id);
      if (view42 == null) {
        break missingId;
      }

      // The cast runs only after all 47 lookups have succeeded. A root that is not a LinearLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new DelegatePersonBoardBinding((LinearLayout) rootView, clLayout1, clLayout2,
          clLayout21, clLayout22, clLayout3, clLayout31, clLayout32, clLayout4, clLayout41,
          clLayout42, gridView, ivBack, ivDelete, ivFilter, llDate, llEmptyView, llSelect, rlTitle,
          tvDate, tvMonth, tvMore, tvPerson, tvTitle1, tvTitle2, tvTitle22, tvTitle3, tvTitle32,
          tvTitle4, tvTitle42, tvTotal, tvYear, tvZong1, tvZong2, tvZong21, tvZong22, tvZong23,
          tvZong3, tvZong32, tvZong4, tvZong42, view1, view2, view22, view3, view32, view4, view42);
    }
    // getResourceName returns the package:type/entry form, for example
    // "com.pelviren.measure_master:id/tv_more", which tells the developer which element the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract on bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
