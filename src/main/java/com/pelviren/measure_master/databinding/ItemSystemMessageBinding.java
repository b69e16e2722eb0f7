/*
 * Binds the item_system_message layout, which holds a plain View read_system_state, an rl_whole
 * container and the TextViews tv_date, tv_see_detail and tv_title. inflate creates the tree and
 * hands its root to bind. bind resolves the five children in declaration order and returns a
 * binding with final references, or throws with the first missing id's resource name.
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

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind does no cast for it and accepts any view class with that id.
   */
  @NonNull
  public final View readSystemState;

  /**
   * Unlike in the add-friend-request item, rl_whole here is found with findViewById rather than
   * taken as the root.
   */
  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemSystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull View readSystemState, @NonNull RelativeLayout rlWhole, @NonNull TextView tvDate,
      @NonNull TextView tvSeeDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.readSystemState = readSystemState;
    this.rlWhole = rlWhole;
    this.tvDate = tvDate;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters without attaching; addView then attaches only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.read_system_state;
      View readSystemState = rootView.findViewById(id);
      if (readSystemState == null) {
        break missingId;
      }

      id = R.id.rl_whole;
      RelativeLayout rlWhole = (RelativeLayout) rootView.findViewById(id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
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

      return new ItemSystemMessageBinding((RelativeLayout) rootView, readSystemState, rlWhole,
          tvDate, tvSeeDetail, tvTitle);
    }
    // For example, if tv_date is absent after read_system_state and rl_whole were found, id equals
    // R.id.tv_date and the message ends with id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
