/*
 * Binds the views of the delegate_task_to_transfer layout to typed final fields. inflate builds
 * the tree and passes its root to bind, which looks up each view by id in a fixed order. The first
 * absent view ends the lookups with a NullPointerException naming its id. Only a full set of views
 * reaches the private constructor, and getRoot returns the RelativeLayout root those views were
 * found under.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A binding exists only when every lookup in bind succeeded, so each field below is non-null and
 * lies in the tree under rootView.
 */
public final class DelegateTaskToTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as the circleimageview library's CircleImageView, so the view under R.id.iv_avatar must
   * be of that class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlTaskToPerson;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderArrow1;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStepPercen;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Parameter order matches the call in bind; when adding a view, keep both in step.
   */
  private DelegateTaskToTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlPerson,
      @NonNull RelativeLayout rlTaskToPerson, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvName, @NonNull TextView tvOrderArrow1, @NonNull TextView tvSelect,
      @NonNull TextView tvStepPercen, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rlPerson = rlPerson;
    this.rlTaskToPerson = rlTaskToPerson;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvOrderArrow1 = tvOrderArrow1;
    this.tvSelect = tvSelect;
    this.tvStepPercen = tvStepPercen;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the root detached, and attributes on the root element are not
   * resolved against any container.
   */
  @NonNull
  public static DelegateTaskToTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it before binding.
   */
  @NonNull
  public static DelegateTaskToTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind needs;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.delegate_task_to_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static DelegateTaskToTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first absent view, so later missing views go unreported until that one
      // is restored.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The lookup is cast to CircleImageView, so a different view class under this id throws
      // ClassCastException instead of breaking out.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = rootView.findViewById(id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rl_task_to_person;
      RelativeLayout rlTaskToPerson = rootView.findViewById(id);
      if (rlTaskToPerson == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_arrow1;
      TextView tvOrderArrow1 = rootView.findViewById(id);
      if (tvOrderArrow1 == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_step_percen;
      TextView tvStepPercen = rootView.findViewById(id);
      if (tvStepPercen == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires rootView to be a RelativeLayout.
      return new DelegateTaskToTransferBinding((RelativeLayout) rootView, etContent, ivAvatar,
          ivBack, llContent, rlPerson, rlTaskToPerson, rlTitle, tvName, tvOrderArrow1, tvSelect,
          tvStepPercen, tvSure, tvTitle, view);
    }
    // After a break, id holds the failed lookup. If tv_sure were absent, the message would end in
    // a name of the form package:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
