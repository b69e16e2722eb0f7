/*
 * Binds the item_task_message_title layout, a RelativeLayout root holding the TextViews
 * tv_task_title and tv_task_title_tip. The inflate overloads build the views and delegate to bind.
 * bind checks both ids in order and returns the binding, or throws with the first missing one's
 * resource name.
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

public final class ItemTaskMessageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskTitleTip;

  private ItemTaskMessageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTaskTitleTip) {
    this.rootView = rootView;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskTitleTip = tvTaskTitleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout parameters; attaching
    // happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMessageTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_task_title;
      TextView tvTaskTitle = (TextView) rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_title_tip;
      TextView tvTaskTitleTip = (TextView) rootView.findViewById(id);
      if (tvTaskTitleTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemTaskMessageTitleBinding((RelativeLayout) rootView, tvTaskTitle, tvTaskTitleTip);
    }
    // If tv_task_title is absent, tv_task_title_tip is never looked up and the message names
    // tv_task_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
