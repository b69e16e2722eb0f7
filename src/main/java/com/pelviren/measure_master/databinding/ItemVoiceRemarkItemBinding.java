/*
 * Binds the views of the item_voice_remark_item layout to typed final fields. The layout is the
 * same as in ItemVoiceRemarkBinding except that there is no rv_reply list. Calls flow from inflate
 * to bind. bind checks twelve child ids one after another and builds the binding only when every
 * id resolves to a view. Otherwise it throws a NullPointerException naming the first missing id.
 * The only way to get an instance is through bind, so no field of a returned binding is null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVoiceRemarkItemBinding implements ViewBinding {
  /**
   * Root of this item. bind casts it to RelativeLayout, so a different top element fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Held as a TextView. The id lookup assigns into that type, so the view in the layout must be a
   * TextView or a subclass.
   */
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

  @NonNull
  public final TextView tvDate;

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

  private ItemVoiceRemarkItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView ivClose, @NonNull VoiceImageView ivVoice,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvDate, @NonNull View tvDirline,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvReply,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivVoice = ivVoice;
    this.rlContent = rlContent;
    this.rlLeft = rlLeft;
    this.rlVoice = rlVoice;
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
  public static ItemVoiceRemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root, which bind requires. Attaching is then done by
    // hand below if it was asked for.
    View root = inflater.inflate(R.layout.item_voice_remark_item, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so the error names the earliest missing id, not all of them. For
   * example, if both tv_date and tv_note are absent, only tv_date is reported.
   */
  @NonNull
  public static ItemVoiceRemarkItemBinding bind(@NonNull View rootView) {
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

      // Runs only after all twelve lookups succeed. The root itself is cast and stored as the
      // binding's root.
      return new ItemVoiceRemarkItemBinding((RelativeLayout) rootView, ivAvatar, ivClose, ivVoice,
          rlContent, rlLeft, rlVoice, tvDate, tvDirline, tvName, tvNote, tvReply, tvVoice);
    }
    // Resolves the numeric id to its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
