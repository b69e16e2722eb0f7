/*
 * Wraps the views of the delegate_message_push layout so callers reach them through typed fields
 * instead of repeated lookups. A caller either uses one of the inflate methods, which build the
 * view tree from the layout and pass its root to bind, or calls bind directly on a tree that
 * already exists. bind finds the thirteen child views by ID in a fixed order. The resulting object
 * keeps them in final fields, next to the root LinearLayout returned by getRoot. If any child is
 * absent, no object is built and an exception names the first ID that was not found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateMessagePushBinding implements ViewBinding {
  /**
   * The root of the tree is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAnHour;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHalfHour;

  @NonNull
  public final TextView tvOperatePerson;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitchVersion;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, so every instance holds non-null references that were all
   * found under the same root.
   */
  private DelegateMessagePushBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAnHour, @NonNull TextView tvContent, @NonNull TextView tvHalfHour,
      @NonNull TextView tvOperatePerson, @NonNull TextView tvState,
      @NonNull TextView tvSwitchVersion, @NonNull View view) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.tvAnHour = tvAnHour;
    this.tvContent = tvContent;
    this.tvHalfHour = tvHalfHour;
    this.tvOperatePerson = tvOperatePerson;
    this.tvState = tvState;
    this.tvSwitchVersion = tvSwitchVersion;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached.
   */
  @NonNull
  public static DelegateMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout parameters from
    // the parent and still return the layout root, not the parent; bind needs that root. Attaching
    // is then done by hand below. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.delegate_message_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMessagePushBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found,
    // which skips the return. A full pass never reaches the code after the block.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_an_hour;
      TextView tvAnHour = rootView.findViewById(id);
      if (tvAnHour == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_half_hour;
      TextView tvHalfHour = rootView.findViewById(id);
      if (tvHalfHour == null) {
        break missingId;
      }

      id = R.id.tv_operate_person;
      TextView tvOperatePerson = rootView.findViewById(id);
      if (tvOperatePerson == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_switch_version;
      TextView tvSwitchVersion = rootView.findViewById(id);
      if (tvSwitchVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type fails here with
      // a ClassCastException, even when all children exist.
      return new DelegateMessagePushBinding((LinearLayout) rootView, btnSure, ivAvatar, ivBack,
          llBottom, llContent, rlTitle, tvAnHour, tvContent, tvHalfHour, tvOperatePerson, tvState,
          tvSwitchVersion, view);
    }
    // Turns the numeric ID into its resource name, so the message shows the layout's ID name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
