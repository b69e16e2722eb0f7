/*
 * Wraps the inflated dialog_measure_value_ai layout so callers reach its input field, avatar
 * image, containers and text views through typed final fields instead of repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads, which end in bind, or pass an
 * already inflated view straight to bind. bind resolves each id in a fixed order and builds the
 * object only when every view is present. Otherwise it throws an exception naming the first absent
 * id. The fields are assigned once and never change, so one instance stays tied to one view tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no logic beyond lookup. Every field is set once in the private constructor, and only bind
 * calls that constructor, so every instance has already passed the null checks there.
 */
public final class DialogMeasureValueAiBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root to RelativeLayout before
   * storing it, so a root of any other type fails with ClassCastException and no instance is
   * built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than by
   * id. Changing the layout parameters or children of one therefore changes the other.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeight2;

  @NonNull
  public final TextView tvHeight3;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvLab1;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvWidth2;

  @NonNull
  public final TextView tvWidth3;

  @NonNull
  public final TextView tvZi;

  /**
   * Stores references only. Instances come from bind, which ensures that none of the arguments is
   * null.
   */
  private DialogMeasureValueAiBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llDialog, @NonNull LinearLayout llMore,
      @NonNull TextView tvDeep, @NonNull TextView tvDown, @NonNull TextView tvFloor,
      @NonNull TextView tvHeight, @NonNull TextView tvHeight2, @NonNull TextView tvHeight3,
      @NonNull TextView tvLab, @NonNull TextView tvLab1, @NonNull TextView tvOther,
      @NonNull TextView tvRead, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvWidth, @NonNull TextView tvWidth2,
      @NonNull TextView tvWidth3, @NonNull TextView tvZi) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.llBg = llBg;
    this.llCenter = llCenter;
    this.llDialog = llDialog;
    this.llMore = llMore;
    this.tvDeep = tvDeep;
    this.tvDown = tvDown;
    this.tvFloor = tvFloor;
    this.tvHeight = tvHeight;
    this.tvHeight2 = tvHeight2;
    this.tvHeight3 = tvHeight3;
    this.tvLab = tvLab;
    this.tvLab1 = tvLab1;
    this.tvOther = tvOther;
    this.tvRead = tvRead;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvWidth = tvWidth;
    this.tvWidth2 = tvWidth2;
    this.tvWidth3 = tvWidth3;
    this.tvZi = tvZi;
  }

  /**
   * Returns the exact RelativeLayout that bind received. The return type is narrowed from View, so
   * callers can use it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater does not turn the
   * root's layout_ attributes into layout params.
   */
  @NonNull
  public static DialogMeasureValueAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so that the root's layout_ attributes produce matching
   * layout params. Attaching is done separately with addView, because inflating with attach set
   * would return the parent rather than the new root. When attachToParent is true, parent must be
   * non-null because addView is then called on it.
   */
  @NonNull
  public static DialogMeasureValueAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_measure_value_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView with findViewById, which also matches rootView itself, and
   * checks the ids in declaration order. The first null ends the search, and no binding is built.
   * Any tree whose ids and view types match passes, whichever layout file it came from.
   */
  @NonNull
  public static DialogMeasureValueAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break leaves this labeled block, skips the constructor call, and falls through to the
    // error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The background layout is the root itself, so it needs no id lookup and no null check. The
      // cast throws ClassCastException if the root is another view type.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_deep;
      TextView tvDeep = rootView.findViewById(id);
      if (tvDeep == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height2;
      TextView tvHeight2 = rootView.findViewById(id);
      if (tvHeight2 == null) {
        break missingId;
      }

      id = R.id.tv_height3;
      TextView tvHeight3 = rootView.findViewById(id);
      if (tvHeight3 == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = rootView.findViewById(id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_lab1;
      TextView tvLab1 = rootView.findViewById(id);
      if (tvLab1 == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.tv_width2;
      TextView tvWidth2 = rootView.findViewById(id);
      if (tvWidth2 == null) {
        break missingId;
      }

      id = R.id.tv_width3;
      TextView tvWidth3 = rootView.findViewById(id);
      if (tvWidth3 == null) {
        break missingId;
      }

      id = R.id.tv_zi;
      TextView tvZi = rootView.findViewById(id);
      if (tvZi == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again because the constructor
      // takes the narrower RelativeLayout type.
      return new DialogMeasureValueAiBinding((RelativeLayout) rootView, etInput, ivAvatar, llBg,
          llCenter, llDialog, llMore, tvDeep, tvDown, tvFloor, tvHeight, tvHeight2, tvHeight3,
          tvLab, tvLab1, tvOther, tvRead, tvSure, tvTitle, tvUnit, tvWidth, tvWidth2, tvWidth3,
          tvZi);
    }
    // Example: if every view up to tv_width3 resolves but tv_zi does not, id still holds
    // R.id.tv_zi. The message then shows that id's full resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null because every field is declared
    // @NonNull. The binding either exists complete or not at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
