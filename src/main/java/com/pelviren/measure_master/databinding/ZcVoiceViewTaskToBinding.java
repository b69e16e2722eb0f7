/*
 * Binds the zc_voice_view_task_to layout to typed fields, using the same ids and view types as the
 * plain voice view binding. bind searches for the delete icon, voice image, voice container and
 * voice text in that order and stops at the first absent one. The root view fills both getRoot()
 * and llChooseItem. inflate never lets the inflater attach the view and instead adds it to the
 * parent afterwards when asked.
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

public final class ZcVoiceViewTaskToBinding implements ViewBinding {
  /**
   * Holds the same root view that is exposed as llChooseItem.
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

  private ZcVoiceViewTaskToBinding(@NonNull MyLinearLayout rootView, @NonNull ImageView ivDelete,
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
  public static ZcVoiceViewTaskToBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcVoiceViewTaskToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.zc_voice_view_task_to, parent, false);
    if (attachToParent) {
      // Adding the view requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcVoiceViewTaskToBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, with id still
    // holding the failing id.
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

      // The root doubles as this field; a root that is not a MyLinearLayout fails with
      // ClassCastException.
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

      return new ZcVoiceViewTaskToBinding((MyLinearLayout) rootView, ivDelete, ivVoice,
          llChooseItem, rlVoice, tvVoice);
    }
    // Converts the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
