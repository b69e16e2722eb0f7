/*
 * Binds the item_task_message layout: a plain View read_task_state, an rl_whole container and six
 * TextViews: tv_content, tv_create_time, tv_date, tv_project_come, tv_see_detail and tv_title. The
 * inflate overloads create the row's views and pass the root to bind. bind resolves all eight
 * children in declaration order and stores them in final fields, throwing on the first id it
 * cannot find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemTaskMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so bind neither casts nor constrains its class; only its presence is
   * checked.
   */
  @NonNull
  public final View readTaskState;

  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProjectCome;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemTaskMessageBinding(@NonNull RelativeLayout rootView, @NonNull View readTaskState,
      @NonNull RelativeLayout rlWhole, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDate, @NonNull TextView tvProjectCome,
      @NonNull TextView tvSeeDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.readTaskState = readTaskState;
    this.rlWhole = rlWhole;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDate = tvDate;
    this.tvProjectCome = tvProjectCome;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment follows the caller's flag; parent, when given,
    // supplies layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_task_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.read_task_state;
      // Lookup order decides the error: when several views are absent, the first one in this
      // sequence is the one reported.
      View readTaskState = rootView.findViewById(id);
      if (readTaskState == null) {
        break missingId;
      }

      id = R.id.rl_whole;
      RelativeLayout rlWhole = (RelativeLayout) rootView.findViewById(id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_project_come;
      TextView tvProjectCome = (TextView) rootView.findViewById(id);
      if (tvProjectCome == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = (TextView) rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children were found; the root itself is cast to RelativeLayout here, throwing
      // ClassCastException if the layout root has another type.
      return new ItemTaskMessageBinding((RelativeLayout) rootView, readTaskState, rlWhole,
          tvContent, tvCreateTime, tvDate, tvProjectCome, tvSeeDetail, tvTitle);
    }
    // For example, with tv_content missing, id was last set to R.id.tv_content and the message
    // ends in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
