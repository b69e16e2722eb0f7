/*
 * Gives typed, null-checked access to the nine child views of the pop_cave_textsizelocal layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and pass its root to bind,
 * which finds each child by id and hands the results to the private constructor. Bind also works
 * on a tree inflated elsewhere, as long as its root is a LinearLayout holding all nine ids.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopCaveTextsizelocalBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View llLayout;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvChai;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvOril;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceNew;

  private PopCaveTextsizelocalBinding(@NonNull LinearLayout rootView, @NonNull View llLayout,
      @NonNull LinearLayout llVoice, @NonNull TextView tvChai, @NonNull TextView tvFast,
      @NonNull TextView tvOril, @NonNull TextView tvRound, @NonNull TextView tvText,
      @NonNull TextView tvVoice, @NonNull TextView tvVoiceNew) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llVoice = llVoice;
    this.tvChai = tvChai;
    this.tvFast = tvFast;
    this.tvOril = tvOril;
    this.tvRound = tvRound;
    this.tvText = tvText;
    this.tvVoice = tvVoice;
    this.tvVoiceNew = tvVoiceNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent-based layout params are created for the root, and the caller
   * must attach it.
   */
  @NonNull
  public static PopCaveTextsizelocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveTextsizelocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; the
    // optional attach happens below instead.
    View root = inflater.inflate(R.layout.pop_cave_textsizelocal, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCaveTextsizelocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label lets any failed lookup jump straight to the error path below, with id still
    // holding the id it was searching for. The checks run in the listed order, so if both tv_fast
    // and tv_text are missing, the message names tv_fast.
    missingId: {
      id = R.id.ll_layout;
      View llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_chai;
      TextView tvChai = rootView.findViewById(id);
      if (tvChai == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_oril;
      TextView tvOril = rootView.findViewById(id);
      if (tvOril == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = rootView.findViewById(id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_new;
      TextView tvVoiceNew = rootView.findViewById(id);
      if (tvVoiceNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when
      // every child id is present.
      return new PopCaveTextsizelocalBinding((LinearLayout) rootView, llLayout, llVoice, tvChai,
          tvFast, tvOril, tvRound, tvText, tvVoice, tvVoiceNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
