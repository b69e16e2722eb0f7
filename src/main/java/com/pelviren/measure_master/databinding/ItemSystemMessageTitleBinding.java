/*
 * Binds the item_system_message_title layout, a RelativeLayout root with two TextViews,
 * tv_system_title and tv_system_title_tip. inflate creates the views and calls bind. bind looks up
 * both in that order and either builds the binding or throws naming the first missing id.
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

public final class ItemSystemMessageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvSystemTitleTip;

  private ItemSystemMessageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSystemTitle, @NonNull TextView tvSystemTitleTip) {
    this.rootView = rootView;
    this.tvSystemTitle = tvSystemTitle;
    this.tvSystemTitleTip = tvSystemTitleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; the explicit addView below attaches the
    // root when asked, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_system_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_system_title;
      TextView tvSystemTitle = (TextView) rootView.findViewById(id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_title_tip;
      TextView tvSystemTitleTip = (TextView) rootView.findViewById(id);
      if (tvSystemTitleTip == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemSystemMessageTitleBinding((RelativeLayout) rootView, tvSystemTitle,
          tvSystemTitleTip);
    }
    // If tv_system_title is missing, the tip is never looked up, so only the first absent id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
