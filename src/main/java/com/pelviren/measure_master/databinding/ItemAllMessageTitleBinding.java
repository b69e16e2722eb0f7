/*
 * Binds the item_all_message_title layout's views to typed fields. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind, which looks up the two
 * TextViews by ID and stores them with the root in an instance whose fields cannot be reassigned.
 * Callers either inflate fresh views or call bind on a tree they already hold.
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

public final class ItemAllMessageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvAllTitleTip;

  private ItemAllMessageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAllTitle, @NonNull TextView tvAllTitleTip) {
    this.rootView = rootView;
    this.tvAllTitle = tvAllTitle;
    this.tvAllTitleTip = tvAllTitleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. Attaching is done by hand, so bind always receives that root.
    View root = inflater.inflate(R.layout.item_all_message_title, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMessageTitleBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_all_title;
      TextView tvAllTitle = rootView.findViewById(id);
      if (tvAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_title_tip;
      TextView tvAllTitleTip = rootView.findViewById(id);
      if (tvAllTitleTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemAllMessageTitleBinding((RelativeLayout) rootView, tvAllTitle, tvAllTitleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
