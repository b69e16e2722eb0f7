/*
 * Binds the item_voice_new layout, the widest in this set: a RelativeLayout root with a
 * CircleImageView avatar, two ImageViews, a VoiceImageView, three RelativeLayouts, five TextViews
 * and a plain View. Both inflate overloads pass the root to bind. bind resolves the thirteen IDs
 * in field order and constructs the binding only after all of them are non-null. The fields are
 * assigned once and never change, so the binding stays tied to the one inflated item.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVoiceNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView is an ImageView subclass from a library, and the iv_avatar view must be of
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final VoiceImageView ivVoice;

  /**
   * rl_content, rl_left and rl_voice are each found by their own lookup; none of them is assumed
   * to be the root.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed View despite the tv prefix, so TextView methods need a cast.
   */
  @NonNull
  public final View tvDirline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoticeVoice;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private and called only from bind, with the arguments in field order. Adding a view means
   * updating the field, this signature and the call in bind together.
   */
  private ItemVoiceNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivNotice,
      @NonNull VoiceImageView ivVoice, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlVoice, @NonNull TextView tvDate,
      @NonNull View tvDirline, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvNoticeVoice, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivNotice = ivNotice;
    this.ivVoice = ivVoice;
    this.rlContent = rlContent;
    this.rlLeft = rlLeft;
    this.rlVoice = rlVoice;
    this.tvDate = tvDate;
    this.tvDirline = tvDirline;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNoticeVoice = tvNoticeVoice;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own XML layout params are not
    // applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root that bind needs, not parent.
    View root = inflater.inflate(R.layout.item_voice_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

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
      VoiceImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // Being a separate lookup, this returns whatever view first carries rl_content in a search
      // that starts at rootView.
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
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

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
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

      // All thirteen children are non-null here, but the cast still needs a RelativeLayout root.
      return new ItemVoiceNewBinding((RelativeLayout) rootView, ivAvatar, ivClose, ivNotice,
          ivVoice, rlContent, rlLeft, rlVoice, tvDate, tvDirline, tvName, tvNote, tvNoticeVoice,
          tvVoice);
    }
    // For example, if rl_left is missing, iv_avatar through rl_content succeed, id is R.id.rl_left
    // at the break, and the message names rl_left. Later IDs such as tv_note are never checked, so
    // a second missing view shows up only after this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
