/*
 * Binds the views of the delegate_task_to_strong_detail layout to typed final fields, so callers
 * reach them without doing their own lookups. Control enters through either inflate overload,
 * which builds the view tree and hands its root to bind, or through bind directly on a tree
 * inflated elsewhere. bind looks up each view by id in a fixed order and stops at the first absent
 * one, throwing with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor. The resulting object holds no state beyond these references and the root
 * returned by getRoot.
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

/**
 * Instances come only from bind, so any binding that exists has every field below pointing at a
 * non-null view found in the tree under rootView.
 */
public final class DelegateTaskToStrongDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private so callers reach it through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llLayout3;

  @NonNull
  public final LinearLayout llLayout4;

  @NonNull
  public final RecyclerView recycleViewPhoto;

  @NonNull
  public final RelativeLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * NestedScrollView found under R.id.scrollView; it is not the same view as scrollView1 below.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * HorizontalScrollView found under the separate id R.id.scroll_view; it carries the suffix 1
   * because the name scrollView already belongs to the NestedScrollView field.
   */
  @NonNull
  public final HorizontalScrollView scrollView1;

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
  public final TextView tvTaskToEndtime;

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
   * Found under R.id.view and typed only as View, so callers that need a subclass must cast it
   * themselves.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after each argument has been checked for null. The parameters
   * follow field order, so a new view must be added at the same position here and in the call
   * inside bind.
   */
  private DelegateTaskToStrongDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView endTime, @NonNull ImageView ivBack, @NonNull ImageView ivCall,
      @NonNull LinearLayout llLayout1, @NonNull LinearLayout llLayout2,
      @NonNull LinearLayout llLayout3, @NonNull LinearLayout llLayout4,
      @NonNull RecyclerView recycleViewPhoto, @NonNull RelativeLayout rlAddRead,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull HorizontalScrollView scrollView1,
      @NonNull TextView tvAdd, @NonNull TextView tvAddressNavigation, @NonNull TextView tvAgain,
      @NonNull TextView tvBack, @NonNull TextView tvBackWorker, @NonNull TextView tvEdit,
      @NonNull TextView tvFinish, @NonNull TextView tvFollowState, @NonNull TextView tvFollowTitle,
      @NonNull TextView tvOperarorTitle, @NonNull TextView tvPhone, @NonNull TextView tvProject,
      @NonNull TextView tvProjectAddress, @NonNull TextView tvProjectLook,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectState, @NonNull TextView tvRecall,
      @NonNull TextView tvShare, @NonNull TextView tvTaskToEndtime,
      @NonNull TextView tvTaskToManager, @NonNull TextView tvTaskToMission,
      @NonNull TextView tvTaskToNum, @NonNull TextView tvTaskToPerson,
      @NonNull TextView tvTaskToStarttime, @NonNull TextView tvTaskToTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTransfer, @NonNull View view) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llLayout3 = llLayout3;
    this.llLayout4 = llLayout4;
    this.recycleViewPhoto = recycleViewPhoto;
    this.rlAddRead = rlAddRead;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.scrollView1 = scrollView1;
    this.tvAdd = tvAdd;
    this.tvAddressNavigation = tvAddressNavigation;
    this.tvAgain = tvAgain;
    this.tvBack = tvBack;
    this.tvBackWorker = tvBackWorker;
    this.tvEdit = tvEdit;
    this.tvFinish = tvFinish;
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
    this.tvTaskToEndtime = tvTaskToEndtime;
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
   * Returns the same root that bind received, so it is the view to pass to setContentView or to
   * return from a fragment or adapter.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so layout attributes on the layout's root element are not
   * resolved against any container, and the root stays detached.
   */
  @NonNull
  public static DelegateTaskToStrongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is then added to it with
   * addView.
   */
  @NonNull
  public static DelegateTaskToStrongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout's own root, which
    // bind needs, rather than the parent. The parent only supplies layout parameters here, and any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.delegate_task_to_strong_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root. findViewById searches rootView and its descendants, and
   * the final cast throws ClassCastException for a root that is not a RelativeLayout.
   */
  @NonNull
  public static DelegateTaskToStrongDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skipping the return and falling through to the exception
    // below. Reaching the end of the block always returns a binding.
    missingId: {
      // Lookups run in field order and stop at the first absent view, so only that one is reported
      // even if several are missing. For example, if end_time and iv_back exist but iv_call does
      // not, id still holds R.id.iv_call at the break.
      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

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

      // Two scroll containers are looked up by distinct ids, R.id.scrollView here and
      // R.id.scroll_view next. Each result is cast to a different class, so the ids must not be
      // swapped.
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

      id = R.id.tv_task_to_endtime;
      TextView tvTaskToEndtime = rootView.findViewById(id);
      if (tvTaskToEndtime == null) {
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

      // This is the last lookup, so passing its check means every earlier view was found too.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout. The found views are passed in the order the
      // constructor declares them.
      return new DelegateTaskToStrongDetailBinding((RelativeLayout) rootView, endTime, ivBack,
          ivCall, llLayout1, llLayout2, llLayout3, llLayout4, recycleViewPhoto, rlAddRead, rlTitle,
          rvList, scrollView, scrollView1, tvAdd, tvAddressNavigation, tvAgain, tvBack,
          tvBackWorker, tvEdit, tvFinish, tvFollowState, tvFollowTitle, tvOperarorTitle, tvPhone,
          tvProject, tvProjectAddress, tvProjectLook, tvProjectName, tvProjectState, tvRecall,
          tvShare, tvTaskToEndtime, tvTaskToManager, tvTaskToMission, tvTaskToNum, tvTaskToPerson,
          tvTaskToStarttime, tvTaskToTime, tvTitle, tvTransfer, view);
    }
    // id still holds the failed lookup, so getResourceName yields its full name. In the earlier
    // example that is a name of the form package:id/iv_call.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the id, never a binding with an unfound view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
