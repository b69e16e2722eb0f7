/*
 * Holds typed references to the views of the delegate_projectdetail_install_add layout, whose root
 * must be a LinearLayout. The inflate overloads create the tree and hand its root to bind, which
 * checks fifteen required ids in a fixed order. These include two GridViews, three RecyclerViews
 * and several EditTexts and ImageViews, and bind passes them all to the private constructor. At
 * the first absent id, bind throws a NullPointerException naming it, so every public field of a
 * built binding holds a found view. The fields are final and assigned once.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateProjectdetailInstallAddBinding implements ViewBinding {
  /**
   * Root of the tree; it is typed as LinearLayout because bind casts the root it receives before
   * building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInstallName;

  @NonNull
  public final EditText etQuestionContent;

  /**
   * The two GridView fields and the three RecyclerView fields are separate views with distinct
   * ids, and all five must be present in the layout for bind to succeed.
   */
  @NonNull
  public final GridView gridViewLocation;

  @NonNull
  public final GridView gridViewQuestion;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddQuestion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llQuestionExtra;

  @NonNull
  public final ImageView picDelete;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewLoacation;

  @NonNull
  public final RecyclerView recycleViewQuestion;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view;

  private DelegateProjectdetailInstallAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInstallName, @NonNull EditText etQuestionContent,
      @NonNull GridView gridViewLocation, @NonNull GridView gridViewQuestion,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddQuestion, @NonNull ImageView ivBack,
      @NonNull LinearLayout llQuestionExtra, @NonNull ImageView picDelete,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewLoacation,
      @NonNull RecyclerView recycleViewQuestion, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvSave, @NonNull View view) {
    this.rootView = rootView;
    this.etInstallName = etInstallName;
    this.etQuestionContent = etQuestionContent;
    this.gridViewLocation = gridViewLocation;
    this.gridViewQuestion = gridViewQuestion;
    this.ivAdd = ivAdd;
    this.ivAddQuestion = ivAddQuestion;
    this.ivBack = ivBack;
    this.llQuestionExtra = llQuestionExtra;
    this.picDelete = picDelete;
    this.recycleView = recycleView;
    this.recycleViewLoacation = recycleViewLoacation;
    this.recycleViewQuestion = recycleViewQuestion;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectdetailInstallAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectdetailInstallAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so the inflater returns the layout root even when a
    // parent is given. parent only supplies layout params here, and the attach is done explicitly.
    View root = inflater.inflate(R.layout.delegate_projectdetail_install_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectdetailInstallAddBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The fifteen lookups run in the order of the constructor parameters; each one overwrites id
      // first, so a failed check leaves id pointing at the missing view.
      id = R.id.et_install_name;
      EditText etInstallName = rootView.findViewById(id);
      if (etInstallName == null) {
        break missingId;
      }

      id = R.id.et_question_content;
      EditText etQuestionContent = rootView.findViewById(id);
      if (etQuestionContent == null) {
        break missingId;
      }

      id = R.id.gridView_location;
      // findViewById is generic, so this assignment casts to GridView; a view with this id but
      // another class fails with ClassCastException rather than reaching the null check.
      GridView gridViewLocation = rootView.findViewById(id);
      if (gridViewLocation == null) {
        break missingId;
      }

      id = R.id.gridView_question;
      GridView gridViewQuestion = rootView.findViewById(id);
      if (gridViewQuestion == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_question;
      ImageView ivAddQuestion = rootView.findViewById(id);
      if (ivAddQuestion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_question_extra;
      LinearLayout llQuestionExtra = rootView.findViewById(id);
      if (llQuestionExtra == null) {
        break missingId;
      }

      id = R.id.pic_delete;
      ImageView picDelete = rootView.findViewById(id);
      if (picDelete == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycleView_loacation;
      RecyclerView recycleViewLoacation = rootView.findViewById(id);
      if (recycleViewLoacation == null) {
        break missingId;
      }

      id = R.id.recycleView_question;
      RecyclerView recycleViewQuestion = rootView.findViewById(id);
      if (recycleViewQuestion == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found; the LinearLayout cast fails with
      // ClassCastException if the layout root has another type.
      return new DelegateProjectdetailInstallAddBinding((LinearLayout) rootView, etInstallName,
          etQuestionContent, gridViewLocation, gridViewQuestion, ivAdd, ivAddQuestion, ivBack,
          llQuestionExtra, picDelete, recycleView, recycleViewLoacation, recycleViewQuestion,
          rlTitle, tvSave, view);
    }
    // For example, if the first eight lookups succeed and pic_delete is absent, the remaining
    // lookups are skipped and the message gives the full resource name of pic_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
