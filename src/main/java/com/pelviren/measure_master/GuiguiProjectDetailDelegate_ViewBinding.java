/*
 * Binds the views of a project detail screen into the fields of GuiguiProjectDetailDelegate and
 * releases them again, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id under the given source view and writes it straight into a delegate field, so
 * those fields must be reachable from this class and the layout must contain every id. unbind()
 * reverses this by nulling the same fields, and it can succeed only once per binding. Calling it
 * after the screen's views are gone lets the delegate drop its references to the view tree.
 */
package com.pelviren.measure_master;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.voice.RecordButton;

public class GuiguiProjectDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that the
   * bindings were already released.
   */
  private GuiguiProjectDetailDelegate target;

  /**
   * source is the root whose descendants are searched. An id absent from source, or a view of
   * another class than the one requested, makes the lookup throw an exception whose message
   * includes the quoted field text. Binding then stops at that view, and the fields assigned
   * before it keep their values.
   */
  public GuiguiProjectDetailDelegate_ViewBinding(GuiguiProjectDetailDelegate target,
      View source) {
    this.target = target;

    // Assignments run top to bottom; each quoted string only appears in a failure message and
    // plays no part in finding the field or the view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
    target.llConnect = Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'llConnect'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", RelativeLayout.class);
    target.tvManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone, "field 'tvManagerPhone'", TextView.class);
    target.tvSync1 = Utils.findRequiredViewAsType(source, R.id.tv_sync1, "field 'tvSync1'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // The field name and the id differ here; the id ll_list is what is searched for in source.
    target.llCaveList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llCaveList'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.door_rl = Utils.findRequiredViewAsType(source, R.id.door_rl, "field 'door_rl'", RelativeLayout.class);
    target.chat_rl = Utils.findRequiredViewAsType(source, R.id.chat_rl, "field 'chat_rl'", RelativeLayout.class);
    target.send_ly = Utils.findRequiredViewAsType(source, R.id.send_ly, "field 'send_ly'", LinearLayout.class);
    target.now_btn = Utils.findRequiredViewAsType(source, R.id.now_btn, "field 'now_btn'", LinearLayout.class);
    target.now_text = Utils.findRequiredViewAsType(source, R.id.now_text, "field 'now_text'", TextView.class);
    // findRequiredView returns a plain View with no class check, so any kind of view under
    // now_line is accepted; the same holds for chat_line below.
    target.now_line = Utils.findRequiredView(source, R.id.now_line, "field 'now_line'");
    target.chat_btn = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'chat_btn'", LinearLayout.class);
    target.chat_text = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'chat_text'", TextView.class);
    target.chat_line = Utils.findRequiredView(source, R.id.chat_line, "field 'chat_line'");
    target.tvPanater = Utils.findRequiredViewAsType(source, R.id.tv_panater, "field 'tvPanater'", TextView.class);
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.tv_add1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tv_add1'", TextView.class);
    target.addLy = Utils.findRequiredViewAsType(source, R.id.add_ly, "field 'addLy'", LinearLayout.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", ImageView.class);
    target.chat_message = Utils.findRequiredViewAsType(source, R.id.chat_message, "field 'chat_message'", EditText.class);
    // RecordButton is a custom view class, so the view inflated under record_btn must be a
    // RecordButton or a subclass of it for the cast to succeed.
    target.record_btn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'record_btn'", RecordButton.class);
    target.pic_btn = Utils.findRequiredViewAsType(source, R.id.pic_btn, "field 'pic_btn'", LinearLayout.class);
    target.file_btn = Utils.findRequiredViewAsType(source, R.id.file_btn, "field 'file_btn'", LinearLayout.class);
    // The field top_2 is filled from the id top, and the quoted text names 'top', so a missing
    // view is reported under that name rather than the field's.
    target.top_2 = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.at_btn = Utils.findRequiredViewAsType(source, R.id.at_btn, "field 'at_btn'", ImageView.class);
    target.at_rc = Utils.findRequiredViewAsType(source, R.id.at_rc, "field 'at_rc'", RecyclerView.class);
    target.tv_add2 = Utils.findRequiredViewAsType(source, R.id.tv_add2, "field 'tv_add2'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.iv_manager_call = Utils.findRequiredViewAsType(source, R.id.iv_manager_call, "field 'iv_manager_call'", ImageView.class);
    target.voice_icon = Utils.findRequiredViewAsType(source, R.id.voice_icon, "field 'voice_icon'", ImageView.class);
    target.keyboard_btn = Utils.findRequiredViewAsType(source, R.id.keyboard_btn, "field 'keyboard_btn'", ImageView.class);
    target.input_rl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'input_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the shared field can be cleared before the delegate's view fields are
    // released.
    GuiguiProjectDetailDelegate target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the delegate no longer keeps those
    // views alive; a field added to the constructor needs a matching line here, or that view stays
    // referenced.
    target.ivBack = null;
    target.tvProjectName = null;
    target.tvConnectName = null;
    target.llConnect = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.tvManagerName = null;
    target.llManager = null;
    target.tvManagerPhone = null;
    target.tvSync1 = null;
    target.tvAddress = null;
    target.llNavigation = null;
    target.tvRemarks = null;
    target.tvMessageNum = null;
    target.llCaveList = null;
    target.scrollView = null;
    target.rlEmptyLayout = null;
    target.door_rl = null;
    target.chat_rl = null;
    target.send_ly = null;
    target.now_btn = null;
    target.now_text = null;
    target.now_line = null;
    target.chat_btn = null;
    target.chat_text = null;
    target.chat_line = null;
    target.tvPanater = null;
    target.data_rc = null;
    target.chatList = null;
    target.sml = null;
    target.tv_add1 = null;
    target.addLy = null;
    target.add_btn = null;
    target.chat_message = null;
    target.record_btn = null;
    target.pic_btn = null;
    target.file_btn = null;
    target.top_2 = null;
    target.at_btn = null;
    target.at_rc = null;
    target.tv_add2 = null;
    target.ivMore = null;
    target.iv_manager_call = null;
    target.voice_icon = null;
    target.keyboard_btn = null;
    target.input_rl = null;
  }
}
