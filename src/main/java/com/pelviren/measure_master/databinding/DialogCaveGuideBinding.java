/*
 * Holds typed references to the views of the dialog_cave_guide layout: a LinearLayout root, one
 * RelativeLayout, three step LinearLayouts and five ImageViews. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up every child by id before the private
 * constructor runs, so a built instance never has a null field. If any lookup fails, binding stops
 * with an exception that names the first absent id, and no partial instance is returned.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogCaveGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivJump1;

  @NonNull
  public final ImageView ivJump2;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final LinearLayout rlGuideStep1;

  @NonNull
  public final LinearLayout rlGuideStep2;

  @NonNull
  public final LinearLayout rlGuideStep3;

  /**
   * Private so that the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private DialogCaveGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivJump1, @NonNull ImageView ivJump2, @NonNull ImageView ivNext1,
      @NonNull ImageView ivNext2, @NonNull RelativeLayout rlGuide,
      @NonNull LinearLayout rlGuideStep1, @NonNull LinearLayout rlGuideStep2,
      @NonNull LinearLayout rlGuideStep3) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivJump1 = ivJump1;
    this.ivJump2 = ivJump2;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.rlGuide = rlGuide;
    this.rlGuideStep1 = rlGuideStep1;
    this.rlGuideStep2 = rlGuideStep2;
    this.rlGuideStep3 = rlGuideStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is used only to build layout
    // parameters; attaching is done by hand afterwards, which means a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_cave_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaveGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in a fixed order from iv_end to rl_guide_step3, searching the root and its
      // descendants. For example, if iv_end and iv_jump1 exist but iv_jump2 does not, id still
      // holds R.id.iv_jump2 at the break, and that is the id reported. Each cast throws
      // ClassCastException if the view under that id has a different type.
      id = R.id.iv_end;
      ImageView ivEnd = (ImageView) rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_jump1;
      ImageView ivJump1 = (ImageView) rootView.findViewById(id);
      if (ivJump1 == null) {
        break missingId;
      }

      id = R.id.iv_jump2;
      ImageView ivJump2 = (ImageView) rootView.findViewById(id);
      if (ivJump2 == null) {
        break missingId;
      }

      id = R.id.iv_next1;
      ImageView ivNext1 = (ImageView) rootView.findViewById(id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = (ImageView) rootView.findViewById(id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = (RelativeLayout) rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rl_guide_step1;
      LinearLayout rlGuideStep1 = (LinearLayout) rootView.findViewById(id);
      if (rlGuideStep1 == null) {
        break missingId;
      }

      id = R.id.rl_guide_step2;
      LinearLayout rlGuideStep2 = (LinearLayout) rootView.findViewById(id);
      if (rlGuideStep2 == null) {
        break missingId;
      }

      id = R.id.rl_guide_step3;
      LinearLayout rlGuideStep3 = (LinearLayout) rootView.findViewById(id);
      if (rlGuideStep3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast happens here, after the
      // child checks.
      return new DialogCaveGuideBinding((LinearLayout) rootView, ivEnd, ivJump1, ivJump2, ivNext1,
          ivNext2, rlGuide, rlGuideStep1, rlGuideStep2, rlGuideStep3);
    }
    // getResourceName converts the integer id back to its package:type/entry name so the exception
    // message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
