/*
 * Holds typed references to the 13 looked-up views of the delegate_person_board_channel layout,
 * including a BarChart and a SeekBar. The inflate overloads inflate
 * R.layout.delegate_person_board_channel and hand the root to bind, which finds each view in a
 * fixed order and passes them to the private constructor. The first ID that is not found ends the
 * lookups with a NullPointerException naming that resource. The root must be a LinearLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.pelviren.measure_master.R;

public final class DelegatePersonBoardChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's BarChart, so the element with ID chart1 must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BarChart chart1;

  /**
   * IDs such as iv_back, ll_date and tv_total also appear in DelegatePersonBoardBinding. R.id
   * constants are shared across the app, and each bind searches only the root it is given, so the
   * two layouts' views never mix.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, with every argument already checked for null. Adjacent parameters of
   * equal type mean the argument order in bind must match this list exactly.
   */
  private DelegatePersonBoardChannelBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart chart1, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llDate, @NonNull LinearLayout llSelect,
      @NonNull RelativeLayout rlTitle, @NonNull SeekBar seekBar1, @NonNull TextView tvDate,
      @NonNull TextView tvMonth, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivFilter = ivFilter;
    this.llDate = llDate;
    this.llSelect = llSelect;
    this.rlTitle = rlTitle;
    this.seekBar1 = seekBar1;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePersonBoardChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonBoardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so that bind always receives the inflated root; the parent
    // is passed only for layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.delegate_person_board_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePersonBoardChannelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss; a successful pass falls through to
      // the return.
      id = R.id.chart1;
      BarChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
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

      id = R.id.seekBar1;
      SeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // Reached only after all 13 lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DelegatePersonBoardChannelBinding((LinearLayout) rootView, chart1, ivBack,
          ivDelete, ivFilter, llDate, llSelect, rlTitle, seekBar1, tvDate, tvMonth, tvTitle, tvTotal,
          tvYear);
    }
    // Converts the failing ID into its package:type/entry name so that the exception message
    // identifies the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
