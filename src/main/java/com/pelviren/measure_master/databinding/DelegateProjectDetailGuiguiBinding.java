/*
 * Gives typed access to the views of the delegate_project_detail_guigui layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind can also be called directly on a tree inflated elsewhere. It looks up
 * each required child by resource id in a fixed order and passes all of them to the private
 * constructor. One missing id stops binding with a NullPointerException that names that id, so a
 * returned instance has every field set. The root must be a RelativeLayout, and that same root
 * object also serves as rlBusiness.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.voice.RecordButton;

public final class DelegateProjectDetailGuiguiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final ImageView atBtn;

  @NonNull
  public final RecyclerView atRc;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final LinearLayout chatBtn;

  @NonNull
  public final View chatLine;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final EditText chatMessage;

  @NonNull
  public final RelativeLayout chatRl;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final RelativeLayout doorRl;

  /**
   * Like the annotated fields, this is only stored after bind's lookup of file_btn returned
   * non-null, so a built instance always holds a view here.
   */
  public final LinearLayout fileBtn;

  @NonNull
  public final LinearLayout iconLy;

  @NonNull
  public final RelativeLayout inputRl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView keyboardBtn;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llPanater;

  @NonNull
  public final LinearLayout nowBtn;

  @NonNull
  public final View nowLine;

  @NonNull
  public final TextView nowText;

  @NonNull
  public final LinearLayout picBtn;

  @NonNull
  public final RecordButton recordBtn;

  @NonNull
  public final LinearLayout rightIcon;

  @NonNull
  public final RelativeLayout rlAddDetail;

  @NonNull
  public final LinearLayout rlAddMenu;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sendLy;

  @NonNull
  public final SmartRefreshLayout sml;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAdd2;

  @NonNull
  public final TextView tvAddCommit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvOperateDetail;

  @NonNull
  public final TextView tvPanater;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * arguments are positional and many share a type (about a dozen TextViews and several
   * LinearLayouts), so a reorder here or in bind's call would swap views silently, with no compile
   * error.
   */
  private DelegateProjectDetailGuiguiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull LinearLayout addLy, @NonNull ImageView atBtn, @NonNull RecyclerView atRc,
      @NonNull LinearLayout bottomLy, @NonNull LinearLayout chatBtn, @NonNull View chatLine,
      @NonNull RecyclerView chatList, @NonNull EditText chatMessage, @NonNull RelativeLayout chatRl,
      @NonNull TextView chatText, @NonNull RecyclerView dataRc, @NonNull RelativeLayout doorRl,
      @NonNull LinearLayout fileBtn, @NonNull LinearLayout iconLy, @NonNull RelativeLayout inputRl,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView keyboardBtn,
      @NonNull LinearLayout llList, @NonNull LinearLayout llPanater, @NonNull LinearLayout nowBtn,
      @NonNull View nowLine, @NonNull TextView nowText, @NonNull LinearLayout picBtn,
      @NonNull RecordButton recordBtn, @NonNull LinearLayout rightIcon,
      @NonNull RelativeLayout rlAddDetail, @NonNull LinearLayout rlAddMenu,
      @NonNull RelativeLayout rlBusiness, @NonNull RelativeLayout rlButtom,
      @NonNull RelativeLayout rlTitle, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sendLy, @NonNull SmartRefreshLayout sml, @NonNull SmartRefreshLayout srl,
      @NonNull LinearLayout top, @NonNull TextView tvAdd, @NonNull TextView tvAdd1,
      @NonNull TextView tvAdd2, @NonNull TextView tvAddCommit, @NonNull TextView tvEdit,
      @NonNull TextView tvMessageNum, @NonNull TextView tvOperateDetail,
      @NonNull TextView tvPanater, @NonNull TextView tvPay, @NonNull View view,
      @NonNull ImageView voiceIcon) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addLy = addLy;
    this.atBtn = atBtn;
    this.atRc = atRc;
    this.bottomLy = bottomLy;
    this.chatBtn = chatBtn;
    this.chatLine = chatLine;
    this.chatList = chatList;
    this.chatMessage = chatMessage;
    this.chatRl = chatRl;
    this.chatText = chatText;
    this.dataRc = dataRc;
    this.doorRl = doorRl;
    this.fileBtn = fileBtn;
    this.iconLy = iconLy;
    this.inputRl = inputRl;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.keyboardBtn = keyboardBtn;
    this.llList = llList;
    this.llPanater = llPanater;
    this.nowBtn = nowBtn;
    this.nowLine = nowLine;
    this.nowText = nowText;
    this.picBtn = picBtn;
    this.recordBtn = recordBtn;
    this.rightIcon = rightIcon;
    this.rlAddDetail = rlAddDetail;
    this.rlAddMenu = rlAddMenu;
    this.rlBusiness = rlBusiness;
    this.rlButtom = rlButtom;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.sendLy = sendLy;
    this.sml = sml;
    this.srl = srl;
    this.top = top;
    this.tvAdd = tvAdd;
    this.tvAdd1 = tvAdd1;
    this.tvAdd2 = tvAdd2;
    this.tvAddCommit = tvAddCommit;
    this.tvEdit = tvEdit;
    this.tvMessageNum = tvMessageNum;
    this.tvOperateDetail = tvOperateDetail;
    this.tvPanater = tvPanater;
    this.tvPay = tvPay;
    this.view = view;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Meets the ViewBinding contract with the root that bind received, the same instance as
    // rlBusiness.
    return rootView;
  }

  @NonNull
  public static DelegateProjectDetailGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is
    // attached nowhere, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectDetailGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent. Passing parent still lets the root's layout attributes be turned
    // into that parent's LayoutParams type.
    View root = inflater.inflate(R.layout.delegate_project_detail_guigui, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The children are checked only after the root has been attached, so a missing view throws
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static DelegateProjectDetailGuiguiBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    // A labeled block rather than a loop: each lookup sets id before it searches, so a break
    // leaves id naming exactly the absent view. Example: if chat_list is missing, the seven
    // lookups before it succeed, id is left as R.id.chat_list, and control skips the return and
    // reaches the error path with that id.
    missingId: {
      id = R.id.add_btn;
      // findViewById searches the root and its whole subtree and returns the first match. The
      // result is cast to the variable's type, so a view with this id but an unrelated class fails
      // here with ClassCastException, not with the missing-view error.
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_ly;
      LinearLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.at_btn;
      ImageView atBtn = rootView.findViewById(id);
      if (atBtn == null) {
        break missingId;
      }

      id = R.id.at_rc;
      RecyclerView atRc = rootView.findViewById(id);
      if (atRc == null) {
        break missingId;
      }

      id = R.id.bottom_ly;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      LinearLayout chatBtn = rootView.findViewById(id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chat_line;
      View chatLine = rootView.findViewById(id);
      if (chatLine == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_message;
      EditText chatMessage = rootView.findViewById(id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_rl;
      RelativeLayout chatRl = rootView.findViewById(id);
      if (chatRl == null) {
        break missingId;
      }

      id = R.id.chat_text;
      TextView chatText = rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.door_rl;
      RelativeLayout doorRl = rootView.findViewById(id);
      if (doorRl == null) {
        break missingId;
      }

      id = R.id.file_btn;
      LinearLayout fileBtn = rootView.findViewById(id);
      if (fileBtn == null) {
        break missingId;
      }

      id = R.id.icon_ly;
      LinearLayout iconLy = rootView.findViewById(id);
      if (iconLy == null) {
        break missingId;
      }

      id = R.id.input_rl;
      RelativeLayout inputRl = rootView.findViewById(id);
      if (inputRl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.keyboard_btn;
      ImageView keyboardBtn = rootView.findViewById(id);
      if (keyboardBtn == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_panater;
      LinearLayout llPanater = rootView.findViewById(id);
      if (llPanater == null) {
        break missingId;
      }

      id = R.id.now_btn;
      LinearLayout nowBtn = rootView.findViewById(id);
      if (nowBtn == null) {
        break missingId;
      }

      id = R.id.now_line;
      View nowLine = rootView.findViewById(id);
      if (nowLine == null) {
        break missingId;
      }

      id = R.id.now_text;
      TextView nowText = rootView.findViewById(id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.pic_btn;
      LinearLayout picBtn = rootView.findViewById(id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      RecordButton recordBtn = rootView.findViewById(id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.right_icon;
      LinearLayout rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rl_add_detail;
      RelativeLayout rlAddDetail = rootView.findViewById(id);
      if (rlAddDetail == null) {
        break missingId;
      }

      id = R.id.rl_add_menu;
      LinearLayout rlAddMenu = rootView.findViewById(id);
      if (rlAddMenu == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, even though every earlier lookup passed. No id is checked for
      // this field, so id keeps its last value.
      RelativeLayout rlBusiness = (RelativeLayout) rootView;

      // Bound as a RelativeLayout here. The simple2 binding's layout declares rl_buttom as a
      // LinearLayout, so code shared between the two screens cannot assume one type.
      id = R.id.rl_buttom;
      RelativeLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_ly;
      LinearLayout sendLy = rootView.findViewById(id);
      if (sendLy == null) {
        break missingId;
      }

      // sml and srl are two separate SmartRefreshLayout instances, each found by its own id, so
      // refresh callbacks set on one do not reach the other.
      id = R.id.sml;
      SmartRefreshLayout sml = rootView.findViewById(id);
      if (sml == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add1;
      TextView tvAdd1 = rootView.findViewById(id);
      if (tvAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_add2;
      TextView tvAdd2 = rootView.findViewById(id);
      if (tvAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_add_commit;
      TextView tvAddCommit = rootView.findViewById(id);
      if (tvAddCommit == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_operate_detail;
      TextView tvOperateDetail = rootView.findViewById(id);
      if (tvOperateDetail == null) {
        break missingId;
      }

      id = R.id.tv_panater;
      TextView tvPanater = rootView.findViewById(id);
      if (tvPanater == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // The id named view is looked up as a plain View, so only View methods are available without
      // a cast.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = rootView.findViewById(id);
      if (voiceIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView cannot fail here,
      // because the same cast already succeeded for rlBusiness.
      return new DelegateProjectDetailGuiguiBinding((RelativeLayout) rootView, addBtn, addLy,
          atBtn, atRc, bottomLy, chatBtn, chatLine, chatList, chatMessage, chatRl, chatText, dataRc,
          doorRl, fileBtn, iconLy, inputRl, ivBack, ivMore, keyboardBtn, llList, llPanater, nowBtn,
          nowLine, nowText, picBtn, recordBtn, rightIcon, rlAddDetail, rlAddMenu, rlBusiness,
          rlButtom, rlTitle, scrollView, sendLy, sml, srl, top, tvAdd, tvAdd1, tvAdd2, tvAddCommit,
          tvEdit, tvMessageNum, tvOperateDetail, tvPanater, tvPay, view, voiceIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/chat_list, so the message names the view as declared in the layout rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance and need
    // no null check on any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
