/*
 * Holds typed references to the views of the pop_measure_ai layout, whose root is a
 * ConstraintLayout and which includes a CircleImageView from the hdodenhof library. inflate builds
 * the tree and passes it to bind, and bind may also wrap a tree inflated elsewhere. bind looks up
 * five children in a fixed order; the first one missing ends the lookup with a
 * NullPointerException that names its resource.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopMeasureAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aaa;

  /**
   * cardView is found by id and is a separate view from the root, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * The view under iv_avatar must be a CircleImageView or a subclass of it, or the cast in bind
   * fails.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout rlAddRead;

  @NonNull
  public final TextView tvSure;

  private PopMeasureAiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aaa,
      @NonNull ConstraintLayout cardView, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout rlAddRead, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.rlAddRead = rlAddRead;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMeasureAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMeasureAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.pop_measure_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMeasureAiBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.aaa;
      LinearLayout aaa = (LinearLayout) rootView.findViewById(id);
      if (aaa == null) {
        break missingId;
      }

      // A null here skips every later lookup, so when cardView and iv_avatar are both absent, only
      // cardView is reported.
      id = R.id.cardView;
      ConstraintLayout cardView = (ConstraintLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      LinearLayout rlAddRead = (LinearLayout) rootView.findViewById(id);
      if (rlAddRead == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrongly typed
      // root surfaces as ClassCastException at this point.
      return new PopMeasureAiBinding((ConstraintLayout) rootView, aaa, cardView, ivAvatar,
          rlAddRead, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
