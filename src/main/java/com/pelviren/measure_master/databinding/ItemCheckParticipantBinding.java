/*
 * Wraps the participant-check item layout: it inflates the layout and resolves a checkbox, an
 * avatar, a call icon, a name container, an inner layout and three text views into public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * searches the tree for each ID in a fixed order and either builds the holder or throws, naming
 * the first ID it could not find. The root RelativeLayout is exposed twice, through getRoot and
 * through rlAll, because that field is the root itself rather than a looked-up child.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCheckParticipantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlInside;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserType;

  private ItemCheckParticipantBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCall,
      @NonNull LinearLayout llName, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlInside, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.llName = llName;
    this.rlAll = rlAll;
    this.rlInside = rlInside;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller has to
    // attach and size the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets its layout params, and attachment is left to the next
    // step. That way the inflater returns the item root rather than the parent, which is the view
    // bind expects. A true attachToParent needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_check_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckParticipantBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still set. This skips the return and
    // falls through to the throw below.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      // rlAll is the root view taken by a cast instead of a lookup, so it has no missing-ID check.
      // If the root is of another type, this line throws ClassCastException.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_inside;
      RelativeLayout rlInside = rootView.findViewById(id);
      if (rlInside == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, since several share a type and a
      // swap would still compile.
      return new ItemCheckParticipantBinding((RelativeLayout) rootView, checkbox, ivAvatar, ivCall,
          llName, rlAll, rlInside, tvName, tvPhone, tvUserType);
    }
    // Reached only through a break, so id names the view that failed. For example, if tv_name is
    // absent while checkbox through rl_inside were found, the message ends with the resource name
    // of tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
