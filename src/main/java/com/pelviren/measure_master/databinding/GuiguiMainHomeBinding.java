/*
 * Binds the views of the guigui_main_home layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller gets an instance in one of two ways: by inflating the
 * layout through one of the two inflate methods, or by passing an already inflated root to bind.
 * Both inflate methods end in bind. bind looks up sixteen views by id under the root, and the
 * constructor runs only once every one of them is found, so each public field holds a non-null
 * view. The root itself must be a RelativeLayout and is reached through getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelviren.measure_master.R;

public final class GuiguiMainHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarNew;

  @NonNull
  public final RelativeLayout homeBtn;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final RelativeLayout messageBtn;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout mineBtn;

  @NonNull
  public final ImageView mineImage;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final RelativeLayout projectBtn;

  @NonNull
  public final ImageView projectImage;

  @NonNull
  public final TextView projectText;

  @NonNull
  public final RelativeLayout takePhoto;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * views as given and checks nothing itself.
   */
  private GuiguiMainHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBarNew,
      @NonNull RelativeLayout homeBtn, @NonNull ImageView homeIcon, @NonNull TextView homeText,
      @NonNull RelativeLayout messageBtn, @NonNull ImageView messageImage,
      @NonNull TextView messageText, @NonNull RelativeLayout mineBtn, @NonNull ImageView mineImage,
      @NonNull TextView mineText, @NonNull RelativeLayout projectBtn,
      @NonNull ImageView projectImage, @NonNull TextView projectText,
      @NonNull RelativeLayout takePhoto, @NonNull TextView tvMessageNum, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomBarNew = bottomBarNew;
    this.homeBtn = homeBtn;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
    this.messageBtn = messageBtn;
    this.messageImage = messageImage;
    this.messageText = messageText;
    this.mineBtn = mineBtn;
    this.mineImage = mineImage;
    this.mineText = mineText;
    this.projectBtn = projectBtn;
    this.projectImage = projectImage;
    this.projectText = projectText;
    this.takePhoto = takePhoto;
    this.tvMessageNum = tvMessageNum;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuiguiMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuiguiMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater here: the parent, when given, only supplies layout
    // parameters for the root. Attaching is done below by addView, so bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.guigui_main_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuiguiMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below. id always holds
    // the id of the last lookup tried, so the message names the first view missing in this order;
    // for example, it names home_icon when both home_icon and vp are absent.
    missingId: {
      id = R.id.bottom_bar_new;
      // findViewById searches the root and its descendants, and the declared type of each local
      // sets the view class expected for that id.
      LinearLayout bottomBarNew = rootView.findViewById(id);
      if (bottomBarNew == null) {
        break missingId;
      }

      id = R.id.home_btn;
      RelativeLayout homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.message_btn;
      RelativeLayout messageBtn = rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mine_btn;
      RelativeLayout mineBtn = rootView.findViewById(id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.mine_image;
      ImageView mineImage = rootView.findViewById(id);
      if (mineImage == null) {
        break missingId;
      }

      id = R.id.mine_text;
      TextView mineText = rootView.findViewById(id);
      if (mineText == null) {
        break missingId;
      }

      id = R.id.project_btn;
      RelativeLayout projectBtn = rootView.findViewById(id);
      if (projectBtn == null) {
        break missingId;
      }

      id = R.id.project_image;
      ImageView projectImage = rootView.findViewById(id);
      if (projectImage == null) {
        break missingId;
      }

      id = R.id.project_text;
      TextView projectText = rootView.findViewById(id);
      if (projectText == null) {
        break missingId;
      }

      id = R.id.take_photo;
      RelativeLayout takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root class throws
      // ClassCastException here rather than the NullPointerException below.
      return new GuiguiMainHomeBinding((RelativeLayout) rootView, bottomBarNew, homeBtn, homeIcon,
          homeText, messageBtn, messageImage, messageText, mineBtn, mineImage, mineText, projectBtn,
          projectImage, projectText, takePhoto, tvMessageNum, vp);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.pelviren.measure_master:id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
