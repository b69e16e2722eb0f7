/*
 * Binds one inflated row layout to typed references for twenty-seven child views found by ID, plus
 * layoutItemYuqi, which is the root itself. The inflate overloads load
 * R.layout.item_home_project_list_yuqi and pass the view to bind. bind resolves each ID in a fixed
 * order and builds the instance only when all of them are present; otherwise it throws, naming the
 * first missing ID. The private constructor means bind is the only way to obtain an instance, so
 * all public fields are non-null and final.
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

public final class ItemHomeProjectListYuqiBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned as is by getRoot; it is the same
   * object as layoutItemYuqi.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView here, whereas ItemHomeProjectListShouhouBinding binds the same iv_call ID as
   * an ImageView; the view found must be a TextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivCall;

  @NonNull
  public final TextView ivChaoqi3;

  @NonNull
  public final ImageView ivMeasure;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and rootView always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutItemYuqi;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final LinearLayout rlEntity;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * A LinearLayout in this class, while ItemHomeProjectListShouhouBinding binds rl_phone as a
   * RelativeLayout; the view found must match the type declared here.
   */
  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final LinearLayout rlProjectState;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvCreateData;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvGgStatus;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvPhonetitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectStateTag;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Reached only from bind once every lookup is non-null; rootView and layoutItemYuqi arrive as
   * the same object.
   */
  private ItemHomeProjectListYuqiBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivCall,
      @NonNull TextView ivChaoqi3, @NonNull ImageView ivMeasure,
      @NonNull RelativeLayout layoutItemYuqi, @NonNull RelativeLayout rlCreate,
      @NonNull RelativeLayout rlCreateTime, @NonNull LinearLayout rlEntity,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlLeft,
      @NonNull LinearLayout rlPhone, @NonNull LinearLayout rlProjectState,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTop, @NonNull TextView tvArea,
      @NonNull TextView tvConnet, @NonNull TextView tvCreateData, @NonNull TextView tvCreateName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTitle,
      @NonNull TextView tvGgStatus, @NonNull TextView tvImage, @NonNull TextView tvOffline,
      @NonNull TextView tvPhonetitle, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectStateTag, @NonNull TextView tvProjectTime,
      @NonNull TextView tvStatue, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivChaoqi3 = ivChaoqi3;
    this.ivMeasure = ivMeasure;
    this.layoutItemYuqi = layoutItemYuqi;
    this.rlCreate = rlCreate;
    this.rlCreateTime = rlCreateTime;
    this.rlEntity = rlEntity;
    this.rlImage = rlImage;
    this.rlLeft = rlLeft;
    this.rlPhone = rlPhone;
    this.rlProjectState = rlProjectState;
    this.rlTime = rlTime;
    this.rlTop = rlTop;
    this.tvArea = tvArea;
    this.tvConnet = tvConnet;
    this.tvCreateData = tvCreateData;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTitle = tvCreateTitle;
    this.tvGgStatus = tvGgStatus;
    this.tvImage = tvImage;
    this.tvOffline = tvOffline;
    this.tvPhonetitle = tvPhonetitle;
    this.tvProjectName = tvProjectName;
    this.tvProjectStateTag = tvProjectStateTag;
    this.tvProjectTime = tvProjectTime;
    this.tvStatue = tvStatue;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProjectListYuqiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters, so those take effect only once some parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProjectListYuqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row rather than the parent. The parent, if given, is
    // used only to derive layout parameters for the root.
    View root = inflater.inflate(R.layout.item_home_project_list_yuqi, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProjectListYuqiBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the throw after the block can name the ID that failed.
    int id;
    // A break from anywhere in this block jumps straight to the throw; only a complete run reaches
    // the return.
    missingId: {
      id = R.id.iv_call;
      // Lookups go in this order and stop at the first null. For example, a layout lacking both
      // tv_create_data and tv_statue reports only tv_create_data.
      TextView ivCall = rootView.findViewById(R.id.iv_call);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chaoqi_3;
      TextView ivChaoqi3 = rootView.findViewById(R.id.iv_chaoqi_3);
      if (ivChaoqi3 == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      ImageView ivMeasure = rootView.findViewById(R.id.iv_measure);
      if (ivMeasure == null) {
        break missingId;
      }

      // Needs no null check because rootView is the non-null argument. The cast runs before
      // rl_create and the later lookups, so a root of the wrong type throws ClassCastException
      // even if one of those later IDs is also missing.
      RelativeLayout layoutItemYuqi = (RelativeLayout) rootView;

      id = R.id.rl_create;
      RelativeLayout rlCreate = rootView.findViewById(R.id.rl_create);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = rootView.findViewById(R.id.rl_create_time);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_entity;
      LinearLayout rlEntity = rootView.findViewById(R.id.rl_entity);
      if (rlEntity == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(R.id.rl_image);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(R.id.rl_left);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      LinearLayout rlPhone = rootView.findViewById(R.id.rl_phone);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_project_state;
      LinearLayout rlProjectState = rootView.findViewById(R.id.rl_project_state);
      if (rlProjectState == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(R.id.rl_time);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = rootView.findViewById(R.id.tv_connet);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_create_data;
      TextView tvCreateData = rootView.findViewById(R.id.tv_create_data);
      if (tvCreateData == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = rootView.findViewById(R.id.tv_create_name);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = rootView.findViewById(R.id.tv_create_title);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_gg_status;
      TextView tvGgStatus = rootView.findViewById(R.id.tv_gg_status);
      if (tvGgStatus == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(R.id.tv_image);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(R.id.tv_offline);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_phonetitle;
      TextView tvPhonetitle = rootView.findViewById(R.id.tv_phonetitle);
      if (tvPhonetitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(R.id.tv_project_name);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_state_tag;
      TextView tvProjectStateTag = rootView.findViewById(R.id.tv_project_state_tag);
      if (tvProjectStateTag == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = rootView.findViewById(R.id.tv_project_time);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = rootView.findViewById(R.id.tv_statue);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(R.id.tv_time_title);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field and passed as layoutItemYuqi too, so both
      // constructor arguments are the same view.
      return new ItemHomeProjectListYuqiBinding((RelativeLayout) rootView, ivCall, ivChaoqi3,
          ivMeasure, layoutItemYuqi, rlCreate, rlCreateTime, rlEntity, rlImage, rlLeft, rlPhone,
          rlProjectState, rlTime, rlTop, tvArea, tvConnet, tvCreateData, tvCreateName, tvCreateTime,
          tvCreateTitle, tvGgStatus, tvImage, tvOffline, tvPhonetitle, tvProjectName,
          tvProjectStateTag, tvProjectTime, tvStatue, tvTimeTitle);
    }
    // For example, a layout without tv_statue yields "Missing required view with ID:
    // com.pelviren.measure_master:id/tv_statue".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw integer ID, which makes the
    // missing view readable in a stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
