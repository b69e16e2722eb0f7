/*
 * Holds typed references to the item_all_message layout: a RelativeLayout root, a plain View with
 * ID read_task_state, a RelativeLayout with ID rl_whole, and six text views. inflate builds the
 * tree, and bind resolves the eight children in order, building the binding only when every lookup
 * succeeds. Unlike item_add_friend, rl_whole is searched for by ID here, so the layout must carry
 * that ID on the root or on one of its descendants.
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

/**
 * A view binding class for the layout {@code item_all_message.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class ItemAllMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so its lookup accepts any widget class.
   */
  @NonNull
  public final View readTaskState;

  /**
   * findViewById also matches the view it is called on, so this field may be the root itself if
   * the root has this ID.
   */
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

  private ItemAllMessageBinding(@NonNull RelativeLayout rootView, @NonNull View readTaskState,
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
  public static ItemAllMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent; bind must
    // receive that root.
    View root = inflater.inflate(R.layout.item_all_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMessageBinding bind(@NonNull View rootView) {
    int id;
    // A tree lacking tv_date reports tv_date even if tv_project_come or later views are also
    // missing, because the first failed lookup breaks out before id moves on.
    missingId: {
      id = R.id.read_task_state;
      View readTaskState = rootView.findViewById(id);
      if (readTaskState == null) {
        break missingId;
      }

      id = R.id.rl_whole;
      RelativeLayout rlWhole = rootView.findViewById(id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_project_come;
      TextView tvProjectCome = rootView.findViewById(id);
      if (tvProjectCome == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still requires the root to be a RelativeLayout.
      return new ItemAllMessageBinding((RelativeLayout) rootView, readTaskState, rlWhole, tvContent,
          tvCreateTime, tvDate, tvProjectCome, tvSeeDetail, tvTitle);
    }
    // Reached only by a break, with id naming the missing view; the message uses its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
