/*
 * Binds the dialog_measure_type_choose layout to typed fields, so callers can reach its buttons,
 * its LinearLayout rows and four plain views without lookups of their own. The flow matches the
 * text dialog binding above: inflate produces the root and hands it to bind. bind finds each
 * required view and throws a NullPointerException naming the first absent ID. If none is absent,
 * it builds one binding whose final fields never change.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogMeasureTypeChooseBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnMeasureType2 are typed Button while the other btn_measure_type views are
   * TextView, so the layout must use a Button or subclass for those two IDs or the lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnMeasureType0;

  @NonNull
  public final TextView btnMeasureType1;

  @NonNull
  public final Button btnMeasureType2;

  @NonNull
  public final TextView btnMeasureType3;

  @NonNull
  public final TextView btnMeasureType4;

  @NonNull
  public final TextView btnMeasureType6;

  @NonNull
  public final LinearLayout llAllscreen;

  @NonNull
  public final LinearLayout llFast;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llModeMeasure;

  @NonNull
  public final LinearLayout llPicture;

  /**
   * Four fields typed only as View, so a widget of any type with IDs view0 to view3 satisfies
   * bind.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private and does no checks; bind calls it only once every field has been found.
   */
  private DialogMeasureTypeChooseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnMeasureType0, @NonNull TextView btnMeasureType1,
      @NonNull Button btnMeasureType2, @NonNull TextView btnMeasureType3,
      @NonNull TextView btnMeasureType4, @NonNull TextView btnMeasureType6,
      @NonNull LinearLayout llAllscreen, @NonNull LinearLayout llFast,
      @NonNull LinearLayout llMark, @NonNull LinearLayout llModeMeasure,
      @NonNull LinearLayout llPicture, @NonNull View view0, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMeasureType0 = btnMeasureType0;
    this.btnMeasureType1 = btnMeasureType1;
    this.btnMeasureType2 = btnMeasureType2;
    this.btnMeasureType3 = btnMeasureType3;
    this.btnMeasureType4 = btnMeasureType4;
    this.btnMeasureType6 = btnMeasureType6;
    this.llAllscreen = llAllscreen;
    this.llFast = llFast;
    this.llMark = llMark;
    this.llModeMeasure = llModeMeasure;
    this.llPicture = llPicture;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build the root's layout params and never attaches here; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.dialog_measure_type_choose, parent, false);
    // A true flag requires a non-null parent; the root is added before bind, so it stays in parent
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureTypeChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps to the throw with id left at the ID that failed; for example, if ll_fast is
    // missing, the seven button lookups and ll_allscreen succeed, and ll_fast is the name
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_0;
      TextView btnMeasureType0 = rootView.findViewById(id);
      if (btnMeasureType0 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_1;
      TextView btnMeasureType1 = rootView.findViewById(id);
      if (btnMeasureType1 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_2;
      Button btnMeasureType2 = rootView.findViewById(id);
      if (btnMeasureType2 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_3;
      TextView btnMeasureType3 = rootView.findViewById(id);
      if (btnMeasureType3 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_4;
      TextView btnMeasureType4 = rootView.findViewById(id);
      if (btnMeasureType4 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_6;
      TextView btnMeasureType6 = rootView.findViewById(id);
      if (btnMeasureType6 == null) {
        break missingId;
      }

      id = R.id.ll_allscreen;
      LinearLayout llAllscreen = rootView.findViewById(id);
      if (llAllscreen == null) {
        break missingId;
      }

      id = R.id.ll_fast;
      LinearLayout llFast = rootView.findViewById(id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = rootView.findViewById(id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_mode_measure;
      LinearLayout llModeMeasure = rootView.findViewById(id);
      if (llModeMeasure == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = rootView.findViewById(id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view error.
      return new DialogMeasureTypeChooseBinding((LinearLayout) rootView, btnCancel,
          btnMeasureType0, btnMeasureType1, btnMeasureType2, btnMeasureType3, btnMeasureType4,
          btnMeasureType6, llAllscreen, llFast, llMark, llModeMeasure, llPicture, view0, view1,
          view2, view3);
    }
    // Builds the message from the full resource name of the failing ID, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
