/*
 * Gives typed access to the eleven views under the LinearLayout root of the pop_choose_calendar
 * layout: a CalendarView, a button row, a date area and several TextViews. inflate builds the
 * layout and hands its root to bind. bind searches the root for each child by ID and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException that names
 * the first missing ID, so the order of lookups decides which missing view gets reported.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.pelviren.measure_master.R;

public final class PopChooseCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view it searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout rlShowDate;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentDateTag;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  private PopChooseCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout rlShowDate, @NonNull TextView tvAll, @NonNull TextView tvCancel,
      @NonNull TextView tvChoose, @NonNull TextView tvComplete, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvCurrentDateTag, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.llButton = llButton;
    this.rlShowDate = rlShowDate;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvComplete = tvComplete;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentDateTag = tvCurrentDateTag;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params for the root. Attaching is
    // done by hand, which means parent must not be null when attachToParent is true, since addView
    // would then throw a NullPointerException.
    View root = inflater.inflate(R.layout.pop_choose_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseCalendarBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the ID of the
    // lookup that failed.
    missingId: {
      // Lookups follow field order, so if several views are missing, the earliest in this sequence
      // is the one reported. For example, if calendarView and tv_all are both absent, only
      // calendarView is named.
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rl_show_date;
      RelativeLayout rlShowDate = rootView.findViewById(id);
      if (rlShowDate == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_current_date_tag;
      TextView tvCurrentDateTag = rootView.findViewById(id);
      if (tvCurrentDateTag == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view message.
      return new PopChooseCalendarBinding((LinearLayout) rootView, calendarView, llButton,
          rlShowDate, tvAll, tvCancel, tvChoose, tvComplete, tvCurrentDate, tvCurrentDateTag,
          tvEndDate, tvStartDate);
    }
    // Converts the numeric ID that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
