/*
 * Holds typed references to the views of the in_room_sign_delegate layout: a LinearLayout root
 * with a title bar and back image, a RelativeLayout sign button, a plain View, and seven text
 * views for address, time, person and state values. Callers get an instance only through inflate
 * or bind; inflate builds the view tree, and bind checks all eleven child IDs in a fixed order
 * before calling the private constructor. Because every field is final and checked non-null, code
 * holding a binding can write to any text view without null checks.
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

/**
 * A view binding class for the layout {@code in_room_sign_delegate.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class InRoomSignDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView signAddress;

  /**
   * A RelativeLayout here, while the sign_btn ID in in_room_delegate is bound as a LinearLayout,
   * so each layout must keep the widget type its binding expects or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout signBtn;

  @NonNull
  public final TextView signPerson;

  @NonNull
  public final TextView signState;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so its lookup imposes no widget class.
   */
  @NonNull
  public final View view;

  private InRoomSignDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView signAddress,
      @NonNull RelativeLayout signBtn, @NonNull TextView signPerson, @NonNull TextView signState,
      @NonNull TextView signTime, @NonNull TextView time, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.address = address;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.signAddress = signAddress;
    this.signBtn = signBtn;
    this.signPerson = signPerson;
    this.signState = signState;
    this.signTime = signTime;
    this.time = time;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InRoomSignDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root has no container layout
    // parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InRoomSignDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the freshly inflated root only because attachToRoot is false; bind
    // needs that root, not the parent.
    View root = inflater.inflate(R.layout.in_room_sign_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InRoomSignDelegateBinding bind(@NonNull View rootView) {
    int id;
    // If address through sign_time are all present but time is missing, the break leaves id equal
    // to R.id.time and the exception names it; lookups after the failing one never run.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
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

      id = R.id.sign_address;
      TextView signAddress = rootView.findViewById(id);
      if (signAddress == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      RelativeLayout signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_person;
      TextView signPerson = rootView.findViewById(id);
      if (signPerson == null) {
        break missingId;
      }

      id = R.id.sign_state;
      TextView signState = rootView.findViewById(id);
      if (signState == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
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

      // All eleven children were found; the cast still needs the root itself to be a LinearLayout.
      return new InRoomSignDelegateBinding((LinearLayout) rootView, address, ivBack, rlTitle,
          signAddress, signBtn, signPerson, signState, signTime, time, tvTitle, view);
    }
    // The name is resolved through the root's resources, so the message shows the full resource
    // name of the missing ID instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
