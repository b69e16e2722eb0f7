/*
 * Holds direct references to the views of the item_voice_remark layout, so callers do not have to
 * search the view tree again. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order. If any child is missing it
 * throws a NullPointerException that names the first id it could not find. The private constructor
 * is called only from bind, so every instance has the root and all thirteen child references set,
 * and the final fields tie one binding to one inflated tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.VoiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVoiceRemarkBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so a layout whose
   * top element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final VoiceImageView ivVoice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlVoice;

  /**
   * The binding only finds this nested list. Nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvDate;

  /**
   * Stored as a plain View, because the lookup for this id asks for no more specific type.
   */
  @NonNull
  public final View tvDirline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvVoice;

  private ItemVoiceRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView ivClose, @NonNull VoiceImageView ivVoice,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlVoice, @NonNull RecyclerView rvReply, @NonNull TextView tvDate,
      @NonNull View tvDirline, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvReply, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivVoice = ivVoice;
    this.rlContent = rlContent;
    this.rlLeft = rlLeft;
    this.rlVoice = rlVoice;
    this.rvReply = rvReply;
    this.tvDate = tvDate;
    this.tvDirline = tvDirline;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvReply = tvReply;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs. The parent, when given, is still used to build matching layout params.
    View root = inflater.inflate(R.layout.item_voice_remark, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The checks run in the order written,
   * so when several views are missing only the first one is reported.
   */
  @NonNull
  public static ItemVoiceRemarkBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      VoiceImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_content;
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

      id = R.id.rv_reply;
      RecyclerView rvReply = rootView.findViewById(id);
      if (rvReply == null) {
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

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast assumes the layout's
      // top element is a RelativeLayout.
      return new ItemVoiceRemarkBinding((RelativeLayout) rootView, ivAvatar, ivClose, ivVoice,
          rlContent, rlLeft, rlVoice, rvReply, tvDate, tvDirline, tvName, tvNote, tvReply, tvVoice);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
