/*
 * Holds the views of the delegate_suggestion_commit layout, whose root is a RelativeLayout.
 * inflate creates the layout, attaches it if asked, and calls bind. bind checks six child views in
 * field order and throws on the first one that is absent. Only a fully resolved set of views
 * becomes an instance, so no field is ever null.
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

public final class DelegateSuggestionCommitBinding implements ViewBinding {
  /**
   * Top element of the layout, exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final View view;

  private DelegateSuggestionCommitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvContent, @NonNull TextView tvContentTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSuggestionCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSuggestionCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A null parent combined with attachToParent set to
    // true makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.delegate_suggestion_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSuggestionCommitBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break it names the first missing view in
    // the order ivBack, ivTop, rlTitle, tvContent, tvContentTitle, view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = (TextView) rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here, so any view type carrying the id view is accepted; only its absence fails.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DelegateSuggestionCommitBinding((RelativeLayout) rootView, ivBack, ivTop, rlTitle,
          tvContent, tvContentTitle, view);
    }
    // The resource name turns the numeric id into a readable package:id/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
