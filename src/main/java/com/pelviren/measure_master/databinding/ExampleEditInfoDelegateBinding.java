/*
 * Gives typed access to the views of the example_edit_info_delegate layout. inflate creates the
 * view tree and hands its root to bind, which looks up seventeen required child views by id and
 * packs them, with the root, into an immutable holder. A caller either inflates through one of the
 * two inflate overloads or binds a tree it already has. Either way, every field is set once in the
 * constructor and never changes. If any required view is absent, bind throws an exception naming
 * that id instead of returning a partly filled holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ExampleEditInfoDelegateBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the root by the matching id, e.g.
   * caseImg from R.id.case_img and topView from R.id.top_view. None is null once the constructor
   * has run.
   */
  @NonNull
  public final ImageView caseImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final TextView getAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout projectLy;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RelativeLayout selectRl;

  @NonNull
  public final EditText styleEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ExampleEditInfoDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView caseImg, @NonNull ImageView coverImg, @NonNull RecyclerView dataRc,
      @NonNull EditText edtAddress, @NonNull TextView getAddress, @NonNull ImageView ivBack,
      @NonNull LinearLayout ly, @NonNull EditText nameEdit, @NonNull LinearLayout projectLy,
      @NonNull TextView projectName, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlTitle,
      @NonNull TextView saveBtn, @NonNull RelativeLayout selectRl, @NonNull EditText styleEdit,
      @NonNull TextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.caseImg = caseImg;
    this.coverImg = coverImg;
    this.dataRc = dataRc;
    this.edtAddress = edtAddress;
    this.getAddress = getAddress;
    this.ivBack = ivBack;
    this.ly = ly;
    this.nameEdit = nameEdit;
    this.projectLy = projectLy;
    this.projectName = projectName;
    this.rl = rl;
    this.rlTitle = rlTitle;
    this.saveBtn = saveBtn;
    this.selectRl = selectRl;
    this.styleEdit = styleEdit;
    this.title = title;
    this.topView = topView;
  }

  /**
   * Returns the same object that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root's layout params are therefore not
   * built from any container.
   */
  @NonNull
  public static ExampleEditInfoDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleEditInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is never done by the inflater here; the check below does it separately.
    View root = inflater.inflate(R.layout.example_edit_info_delegate, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ExampleEditInfoDelegateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a check fails and breaks out of the labelled block, it
    // still holds that failing id for the error message below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. If both case_img and
      // top_view were missing, only case_img would be reported. findViewById searches the root and
      // all its descendants.
      id = R.id.case_img;
      ImageView caseImg = rootView.findViewById(id);
      if (caseImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.get_address;
      TextView getAddress = rootView.findViewById(id);
      if (getAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.project_ly;
      LinearLayout projectLy = rootView.findViewById(id);
      if (projectLy == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_rl;
      RelativeLayout selectRl = rootView.findViewById(id);
      if (selectRl == null) {
        break missingId;
      }

      id = R.id.style_edit;
      EditText styleEdit = rootView.findViewById(id);
      if (styleEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Looked up as a plain View, so any view type carrying this id passes.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all seventeen children were found.
      return new ExampleEditInfoDelegateBinding((RelativeLayout) rootView, caseImg, coverImg,
          dataRc, edtAddress, getAddress, ivBack, ly, nameEdit, projectLy, projectName, rl, rlTitle,
          saveBtn, selectRl, styleEdit, title, topView);
    }
    // Reached only through a break. The message names the first missing view, e.g.
    // "com.pelviren.measure_master:id/top_view".
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is returned on this path; the whole bind fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
