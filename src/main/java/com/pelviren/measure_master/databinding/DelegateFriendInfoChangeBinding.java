/*
 * Turns the delegate_friend_info_change layout into an object holding its LinearLayout root and
 * seven child views as typed final fields. Both inflate overloads end in bind, which can also wrap
 * a view tree inflated elsewhere. bind finds every child before constructing anything, so a
 * returned binding has no null field. The first absent id instead raises a NullPointerException
 * naming it.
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

public final class DelegateFriendInfoChangeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its LinearLayout type matches the cast that bind
   * applies to the passed view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View view;

  private DelegateFriendInfoChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNote, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitleName, @NonNull View view) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvSure = tvSure;
    this.tvTitleName = tvTitleName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateFriendInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and its layout_ attributes get no parent to
    // produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFriendInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent. The parent, if any, only supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.delegate_friend_info_change, parent, false);
    // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFriendInfoChangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DelegateFriendInfoChangeBinding((LinearLayout) rootView, etName, etNote, ivBack,
          rlTitle, tvSure, tvTitleName, view);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
