/*
 * Inflates the zc_voice_view layout and holds typed references to its views. Both inflate
 * overloads end in bind, which looks up each required child by id and throws with the resource
 * name of the first one it cannot find. The root is both the binding's root and the llChooseItem
 * field, so the layout's top element must be a MyLinearLayout.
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
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.ui.measure.VoiceImageView;

public final class ZcVoiceViewBinding implements ViewBinding {
  /**
   * Same object as llChooseItem; bind passes the root view for both.
   */
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final VoiceImageView ivVoice;

  @NonNull
  public final MyLinearLayout llChooseItem;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvVoice;

  private ZcVoiceViewBinding(@NonNull MyLinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull VoiceImageView ivVoice, @NonNull MyLinearLayout llChooseItem,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivVoice = ivVoice;
    this.llChooseItem = llChooseItem;
    this.rlVoice = rlVoice;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view rather than the parent, which
    // bind needs. Passing the parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.zc_voice_view, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, because attachToParent true dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcVoiceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      VoiceImageView ivVoice = (VoiceImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // No lookup is done for this field; the cast throws ClassCastException if the root is not a
      // MyLinearLayout.
      MyLinearLayout llChooseItem = (MyLinearLayout) rootView;

      id = R.id.rl_voice;
      RelativeLayout rlVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = (TextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      return new ZcVoiceViewBinding((MyLinearLayout) rootView, ivDelete, ivVoice, llChooseItem,
          rlVoice, tvVoice);
    }
    // getResourceName gives the id's full "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
