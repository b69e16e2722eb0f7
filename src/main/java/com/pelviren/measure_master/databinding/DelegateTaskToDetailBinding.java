/*
 * Wraps the delegate_task_to_detail layout in an object whose final fields point at 48 child views
 * plus the RelativeLayout root. Either inflate overload builds the view tree. bind then walks the
 * ids in a fixed order beneath that root, and only a complete set of results reaches the private
 * constructor. A single missing id stops the walk and raises a NullPointerException naming that
 * id. Callers therefore get either a fully populated binding or an exception.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateTaskToDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is one of four RecyclerViews here, along with dataRcNote, recycleViewPhoto and rvList.
   * This class sets no adapter or layout manager on any of them, so that setup is left to whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final RecyclerView dataRcNote;

  @NonNull
  public final TextView doorTime;

  @NonNull
  public final LinearLayout installLy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  /**
   * llLayout1 through llLayout4 come from the ids ll_layout_1 through ll_layout_4. The trailing
   * digit is the only thing that tells these four fields apart.
   */
  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llLayout3;

  @NonNull
  public final LinearLayout llLayout4;

  @NonNull
  public final TextView measureNote;

  @NonNull
  public final TextView noteText;

  /**
   * Bound from the id recycleView_photo, which mixes camel case and an underscore; the field name
   * drops the underscore.
   */
  @NonNull
  public final RecyclerView recycleViewPhoto;

  @NonNull
  public final RelativeLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView saleNote;

  /**
   * A vertical NestedScrollView bound from the id scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A HorizontalScrollView bound from the separate id scroll_view. Both this id and scrollView
   * must exist in the layout, or bind fails.
   */
  @NonNull
  public final HorizontalScrollView scrollView1;

  @NonNull
  public final LinearLayout tianDongLl;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddressNavigation;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackWorker;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFinishSure;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvOperarorTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectAddress;

  @NonNull
  public final TextView tvProjectLook;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectState;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTaskToManager;

  @NonNull
  public final TextView tvTaskToMission;

  @NonNull
  public final TextView tvTaskToNum;

  @NonNull
  public final TextView tvTaskToPerson;

  @NonNull
  public final TextView tvTaskToStarttime;

  @NonNull
  public final TextView tvTaskToTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransfer;

  /**
   * This field is typed as plain View, so bind only checks that an element with the id view
   * exists, not its kind.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, which passes no null argument. The parameters are positional, and most
   * share the TextView type. If the call in bind lists two of them in the wrong order, it still
   * compiles but puts the wrong view in a field, so any change must keep the call, this list and
   * the assignments in the same order.
   */
  private DelegateTaskToDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataRc, @NonNull RecyclerView dataRcNote, @NonNull TextView doorTime,
      @NonNull LinearLayout installLy, @NonNull ImageView ivBack, @NonNull ImageView ivCall,
      @NonNull LinearLayout llLayout1, @NonNull LinearLayout llLayout2,
      @NonNull LinearLayout llLayout3, @NonNull LinearLayout llLayout4,
      @NonNull TextView measureNote, @NonNull TextView noteText,
      @NonNull RecyclerView recycleViewPhoto, @NonNull RelativeLayout rlAddRead,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull TextView saleNote,
      @NonNull NestedScrollView scrollView, @NonNull HorizontalScrollView scrollView1,
      @NonNull LinearLayout tianDongLl, @NonNull TextView tvAdd,
      @NonNull TextView tvAddressNavigation, @NonNull TextView tvAgain, @NonNull TextView tvBack,
      @NonNull TextView tvBackWorker, @NonNull TextView tvEdit, @NonNull TextView tvFinish,
      @NonNull TextView tvFinishSure, @NonNull TextView tvFollowState,
      @NonNull TextView tvFollowTitle, @NonNull TextView tvOperarorTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvProject, @NonNull TextView tvProjectAddress,
      @NonNull TextView tvProjectLook, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectState, @NonNull TextView tvRecall, @NonNull TextView tvShare,
      @NonNull TextView tvTaskToManager, @NonNull TextView tvTaskToMission,
      @NonNull TextView tvTaskToNum, @NonNull TextView tvTaskToPerson,
      @NonNull TextView tvTaskToStarttime, @NonNull TextView tvTaskToTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTransfer, @NonNull View view) {
    this.rootView = rootView;
    this.dataRc = dataRc;
    this.dataRcNote = dataRcNote;
    this.doorTime = doorTime;
    this.installLy = installLy;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llLayout3 = llLayout3;
    this.llLayout4 = llLayout4;
    this.measureNote = measureNote;
    this.noteText = noteText;
    this.recycleViewPhoto = recycleViewPhoto;
    this.rlAddRead = rlAddRead;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.saleNote = saleNote;
    this.scrollView = scrollView;
    this.scrollView1 = scrollView1;
    this.tianDongLl = tianDongLl;
    this.tvAdd = tvAdd;
    this.tvAddressNavigation = tvAddressNavigation;
    this.tvAgain = tvAgain;
    this.tvBack = tvBack;
    this.tvBackWorker = tvBackWorker;
    this.tvEdit = tvEdit;
    this.tvFinish = tvFinish;
    this.tvFinishSure = tvFinishSure;
    this.tvFollowState = tvFollowState;
    this.tvFollowTitle = tvFollowTitle;
    this.tvOperarorTitle = tvOperarorTitle;
    this.tvPhone = tvPhone;
    this.tvProject = tvProject;
    this.tvProjectAddress = tvProjectAddress;
    this.tvProjectLook = tvProjectLook;
    this.tvProjectName = tvProjectName;
    this.tvProjectState = tvProjectState;
    this.tvRecall = tvRecall;
    this.tvShare = tvShare;
    this.tvTaskToManager = tvTaskToManager;
    this.tvTaskToMission = tvTaskToMission;
    this.tvTaskToNum = tvTaskToNum;
    this.tvTaskToPerson = tvTaskToPerson;
    this.tvTaskToStarttime = tvTaskToStarttime;
    this.tvTaskToTime = tvTaskToTime;
    this.tvTitle = tvTitle;
    this.tvTransfer = tvTransfer;
    this.view = view;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the same view the inflate overloads
   * created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static DelegateTaskToDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTaskToDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which is what
    // bind needs to search and cast. Attachment is handled separately below.
    View root = inflater.inflate(R.layout.delegate_task_to_detail, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. findViewById searches rootView and all its
   * descendants, so each id may sit at any depth. The root must be a RelativeLayout, or the cast
   * in the return throws ClassCastException.
   */
  @NonNull
  public static DelegateTaskToDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path. The constructor call at
    // its end runs only after all 48 lookups succeed.
    missingId: {
      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.data_rc_note;
      RecyclerView dataRcNote = rootView.findViewById(id);
      if (dataRcNote == null) {
        break missingId;
      }

      id = R.id.door_time;
      TextView doorTime = rootView.findViewById(id);
      if (doorTime == null) {
        break missingId;
      }

      id = R.id.install_ly;
      LinearLayout installLy = rootView.findViewById(id);
      if (installLy == null) {
        break missingId;
      }

      // Ids such as iv_back, rl_title, rv_list and view are also used by the department list
      // binding. Each binding searches only the tree it is given, so sharing the names causes no
      // clash.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_layout_1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_layout_2;
      LinearLayout llLayout2 = rootView.findViewById(id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_layout_3;
      LinearLayout llLayout3 = rootView.findViewById(id);
      if (llLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_layout_4;
      LinearLayout llLayout4 = rootView.findViewById(id);
      if (llLayout4 == null) {
        break missingId;
      }

      id = R.id.measure_note;
      TextView measureNote = rootView.findViewById(id);
      if (measureNote == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.recycleView_photo;
      RecyclerView recycleViewPhoto = rootView.findViewById(id);
      if (recycleViewPhoto == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      RelativeLayout rlAddRead = rootView.findViewById(id);
      if (rlAddRead == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sale_note;
      TextView saleNote = rootView.findViewById(id);
      if (saleNote == null) {
        break missingId;
      }

      // scrollView and scroll_view, the id looked up next, are separate lookups. A layout that
      // defines only one of them fails at the other.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tian_dong_ll;
      LinearLayout tianDongLl = rootView.findViewById(id);
      if (tianDongLl == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_address_navigation;
      TextView tvAddressNavigation = rootView.findViewById(id);
      if (tvAddressNavigation == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_back_worker;
      TextView tvBackWorker = rootView.findViewById(id);
      if (tvBackWorker == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_finish_sure;
      TextView tvFinishSure = rootView.findViewById(id);
      if (tvFinishSure == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = rootView.findViewById(id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_follow_title;
      TextView tvFollowTitle = rootView.findViewById(id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tv_operaror_title;
      TextView tvOperarorTitle = rootView.findViewById(id);
      if (tvOperarorTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_address;
      TextView tvProjectAddress = rootView.findViewById(id);
      if (tvProjectAddress == null) {
        break missingId;
      }

      id = R.id.tv_project_look;
      TextView tvProjectLook = rootView.findViewById(id);
      if (tvProjectLook == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_state;
      TextView tvProjectState = rootView.findViewById(id);
      if (tvProjectState == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = rootView.findViewById(id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_task_to_manager;
      TextView tvTaskToManager = rootView.findViewById(id);
      if (tvTaskToManager == null) {
        break missingId;
      }

      id = R.id.tv_task_to_mission;
      TextView tvTaskToMission = rootView.findViewById(id);
      if (tvTaskToMission == null) {
        break missingId;
      }

      id = R.id.tv_task_to_num;
      TextView tvTaskToNum = rootView.findViewById(id);
      if (tvTaskToNum == null) {
        break missingId;
      }

      id = R.id.tv_task_to_person;
      TextView tvTaskToPerson = rootView.findViewById(id);
      if (tvTaskToPerson == null) {
        break missingId;
      }

      id = R.id.tv_task_to_starttime;
      TextView tvTaskToStarttime = rootView.findViewById(id);
      if (tvTaskToStarttime == null) {
        break missingId;
      }

      id = R.id.tv_task_to_time;
      TextView tvTaskToTime = rootView.findViewById(id);
      if (tvTaskToTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every id resolved.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast relies on the root of delegate_task_to_detail being a RelativeLayout. The
      // arguments follow the constructor's parameter order exactly.
      return new DelegateTaskToDetailBinding((RelativeLayout) rootView, dataRc, dataRcNote,
          doorTime, installLy, ivBack, ivCall, llLayout1, llLayout2, llLayout3, llLayout4,
          measureNote, noteText, recycleViewPhoto, rlAddRead, rlTitle, rvList, saleNote, scrollView,
          scrollView1, tianDongLl, tvAdd, tvAddressNavigation, tvAgain, tvBack, tvBackWorker, tvEdit,
          tvFinish, tvFinishSure, tvFollowState, tvFollowTitle, tvOperarorTitle, tvPhone,
          tvProject, tvProjectAddress, tvProjectLook, tvProjectName, tvProjectState, tvRecall,
          tvShare, tvTaskToManager, tvTaskToMission, tvTaskToNum, tvTaskToPerson, tvTaskToStarttime,
          tvTaskToTime, tvTitle, tvTransfer, view);
    }
    // id holds the first id that failed, because lookups stop at the first miss. For example, if
    // data_rc through door_time resolve but install_ly does not, id is R.id.install_ly, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
