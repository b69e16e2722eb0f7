/*
 * Wraps the dialog_task_to_1 layout so callers reach its fourteen named child views through typed
 * final fields instead of repeated lookups. An instance comes either from one of the two inflate
 * methods or from bind on a tree that is already inflated, and both inflate paths end in bind.
 * bind looks up every child ID in a fixed order. It then either builds the instance with all views
 * present or throws, naming the first ID it could not find, so no child field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogTaskTo1Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is set once, from a lookup in bind that was already checked for
   * null, so holders of a binding can use them without null checks.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlDeadlineTime;

  @NonNull
  public final RelativeLayout rlOrderTime;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeadlineArrow;

  @NonNull
  public final TextView tvDeadlineTag;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvOrderArrow;

  @NonNull
  public final TextView tvOrderTag;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; the views are stored exactly as bind
   * found them.
   */
  private DialogTaskTo1Binding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlDeadlineTime,
      @NonNull RelativeLayout rlOrderTime, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvDeadlineArrow, @NonNull TextView tvDeadlineTag,
      @NonNull TextView tvDeadlineTime, @NonNull TextView tvOrderArrow,
      @NonNull TextView tvOrderTag, @NonNull TextView tvOrderTime, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llBottom = llBottom;
    this.rlDeadlineTime = rlDeadlineTime;
    this.rlOrderTime = rlOrderTime;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvDeadlineArrow = tvDeadlineArrow;
    this.tvDeadlineTag = tvDeadlineTag;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvOrderArrow = tvOrderArrow;
    this.tvOrderTag = tvOrderTag;
    this.tvOrderTime = tvOrderTime;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTo1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container to derive layout parameters
    // from, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a given parent only supplies layout parameters, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_task_to_1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTo1Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means every view was found.
    missingId: {
      id = R.id.line;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated ID binds only one of its views.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_deadline_time;
      RelativeLayout rlDeadlineTime = rootView.findViewById(id);
      if (rlDeadlineTime == null) {
        break missingId;
      }

      id = R.id.rl_order_time;
      RelativeLayout rlOrderTime = rootView.findViewById(id);
      if (rlOrderTime == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_deadline_arrow;
      TextView tvDeadlineArrow = rootView.findViewById(id);
      if (tvDeadlineArrow == null) {
        break missingId;
      }

      id = R.id.tv_deadline_tag;
      TextView tvDeadlineTag = rootView.findViewById(id);
      if (tvDeadlineTag == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = rootView.findViewById(id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_order_arrow;
      TextView tvOrderArrow = rootView.findViewById(id);
      if (tvOrderArrow == null) {
        break missingId;
      }

      id = R.id.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new DialogTaskTo1Binding((RelativeLayout) rootView, line, llBottom, rlDeadlineTime,
          rlOrderTime, rvList, tvCancel, tvDeadlineArrow, tvDeadlineTag, tvDeadlineTime,
          tvOrderArrow, tvOrderTag, tvOrderTime, tvSure, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message says
    // which view is absent; the label and this String can share a name because Java keeps labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
