/*
 * Binds the item_voice_inside layout: a RelativeLayout root holding a VoiceImageView, a
 * RelativeLayout and a TextView. Both inflate overloads pass the inflated root to bind. bind
 * checks the three IDs in order and passes the found views, together with the root, to the private
 * constructor.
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
import com.pelviren.measure_master.ui.measure.VoiceImageView;

public final class ItemVoiceInsideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VoiceImageView ivVoice;

  /**
   * Unlike the draw item's field of the same name, this one is found by the rl_voice ID rather
   * than taken from the root, so the layout must define that ID.
   */
  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvVoice;

  private ItemVoiceInsideBinding(@NonNull RelativeLayout rootView,
      @NonNull VoiceImageView ivVoice, @NonNull RelativeLayout rlVoice,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.rlVoice = rlVoice;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned view is the item root, and parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_voice_inside, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceInsideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_voice;
      VoiceImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, but the root cast still needs a
      // RelativeLayout.
      return new ItemVoiceInsideBinding((RelativeLayout) rootView, ivVoice, rlVoice, tvVoice);
    }
    // For example, a layout lacking only tv_voice passes the first two checks and reports
    // tv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
