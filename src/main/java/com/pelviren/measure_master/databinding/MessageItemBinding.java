/*
 * Inflates the message_item layout and holds 26 required views under a LinearLayout root. Most
 * come in pairs whose second member carries a Right suffix, such as content and contentRight, plus
 * leftLy and rightLy. inflate builds the view tree without attaching it, adds it to the parent
 * only on request, then passes it to bind. bind resolves every ID in field declaration order and
 * calls the private constructor only after all 26 lookups succeed, so any binding returned has a
 * non-null reference in every field. Each bind call builds a new object, which keeps no other
 * state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelviren.measure_master.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentRight;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final ImageView fileImageRight;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView headRight;

  /**
   * leftLy is a LinearLayout while its counterpart rightLy is a RelativeLayout, so code that
   * treats the two sides alike must use each field's own type.
   */
  @NonNull
  public final LinearLayout leftLy;

  /**
   * lottieView and lottieViewRight are both required, so both must exist in the layout for bind to
   * succeed, whatever visibility they are later given.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieViewRight;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ImageView messageImageRight;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView nickNameRight;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneRight;

  @NonNull
  public final ImageView playIconInside;

  @NonNull
  public final ImageView playIconInsideRight;

  /**
   * playRl is a LinearLayout while textRl and voiceRl are RelativeLayouts despite the shared Rl
   * ending; findViewById's result is cast to the declared type.
   */
  @NonNull
  public final LinearLayout playRl;

  @NonNull
  public final LinearLayout playRlRight;

  @NonNull
  public final RelativeLayout rightLy;

  @NonNull
  public final RelativeLayout textRl;

  @NonNull
  public final RelativeLayout textRlRight;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final RelativeLayout voiceRl;

  @NonNull
  public final RelativeLayout voiceRlRight;

  /**
   * Assigns the 26 arguments by position. Eight are TextViews and eight are ImageViews, so
   * swapping two same-typed arguments in the call from bind would compile and silently cross-wire
   * the fields.
   */
  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView contentRight, @NonNull ImageView fileImage,
      @NonNull ImageView fileImageRight, @NonNull ImageView head, @NonNull ImageView headRight,
      @NonNull LinearLayout leftLy, @NonNull LottieAnimationView lottieView,
      @NonNull LottieAnimationView lottieViewRight, @NonNull ImageView messageImage,
      @NonNull ImageView messageImageRight, @NonNull TextView nickName,
      @NonNull TextView nickNameRight, @NonNull TextView phone, @NonNull TextView phoneRight,
      @NonNull ImageView playIconInside, @NonNull ImageView playIconInsideRight,
      @NonNull LinearLayout playRl, @NonNull LinearLayout playRlRight,
      @NonNull RelativeLayout rightLy, @NonNull RelativeLayout textRl,
      @NonNull RelativeLayout textRlRight, @NonNull TextView time, @NonNull TextView timeRight,
      @NonNull RelativeLayout voiceRl, @NonNull RelativeLayout voiceRlRight) {
    this.rootView = rootView;
    this.content = content;
    this.contentRight = contentRight;
    this.fileImage = fileImage;
    this.fileImageRight = fileImageRight;
    this.head = head;
    this.headRight = headRight;
    this.leftLy = leftLy;
    this.lottieView = lottieView;
    this.lottieViewRight = lottieViewRight;
    this.messageImage = messageImage;
    this.messageImageRight = messageImageRight;
    this.nickName = nickName;
    this.nickNameRight = nickNameRight;
    this.phone = phone;
    this.phoneRight = phoneRight;
    this.playIconInside = playIconInside;
    this.playIconInsideRight = playIconInsideRight;
    this.playRl = playRl;
    this.playRlRight = playRlRight;
    this.rightLy = rightLy;
    this.textRl = textRl;
    this.textRlRight = textRlRight;
    this.time = time;
    this.timeRight = timeRight;
    this.voiceRl = voiceRl;
    this.voiceRlRight = voiceRlRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated LinearLayout itself. Passing
    // a parent still lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the remaining lookups and the constructor and lands at the message code, with
    // id still set to the failing lookup.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_right;
      TextView contentRight = rootView.findViewById(id);
      if (contentRight == null) {
        break missingId;
      }

      id = R.id.file_image;
      ImageView fileImage = rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_image_right;
      ImageView fileImageRight = rootView.findViewById(id);
      if (fileImageRight == null) {
        break missingId;
      }

      // Each findViewById searches the subtree from the root, so one bind runs 26 searches;
      // keeping the returned binding avoids repeating them.
      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_right;
      ImageView headRight = rootView.findViewById(id);
      if (headRight == null) {
        break missingId;
      }

      id = R.id.left_ly;
      LinearLayout leftLy = rootView.findViewById(id);
      if (leftLy == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // The assignment casts to LottieAnimationView, so a view of another class with this ID
      // throws ClassCastException rather than counting as missing.
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottie_view_right;
      LottieAnimationView lottieViewRight = rootView.findViewById(id);
      if (lottieViewRight == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_image_right;
      ImageView messageImageRight = rootView.findViewById(id);
      if (messageImageRight == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_right;
      TextView nickNameRight = rootView.findViewById(id);
      if (nickNameRight == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_right;
      TextView phoneRight = rootView.findViewById(id);
      if (phoneRight == null) {
        break missingId;
      }

      id = R.id.play_icon_inside;
      ImageView playIconInside = rootView.findViewById(id);
      if (playIconInside == null) {
        break missingId;
      }

      id = R.id.play_icon_inside_right;
      ImageView playIconInsideRight = rootView.findViewById(id);
      if (playIconInsideRight == null) {
        break missingId;
      }

      id = R.id.play_rl;
      LinearLayout playRl = rootView.findViewById(id);
      if (playRl == null) {
        break missingId;
      }

      id = R.id.play_rl_right;
      LinearLayout playRlRight = rootView.findViewById(id);
      if (playRlRight == null) {
        break missingId;
      }

      // For example, if right_ly and time are both absent, right_ly is checked first, so the
      // message names right_ly and time is never searched.
      id = R.id.right_ly;
      RelativeLayout rightLy = rootView.findViewById(id);
      if (rightLy == null) {
        break missingId;
      }

      id = R.id.text_rl;
      RelativeLayout textRl = rootView.findViewById(id);
      if (textRl == null) {
        break missingId;
      }

      id = R.id.text_rl_right;
      RelativeLayout textRlRight = rootView.findViewById(id);
      if (textRlRight == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_right;
      TextView timeRight = rootView.findViewById(id);
      if (timeRight == null) {
        break missingId;
      }

      id = R.id.voice_rl;
      RelativeLayout voiceRl = rootView.findViewById(id);
      if (voiceRl == null) {
        break missingId;
      }

      id = R.id.voice_rl_right;
      RelativeLayout voiceRlRight = rootView.findViewById(id);
      if (voiceRlRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the RelativeLayout roots of the other bindings,
      // so the view passed to bind must be a LinearLayout or ClassCastException follows once every
      // ID has been found.
      return new MessageItemBinding((LinearLayout) rootView, content, contentRight, fileImage,
          fileImageRight, head, headRight, leftLy, lottieView, lottieViewRight, messageImage,
          messageImageRight, nickName, nickNameRight, phone, phoneRight, playIconInside,
          playIconInsideRight, playRl, playRlRight, rightLy, textRl, textRlRight, time, timeRight,
          voiceRl, voiceRlRight);
    }
    // The message carries the readable resource name rather than the number, so a log shows which
    // of the 26 IDs was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
