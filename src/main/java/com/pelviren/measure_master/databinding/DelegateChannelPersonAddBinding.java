/*
 * Binds the delegate_channel_person_add layout to typed view fields, including two buttons and
 * three edit fields. The inflate overloads create the tree and defer to bind. bind resolves each
 * id in sequence and constructs the binding only when all are present. srl is the root itself cast
 * to LinearLayout rather than a looked-up child, so it shares identity with rootView.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateChannelPersonAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and srl references the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etPersonPhone;

  @NonNull
  public final EditText etPersonRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameConnect;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout srl;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and it passes only references it has
   * checked.
   */
  private DelegateChannelPersonAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSure, @NonNull EditText etPersonName, @NonNull EditText etPersonPhone,
      @NonNull EditText etPersonRemark, @NonNull ImageView ivBack,
      @NonNull ImageView ivNameConnect, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout srl, @NonNull TextView tvPersonName, @NonNull TextView tvPersonPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSure = btnSure;
    this.etPersonName = etPersonName;
    this.etPersonPhone = etPersonPhone;
    this.etPersonRemark = etPersonRemark;
    this.ivBack = ivBack;
    this.ivNameConnect = ivNameConnect;
    this.rlTitle = rlTitle;
    this.srl = srl;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChannelPersonAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChannelPersonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns this layout's root; any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.delegate_channel_person_add, parent, false);
    // When attachToParent is true, a null parent fails at addView, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChannelPersonAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out skips the constructor and reaches the exception, with id still holding the id
    // of the failed lookup.
    missingId: {
      // The two buttons are checked first; if btn_delete is absent, the break happens at once and
      // no later id is examined or reported.
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_person_name;
      EditText etPersonName = rootView.findViewById(id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.et_person_phone;
      EditText etPersonPhone = rootView.findViewById(id);
      if (etPersonPhone == null) {
        break missingId;
      }

      id = R.id.et_person_remark;
      EditText etPersonRemark = rootView.findViewById(id);
      if (etPersonRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_name_connect;
      ImageView ivNameConnect = rootView.findViewById(id);
      if (ivNameConnect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Not an id lookup, so srl can never be reported missing. The cast precedes the last three
      // lookups, so a non-LinearLayout root throws ClassCastException before they run.
      LinearLayout srl = (LinearLayout) rootView;

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_phone;
      TextView tvPersonPhone = rootView.findViewById(id);
      if (tvPersonPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All references here are non-null; the root cast repeats the one used for srl on the same
      // object.
      return new DelegateChannelPersonAddBinding((LinearLayout) rootView, btnDelete, btnSure,
          etPersonName, etPersonPhone, etPersonRemark, ivBack, ivNameConnect, rlTitle, srl,
          tvPersonName, tvPersonPhone, tvTitle);
    }
    // Resolves the failed id to its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
