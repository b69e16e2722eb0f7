/*
 * Gives typed access to the five text views of the distribution_item layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up account, channel_name, name, stauts and time in that order and returns a binding only if all
 * five exist; otherwise it throws naming the first id it could not find.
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

public final class DistributionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stauts;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is the only source of instances and every field is known to be non-null.
   */
  private DistributionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull TextView channelName, @NonNull TextView name, @NonNull TextView stauts,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.account = account;
    this.channelName = channelName;
    this.name = name;
    this.stauts = stauts;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams. The addView below attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps to the throw with id still set. With name and time both missing, name is
    // reported because it is checked first.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stauts;
      TextView stauts = rootView.findViewById(id);
      if (stauts == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new DistributionItemBinding((RelativeLayout) rootView, account, channelName, name,
          stauts, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
