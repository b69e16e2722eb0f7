/*
 * Wraps one inflated item_install_log layout and keeps direct references to its child views, so
 * callers read fields instead of calling findViewById each time. Either inflate method reads the
 * layout and hands the root to bind. bind looks up each child by id in a fixed order and builds
 * the instance only when every one is found. The first child that is not found stops the lookup
 * and raises a NullPointerException naming its id. The root must be a RelativeLayout, since bind
 * casts it to one and getRoot returns it as one.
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

public final class ItemInstallLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circle;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a TextView: bind casts the view found under view_line, so that element must be a
   * TextView or the cast throws ClassCastException.
   */
  @NonNull
  public final TextView viewLine;

  private ItemInstallLogBinding(@NonNull RelativeLayout rootView, @NonNull View circle,
      @NonNull ImageView ivDel, @NonNull TextView tvAccount, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.circle = circle;
    this.ivDel = ivDel;
    this.tvAccount = tvAccount;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it; the add happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_install_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallLogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup records its id before searching, and a null result breaks out of this block to
    // the throw below, so when several children are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.circle;
      View circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = (TextView) rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemInstallLogBinding((RelativeLayout) rootView, circle, ivDel, tvAccount,
          tvContent, tvTime, viewLine);
    }
    // Only reached through a break; id still holds the failed lookup's id, and getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
