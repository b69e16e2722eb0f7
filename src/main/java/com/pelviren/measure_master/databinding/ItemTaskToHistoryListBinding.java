/*
 * Holds typed references to the views of the item_task_to_history_list layout: a RelativeLayout
 * root with an avatar, an item LinearLayout and seven TextViews. Both inflate overloads create the
 * layout and pass its root to bind. bind finds each child by ID and hands them all to the private
 * constructor, so every instance comes through bind. The fields are final and set once, so callers
 * reach the views directly instead of searching again. A layout lacking any of the nine IDs makes
 * bind throw instead of returning a partly filled binding.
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

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTaskToHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskToStartTime;

  @NonNull
  public final TextView tvTaskToState;

  @NonNull
  public final TextView tvTaskToType;

  @NonNull
  public final TextView tvTime;

  private ItemTaskToHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tvPerson,
      @NonNull TextView tvProject, @NonNull TextView tvState,
      @NonNull TextView tvTaskToStartTime, @NonNull TextView tvTaskToState,
      @NonNull TextView tvTaskToType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llItem = llItem;
    this.tvPerson = tvPerson;
    this.tvProject = tvProject;
    this.tvState = tvState;
    this.tvTaskToStartTime = tvTaskToStartTime;
    this.tvTaskToState = tvTaskToState;
    this.tvTaskToType = tvTaskToType;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root that bind received, which is the view a caller adds to a container; all the
   * child fields lie inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskToHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout_width and layout_height are not applied until a parent later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskToHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, and parent only supplies layout params. Attaching
    // is left to addView below, so bind gets the item's own root rather than the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.item_task_to_history_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskToHistoryListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findViewById searches rootView and its descendants and returns the first match. The
      // assignment casts that match, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_to_start_time;
      TextView tvTaskToStartTime = rootView.findViewById(id);
      if (tvTaskToStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_to_state;
      TextView tvTaskToState = rootView.findViewById(id);
      if (tvTaskToState == null) {
        break missingId;
      }

      id = R.id.tv_task_to_type;
      TextView tvTaskToType = rootView.findViewById(id);
      if (tvTaskToType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all nine children were found.
      return new ItemTaskToHistoryListBinding((RelativeLayout) rootView, ivAvatar, llItem, tvPerson,
          tvProject, tvState, tvTaskToStartTime, tvTaskToState, tvTaskToType, tvTime);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, if
    // tv_project is absent, iv_avatar, ll_item and tv_person are found, id is set to
    // R.id.tv_project, that lookup returns null, and the message names tv_project.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
