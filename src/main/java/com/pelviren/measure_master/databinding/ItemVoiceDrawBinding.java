/*
 * Binds the item_voice_draw layout, whose RelativeLayout root holds a VoiceImageView and a
 * TextView. Inflation hands the root to bind, which checks the two children by ID and builds the
 * binding. rlVoice is the root itself, not a looked-up child.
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

public final class ItemVoiceDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VoiceImageView ivVoice;

  /**
   * This is the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvVoice;

  private ItemVoiceDrawBinding(@NonNull RelativeLayout rootView, @NonNull VoiceImageView ivVoice,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvVoice) {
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
  public static ItemVoiceDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned view is this item's root.
    View root = inflater.inflate(R.layout.item_voice_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceDrawBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_voice;
      VoiceImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // Taken from the root by a cast with no ID check, so id stays R.id.iv_voice at this point. A
      // root that is not a RelativeLayout throws ClassCastException here, before tv_voice is
      // checked.
      RelativeLayout rlVoice = (RelativeLayout) rootView;

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      return new ItemVoiceDrawBinding((RelativeLayout) rootView, ivVoice, rlVoice, tvVoice);
    }
    // Only iv_voice or tv_voice can be reported, since those are the only IDs assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
