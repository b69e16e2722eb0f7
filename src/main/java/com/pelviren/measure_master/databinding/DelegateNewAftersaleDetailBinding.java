/*
 * Wraps the delegate_new_aftersale_detail layout: a RelativeLayout root holding seventeen named
 * views, including a question text field, image buttons, several text labels, a TabLayout and a
 * ViewPager. inflate always inflates unattached and then calls bind. bind looks up each view by ID
 * in a fixed order. An instance exists only if every lookup succeeds; otherwise a
 * NullPointerException names the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;

public final class DelegateNewAftersaleDetailBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and bind obtains it by casting the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etQuestionContent;

  @NonNull
  public final ImageView ivAddQuestion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llQuestionExtra;

  /**
   * Despite the ll prefix, bind requires this view to be a RelativeLayout; any other type in the
   * layout fails at its assignment with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llQuestionImgs;

  @NonNull
  public final ImageView picDelete;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the child whose ID is R.id.view; it is typed only as View, so any widget type satisfies
   * the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  private DelegateNewAftersaleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etQuestionContent, @NonNull ImageView ivAddQuestion,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull LinearLayout llQuestionExtra, @NonNull RelativeLayout llQuestionImgs,
      @NonNull ImageView picDelete, @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPerson,
      @NonNull TextView tvSaleType, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etQuestionContent = etQuestionContent;
    this.ivAddQuestion = ivAddQuestion;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llQuestionExtra = llQuestionExtra;
    this.llQuestionImgs = llQuestionImgs;
    this.picDelete = picDelete;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvSaleType = tvSaleType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateNewAftersaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateNewAftersaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself. When
    // attachToParent is true, the code adds the root to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.delegate_new_aftersale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateNewAftersaleDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block at the first one that is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, and later views are not
    // checked. For example, if tv_sale_type is absent, the twelve lookups before it succeed, id
    // equals R.id.tv_sale_type, and the message ends with that resource name.
    missingId: {
      id = R.id.et_question_content;
      EditText etQuestionContent = rootView.findViewById(id);
      if (etQuestionContent == null) {
        break missingId;
      }

      id = R.id.iv_add_question;
      ImageView ivAddQuestion = rootView.findViewById(id);
      if (ivAddQuestion == null) {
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

      id = R.id.ll_question_extra;
      LinearLayout llQuestionExtra = rootView.findViewById(id);
      if (llQuestionExtra == null) {
        break missingId;
      }

      id = R.id.ll_question_imgs;
      RelativeLayout llQuestionImgs = rootView.findViewById(id);
      if (llQuestionImgs == null) {
        break missingId;
      }

      id = R.id.pic_delete;
      ImageView picDelete = rootView.findViewById(id);
      if (picDelete == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_sale_type;
      TextView tvSaleType = rootView.findViewById(id);
      if (tvSaleType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root cast requires the
      // layout's top element to be a RelativeLayout.
      return new DelegateNewAftersaleDetailBinding((RelativeLayout) rootView, etQuestionContent,
          ivAddQuestion, ivBack, ivMore, llQuestionExtra, llQuestionImgs, picDelete, rlTitle,
          tabLayout, tvContent, tvName, tvPerson, tvSaleType, tvTime, tvTitle, view, viewpager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
