/*
 * Binds the views of a task screen layout to the fields of a TaskToStrongDelegate and routes
 * clicks on thirteen of those views to its single onViewClicked method. The constructor looks up
 * each view by resource id in the source view, checks its type and stores it on the target. For
 * clickable views it also keeps its own reference so the listener can be removed later. unbind
 * must be called once, after binding, to clear the target's fields and detach every listener; a
 * second call throws.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.ui.measure.VoiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskToStrongDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate whose view fields are filled and cleared; set in the constructor and set to null by
   * unbind, which is how a repeated unbind is detected.
   */
  private TaskToStrongDelegate target;

  /**
   * Each of the View fields below holds a view that was given a click listener, so unbind can
   * remove that listener without going through the target's fields, which it has already cleared
   * by then.
   */
  private View ivBackView;

  private View tvOrderTimeView;

  private View tvDeadlineTimeView;

  private View rlPersonView;

  private View btnSureView;

  private View tvFollowView;

  private View tvNoFollowView;

  private View ivVoiceAddView;

  private View rlVoiceView;

  private View ivDeleteView;

  private View ivPicView;

  private View tvProjectStateView;

  private View rlPerson2View;

  /**
   * target is final so the anonymous listeners can capture it. Because they capture this parameter
   * and not the field, clearing this.target later does not disconnect them, and unbind removes
   * them one by one instead.
   */
  public TaskToStrongDelegate_ViewBinding(final TaskToStrongDelegate target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so the same found view can be cast for the
    // field and also kept for listener removal.
    View view;
    // Throws IllegalStateException naming the field and method in the description string if the
    // layout has no view with this id; every view here is required, none is optional.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Checks the found view against the field's type; a layout view of another class fails here
    // with the same description in the message rather than failing later with a
    // ClassCastException.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, so onViewClicked has to tell them apart by the
        // view or its id; a new clickable view needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no listener are found and type-checked in a single call and
    // are not kept in this class.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime' and method 'onViewClicked'");
    target.tvOrderTime = Utils.castView(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    tvOrderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deadline_time, "field 'tvDeadlineTime' and method 'onViewClicked'");
    target.tvDeadlineTime = Utils.castView(view, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
    tvDeadlineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", CircleImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.rlTaskToPerson = Utils.findRequiredViewAsType(source, R.id.rl_task_to_person, "field 'rlTaskToPerson'", RelativeLayout.class);
    target.rlTaskToPerson1 = Utils.findRequiredViewAsType(source, R.id.rl_task_to_person1, "field 'rlTaskToPerson1'", RelativeLayout.class);
    target.tvOrderArrow1 = Utils.findRequiredViewAsType(source, R.id.tv_order_arrow1, "field 'tvOrderArrow1'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // rlPerson and rlPerson2 are two separate rows with separate ids, and both reach the same
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderTag = Utils.findRequiredViewAsType(source, R.id.tv_order_tag, "field 'tvOrderTag'", TextView.class);
    target.tvOrderArrow = Utils.findRequiredViewAsType(source, R.id.tv_order_arrow, "field 'tvOrderArrow'", TextView.class);
    target.tvDeadlineTag = Utils.findRequiredViewAsType(source, R.id.tv_deadline_tag, "field 'tvDeadlineTag'", TextView.class);
    target.tvDeadlineArrow = Utils.findRequiredViewAsType(source, R.id.tv_deadline_arrow, "field 'tvDeadlineArrow'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", LinearLayout.class);
    // btnSure is checked as a Button, while tvSure just above is a separate TextView with its own
    // id.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.tvStepPercen = Utils.findRequiredViewAsType(source, R.id.tv_step_percen, "field 'tvStepPercen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_follow, "field 'tvNoFollow' and method 'onViewClicked'");
    target.tvNoFollow = Utils.castView(view, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
    tvNoFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFollowContent = Utils.findRequiredViewAsType(source, R.id.et_follow_content, "field 'etFollowContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_add, "field 'ivVoiceAdd' and method 'onViewClicked'");
    target.ivVoiceAdd = Utils.castView(view, R.id.iv_voice_add, "field 'ivVoiceAdd'", ImageView.class);
    ivVoiceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", VoiceImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChooseItem = Utils.findRequiredViewAsType(source, R.id.ll_choose_item, "field 'llChooseItem'", MyLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: the field rvcycleview is bound to R.id.recycleView,
    // so renaming either one needs care.
    target.rvcycleview = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'rvcycleview'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llLayoutFollow = Utils.findRequiredViewAsType(source, R.id.ll_layout_follow, "field 'llLayoutFollow'", LinearLayout.class);
    target.tvOrderArrow2 = Utils.findRequiredViewAsType(source, R.id.tv_order_arrow2, "field 'tvOrderArrow2'", TextView.class);
    // tvProjectState is clickable, but its container llProjectState bound right after is not, so
    // taps outside the text do not reach the handler.
    view = Utils.findRequiredView(source, R.id.tv_project_state, "field 'tvProjectState' and method 'onViewClicked'");
    target.tvProjectState = Utils.castView(view, R.id.tv_project_state, "field 'tvProjectState'", TextView.class);
    tvProjectStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProjectState = Utils.findRequiredViewAsType(source, R.id.ll_project_state, "field 'llProjectState'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_person2, "field 'rlPerson2' and method 'onViewClicked'");
    target.rlPerson2 = Utils.castView(view, R.id.rl_person2, "field 'rlPerson2'", RelativeLayout.class);
    rlPerson2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStepPercen1 = Utils.findRequiredViewAsType(source, R.id.tv_step_percen1, "field 'tvStepPercen1'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    target.personListText = Utils.findRequiredViewAsType(source, R.id.person_list_text, "field 'personListText'", TextView.class);
    // If any id above is missing or has the wrong type, the constructor throws partway through,
    // leaving only the earlier fields set.
    target.endTimeRl = Utils.findRequiredViewAsType(source, R.id.end_time_rl, "field 'endTimeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the old target is still
    // reachable for nulling its view fields.
    TaskToStrongDelegate target = this.target;
    // Guards against unbinding twice; the first call sets the field to null, so a second call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the delegate drop its references to a destroyed view hierarchy;
    // code that touches these fields after unbind sees null.
    target.ivBack = null;
    target.tvSure = null;
    target.tvOrderTime = null;
    target.tvDeadlineTime = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivAvatar1 = null;
    target.tvName1 = null;
    target.rlTaskToPerson = null;
    target.rlTaskToPerson1 = null;
    target.tvOrderArrow1 = null;
    target.tvSelect = null;
    target.rlPerson = null;
    target.tvOrderTag = null;
    target.tvOrderArrow = null;
    target.tvDeadlineTag = null;
    target.tvDeadlineArrow = null;
    target.llTime = null;
    target.tvNotice = null;
    target.etNote = null;
    target.rlNote = null;
    target.btnSure = null;
    target.tvStar1 = null;
    target.tvStepPercen = null;
    target.tvFollow = null;
    target.tvNoFollow = null;
    target.etFollowContent = null;
    target.ivVoiceAdd = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.rlVoice = null;
    target.ivDelete = null;
    target.llChooseItem = null;
    target.ivPic = null;
    target.rvcycleview = null;
    target.llContainer = null;
    target.llLayoutFollow = null;
    target.tvOrderArrow2 = null;
    target.tvProjectState = null;
    target.llProjectState = null;
    target.rlPerson2 = null;
    target.tvStepPercen1 = null;
    target.tvSelect1 = null;
    target.personListText = null;
    target.endTimeRl = null;

    // Listener removal is needed because each listener holds the captured target and would still
    // call onViewClicked on a view that outlives the binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOrderTimeView.setOnClickListener(null);
    tvOrderTimeView = null;
    tvDeadlineTimeView.setOnClickListener(null);
    tvDeadlineTimeView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvNoFollowView.setOnClickListener(null);
    tvNoFollowView = null;
    ivVoiceAddView.setOnClickListener(null);
    ivVoiceAddView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    tvProjectStateView.setOnClickListener(null);
    tvProjectStateView = null;
    rlPerson2View.setOnClickListener(null);
    rlPerson2View = null;
  }
}
