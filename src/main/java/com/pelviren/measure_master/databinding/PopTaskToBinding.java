/*
 * Binds the pop_task_to layout: a LinearLayout root holding a platform CalendarView, a WheelView,
 * a RelativeLayout, three TextViews and two plain View lines. bind resolves these eight children
 * by ID in order. Any absent one stops it with an exception naming that ID. inflate creates the
 * layout and passes its root to bind, so both entry points end with the same checks.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.wheelview.WheelView;

public final class PopTaskToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup. The same holds
   * for viewLine2.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final WheelView wvTime;

  private PopTaskToBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull RelativeLayout rlDate, @NonNull TextView tvCurrentDate, @NonNull TextView tvNoon,
      @NonNull TextView tvSure, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull WheelView wvTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.rlDate = rlDate;
    this.tvCurrentDate = tvCurrentDate;
    this.tvNoon = tvNoon;
    this.tvSure = tvSure;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.wvTime = wvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskToBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done below, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_task_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskToBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, which is the one that failed if a break
    // occurs.
    int id;
    missingId: {
      // The order here fixes which ID is reported. calendarView is checked first, so it is named
      // whenever it is absent, whatever else is missing.
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_noon;
      TextView tvNoon = rootView.findViewById(id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.wv_time;
      // The assignment casts the generic lookup result to WheelView. A different view type under
      // this ID throws ClassCastException rather than reaching the missing-view error.
      WheelView wvTime = rootView.findViewById(id);
      if (wvTime == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast still requires the layout's root to be a
      // LinearLayout.
      return new PopTaskToBinding((LinearLayout) rootView, calendarView, rlDate, tvCurrentDate,
          tvNoon, tvSure, viewLine1, viewLine2, wvTime);
    }
    // Produces the resource name of the failing ID, so the NullPointerException message names the
    // view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
