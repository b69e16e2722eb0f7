/*
 * Binds the delegate_channel_add layout to typed view fields. Both inflate methods build the tree
 * and pass its root to bind. bind looks up each required id in order and throws on the first one
 * that is missing. srl is not looked up by id; it is the root itself cast to LinearLayout, so it
 * and rootView always refer to the same object.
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

public final class DelegateChannelAddBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and srl is assigned this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBasicCompany;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Holds the same LinearLayout as rootView, because bind assigns the cast root here instead of
   * searching for an id.
   */
  @NonNull
  public final LinearLayout srl;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeCompany;

  @NonNull
  public final TextView tvTypePerson;

  /**
   * Called only from bind, after every id lookup has returned a view.
   */
  private DelegateChannelAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etCompanyName, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlBasicCompany, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout srl, @NonNull TextView tvChannelName, @NonNull TextView tvChannelType,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeCompany, @NonNull TextView tvTypePerson) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etCompanyName = etCompanyName;
    this.ivBack = ivBack;
    this.rlBasicCompany = rlBasicCompany;
    this.rlTitle = rlTitle;
    this.srl = srl;
    this.tvChannelName = tvChannelName;
    this.tvChannelType = tvChannelType;
    this.tvTitle = tvTitle;
    this.tvTypeCompany = tvTypeCompany;
    this.tvTypePerson = tvTypePerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChannelAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChannelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.delegate_channel_add, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChannelAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break exits this block without building the binding, leaving id set to the id that was not
    // found.
    missingId: {
      // Order matters: the first missing id in this sequence is the one named. For example, if
      // btn_sure exists but et_company_name does not, the message names et_company_name.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_basic_company;
      RelativeLayout rlBasicCompany = rootView.findViewById(id);
      if (rlBasicCompany == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it can never be reported missing. The cast runs
      // before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when later ids are also absent.
      LinearLayout srl = (LinearLayout) rootView;

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_type;
      TextView tvChannelType = rootView.findViewById(id);
      if (tvChannelType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_company;
      TextView tvTypeCompany = rootView.findViewById(id);
      if (tvTypeCompany == null) {
        break missingId;
      }

      id = R.id.tv_type_person;
      TextView tvTypePerson = rootView.findViewById(id);
      if (tvTypePerson == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts act on the same object.
      return new DelegateChannelAddBinding((LinearLayout) rootView, btnSure, etCompanyName, ivBack,
          rlBasicCompany, rlTitle, srl, tvChannelName, tvChannelType, tvTitle, tvTypeCompany,
          tvTypePerson);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
