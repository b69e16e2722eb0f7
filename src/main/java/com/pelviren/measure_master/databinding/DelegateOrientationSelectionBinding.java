/*
 * Gives typed access to the views of the orientation-selection layout: a Button, a CompassView, an
 * ImageView, a RelativeLayout and two TextViews under a LinearLayout root. Both inflate methods
 * create the view tree and then call bind, which looks up every required child by ID. bind builds
 * an instance only when all of them are found, so every public field is non-null once construction
 * succeeds.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.widget.CompassView;

/**
 * A view binding class for the 'delegate_orientation_selection' layout resource.
 * This class provides direct access to the views defined in the XML file.
 */
public final class DelegateOrientationSelectionBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmAngle;

  @NonNull
  public final CompassView cvSensor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvLoc;

  private DelegateOrientationSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmAngle, @NonNull CompassView cvSensor, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAngle, @NonNull TextView tvLoc) {
    this.rootView = rootView;
    this.btnConfirmAngle = btnConfirmAngle;
    this.cvSensor = cvSensor;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvAngle = tvAngle;
    this.tvLoc = tvLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOrientationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOrientationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
    // happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_orientation_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOrientationSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view in this order.
    missingId: {
      id = R.id.btn_confirm_angle;
      Button btnConfirmAngle = rootView.findViewById(id);
      if (btnConfirmAngle == null) {
        break missingId;
      }

      id = R.id.cv_sensor;
      CompassView cvSensor = rootView.findViewById(id);
      if (cvSensor == null) {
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

      id = R.id.tv_angle;
      TextView tvAngle = rootView.findViewById(id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      return new DelegateOrientationSelectionBinding((LinearLayout) rootView, btnConfirmAngle,
          cvSensor, ivBack, rlTitle, tvAngle, tvLoc);
    }
    // For example, if only cv_sensor is absent, id still holds R.id.cv_sensor and the message ends
    // with its resource name in package:id/cv_sensor form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
