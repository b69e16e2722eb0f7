/*
 * Binds the send_inside_item layout to typed references for two image views, two text views and
 * one inner RelativeLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and only then calls the private constructor, so every field of a
 * finished instance is non-null. A missing id, or a root that is not a RelativeLayout, ends in an
 * exception instead of a partial binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SendInsideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView insideDelete;

  @NonNull
  public final ImageView insideImg;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final RelativeLayout titleRl;

  private SendInsideItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView insideDelete,
      @NonNull ImageView insideImg, @NonNull TextView sendTime, @NonNull TextView sendTitle,
      @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.insideDelete = insideDelete;
    this.insideImg = insideImg;
    this.sendTime = sendTime;
    this.sendTitle = sendTitle;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendInsideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendInsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // and a non-null parent still supplies matching layout params. The root is then added by hand
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.send_inside_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendInsideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inside_delete;
      ImageView insideDelete = rootView.findViewById(id);
      if (insideDelete == null) {
        break missingId;
      }

      id = R.id.inside_img;
      ImageView insideImg = rootView.findViewById(id);
      if (insideImg == null) {
        break missingId;
      }

      id = R.id.send_time;
      TextView sendTime = rootView.findViewById(id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.send_title;
      TextView sendTitle = rootView.findViewById(id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new SendInsideItemBinding((RelativeLayout) rootView, insideDelete, insideImg, sendTime,
          sendTitle, titleRl);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message. Lookups run in a fixed order, so if both inside_delete
    // and inside_img are absent, only inside_delete is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
