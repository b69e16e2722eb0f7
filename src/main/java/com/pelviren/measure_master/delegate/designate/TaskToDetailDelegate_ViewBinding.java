/*
 * Binds the detail screen's views to a TaskToDetailDelegate. The constructor finds each view by
 * resource id inside the inflated source view, casts it to the type of the matching field and
 * assigns it to the target. The thirteen clickable views also get a DebouncingOnClickListener that
 * passes the clicked view to target.onViewClicked. Those thirteen views are kept in private fields
 * of this binding so unbind can detach their listeners later. Construction happens once per
 * inflated layout, and unbind may then be called only once; a second call throws.
 */
package com.pelviren.measure_master.delegate.designate;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.ui.measure.VoiceImageView;

/**
 * Butter Knife Unbinder for one target instance; it holds an ordinary strong reference to the
 * delegate until unbind clears it.
 */
public class TaskToDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null here as the sign that the
   * bindings were already cleared.
   */
  private TaskToDetailDelegate target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on the same view; the target's typed
   * field can't be used for that, because unbind nulls it before the listeners are removed.
   */
  private View ivBackView;

  private View tvShareView;

  private View tvProjectLookView;

  private View rlVoiceView;

  private View tvAddressNavigationView;

  private View tvAddView;

  private View tvBackView;

  private View tvRecallView;

  private View tvFinishView;

  private View tvBackWorkerView;

  private View tvTransferView;

  private View tvEditView;

  private View tvAgainView;

  /**
   * Every lookup runs eagerly. The first id missing from source, or bound to a view of the wrong
   * class, makes Butter Knife throw IllegalStateException with the quoted description, and fields
   * assigned before that point stay set.
   */
  public TaskToDetailDelegate_ViewBinding(final TaskToDetailDelegate target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a click listener:
    // it is found untyped, cast for the field, stored here, then given the listener.
    View view;
    // Stored as a plain View, so no class check is made for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The description names both the field and onViewClicked, so the exception message for a
    // missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the next frame,
    // so a double tap within one frame reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so target.onViewClicked has to tell them
        // apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and this binding does not keep
    // its own reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_project_look, "field 'tvProjectLook' and method 'onViewClicked'");
    target.tvProjectLook = Utils.castView(view, R.id.tv_project_look, "field 'tvProjectLook'", TextView.class);
    tvProjectLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'tvProjectState'", TextView.class);
    target.tvFollowState = Utils.findRequiredViewAsType(source, R.id.tv_follow_state, "field 'tvFollowState'", TextView.class);
    target.tvTaskToMission = Utils.findRequiredViewAsType(source, R.id.tv_task_to_mission, "field 'tvTaskToMission'", TextView.class);
    // Cast to the app's VoiceImageView, so the layout must declare that class at iv_voice and not
    // a plain ImageView.
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", VoiceImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // The voice click listener sits on rl_voice, a RelativeLayout; iv_voice and tv_voice just
    // above are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // Likewise, the view at ll_choose_item must be the app's MyLinearLayout.
    target.llChooseItem = Utils.findRequiredViewAsType(source, R.id.ll_choose_item, "field 'llChooseItem'", MyLinearLayout.class);
    target.recycleViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycleView_photo, "field 'recycleViewPhoto'", RecyclerView.class);
    target.tvTaskToNum = Utils.findRequiredViewAsType(source, R.id.tv_task_to_num, "field 'tvTaskToNum'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_navigation, "field 'tvAddressNavigation' and method 'onViewClicked'");
    target.tvAddressNavigation = Utils.castView(view, R.id.tv_address_navigation, "field 'tvAddressNavigation'", TextView.class);
    tvAddressNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskToPerson = Utils.findRequiredViewAsType(source, R.id.tv_task_to_person, "field 'tvTaskToPerson'", TextView.class);
    target.tvTaskToManager = Utils.findRequiredViewAsType(source, R.id.tv_task_to_manager, "field 'tvTaskToManager'", TextView.class);
    target.tvTaskToTime = Utils.findRequiredViewAsType(source, R.id.tv_task_to_time, "field 'tvTaskToTime'", TextView.class);
    target.tvTaskToStarttime = Utils.findRequiredViewAsType(source, R.id.tv_task_to_starttime, "field 'tvTaskToStarttime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // This vertical NestedScrollView uses the id scrollView, while the HorizontalScrollView bound
    // later uses scroll_view; the two are distinct resources.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llLayout1 to llLayout4 are bound between the buttons and get no listeners.
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_1, "field 'llLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recall, "field 'tvRecall' and method 'onViewClicked'");
    target.tvRecall = Utils.castView(view, R.id.tv_recall, "field 'tvRecall'", TextView.class);
    tvRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_2, "field 'llLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_worker, "field 'tvBackWorker' and method 'onViewClicked'");
    target.tvBackWorker = Utils.castView(view, R.id.tv_back_worker, "field 'tvBackWorker'", TextView.class);
    tvBackWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout_3, "field 'llLayout3'", LinearLayout.class);
    target.rlAddRead = Utils.findRequiredViewAsType(source, R.id.rl_add_read, "field 'rlAddRead'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    // Field name and id differ here: the id scroll_view fills horiScrollView.
    target.horiScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'horiScrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollowTitle = Utils.findRequiredViewAsType(source, R.id.tv_follow_title, "field 'tvFollowTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_layout_4, "field 'llLayout4'", LinearLayout.class);
    target.tvOperarorTitle = Utils.findRequiredViewAsType(source, R.id.tv_operaror_title, "field 'tvOperarorTitle'", TextView.class);
    // From here on the field names use underscores and match their ids directly; none of these
    // views gets a listener.
    target.tian_dong_ll = Utils.findRequiredViewAsType(source, R.id.tian_dong_ll, "field 'tian_dong_ll'", LinearLayout.class);
    target.measure_note = Utils.findRequiredViewAsType(source, R.id.measure_note, "field 'measure_note'", TextView.class);
    target.sale_note = Utils.findRequiredViewAsType(source, R.id.sale_note, "field 'sale_note'", TextView.class);
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.tv_finish_sure = Utils.findRequiredViewAsType(source, R.id.tv_finish_sure, "field 'tv_finish_sure'", TextView.class);
    target.install_ly = Utils.findRequiredViewAsType(source, R.id.install_ly, "field 'install_ly'", LinearLayout.class);
    target.door_time = Utils.findRequiredViewAsType(source, R.id.door_time, "field 'door_time'", TextView.class);
    target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
    // Last lookup. Any view added to the delegate must be found here and also reset in unbind, so
    // the two lists stay in step.
    target.data_rc_note = Utils.findRequiredViewAsType(source, R.id.data_rc_note, "field 'data_rc_note'", RecyclerView.class);
  }

  /**
   * Drops the target's view references and the click listeners, so the delegate no longer points
   * into the old view hierarchy.
   */
  @Override
  public void unbind() {
    TaskToDetailDelegate target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding also drops its own reference to the delegate.
    this.target = null;

    // Each field set in the constructor is reset here in the same order, the non-clickable ones
    // included.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.rlTitle = null;
    target.tvProject = null;
    target.tvProjectLook = null;
    target.tvProjectState = null;
    target.tvFollowState = null;
    target.tvTaskToMission = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.rlVoice = null;
    target.ivDelete = null;
    target.llChooseItem = null;
    target.recycleViewPhoto = null;
    target.tvTaskToNum = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvAddressNavigation = null;
    target.tvTaskToPerson = null;
    target.tvTaskToManager = null;
    target.tvTaskToTime = null;
    target.tvTaskToStarttime = null;
    target.rvList = null;
    target.scrollView = null;
    target.tvAdd = null;
    target.tvBack = null;
    target.llLayout1 = null;
    target.tvRecall = null;
    target.llLayout2 = null;
    target.tvFinish = null;
    target.tvBackWorker = null;
    target.llLayout3 = null;
    target.rlAddRead = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.horiScrollView = null;
    target.tvTransfer = null;
    target.tvFollowTitle = null;
    target.tvEdit = null;
    target.tvAgain = null;
    target.llLayout4 = null;
    target.tvOperarorTitle = null;
    target.tian_dong_ll = null;
    target.measure_note = null;
    target.sale_note = null;
    target.data_rc = null;
    target.tv_finish_sure = null;
    target.install_ly = null;
    target.door_time = null;
    target.note_text = null;
    target.data_rc_note = null;

    // The listeners are removed from the kept views and then those references are dropped, because
    // each anonymous listener captures the target and would otherwise stay attached to the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvProjectLookView.setOnClickListener(null);
    tvProjectLookView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    tvAddressNavigationView.setOnClickListener(null);
    tvAddressNavigationView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRecallView.setOnClickListener(null);
    tvRecallView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvBackWorkerView.setOnClickListener(null);
    tvBackWorkerView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
