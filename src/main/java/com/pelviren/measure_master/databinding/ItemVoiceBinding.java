/*
 * Binds the item_voice layout: a RelativeLayout root with two ImageViews, a VoiceImageView, an
 * inner RelativeLayout, four TextViews and a plain View. Creation runs inflate, then bind, then
 * the private constructor. bind returns a binding only when all nine IDs resolve; otherwise it
 * throws, naming the first missing one. The public final fields keep the found views for the
 * binding's lifetime, so callers update the item through them without searching again.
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
import com.pelviren.measure_master.ui.measure.VoiceImageView;

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotice;

  /**
   * Declared with the VoiceImageView type, so the iv_voice view in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final VoiceImageView ivVoice;

  /**
   * Found by findViewById, which also checks rootView itself, so this holds whichever view first
   * carries rl_voice.
   */
  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed View, not TextView, despite its tv prefix, so text methods need a cast.
   */
  @NonNull
  public final View tvDirline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoticeVoice;

  @NonNull
  public final TextView tvVoice;

  private ItemVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNotice, @NonNull VoiceImageView ivVoice,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvDate, @NonNull View tvDirline,
      @NonNull TextView tvName, @NonNull TextView tvNoticeVoice, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNotice = ivNotice;
    this.ivVoice = ivVoice;
    this.rlVoice = rlVoice;
    this.tvDate = tvDate;
    this.tvDirline = tvDirline;
    this.tvName = tvName;
    this.tvNoticeVoice = tvNoticeVoice;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the inflater returns the item root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      // If the view under iv_voice is of another class, the cast in this assignment fails with
      // ClassCastException, not with the missing-ID message.
      VoiceImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dirline;
      View tvDirline = rootView.findViewById(id);
      if (tvDirline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice_voice;
      TextView tvNoticeVoice = rootView.findViewById(id);
      if (tvNoticeVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      return new ItemVoiceBinding((RelativeLayout) rootView, ivClose, ivNotice, ivVoice, rlVoice,
          tvDate, tvDirline, tvName, tvNoticeVoice, tvVoice);
    }
    // For example, if only tv_date is absent, iv_close through rl_voice are found, id becomes
    // R.id.tv_date, and the exception names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
