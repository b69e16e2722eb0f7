/*
 * Binds the views of a RelativeLayout-rooted layout to typed public fields, including a few
 * widgets the add layout above lacks, such as dirLl, typeLl, tvType and tvContents. Either inflate
 * overload inflates the resource and passes the result to bind, and callers holding a root already
 * inflated can call bind directly. bind checks each required id in the order it lists them and
 * throws a NullPointerException naming the first absent one. The only constructor is private and
 * called from bind once every lookup succeeds, so no field of a built instance is null. The fields
 * stay tied to the tree they were read from, so a new tree needs a new binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * The viewBinding layout of delegate_projectdetail_sale_add_tiandong.xml.
 */
public final class DelegateProjectdetailSaleAddTiandongBinding implements ViewBinding {
    /**
     * The root view given to bind, stored as a RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dirLl;

    @NonNull
    public final EditText etInstallName;

    /**
     * Declared as TextView, not EditText, so only TextView methods are available on it; bind's
     * lookup must match that type or throws ClassCastException.
     */
    @NonNull
    public final TextView etInstallNameContents;

    /**
     * Also a TextView despite sharing the prefix of the EditText fields; the same type match
     * applies in bind.
     */
    @NonNull
    public final TextView etInstallNameType;

    @NonNull
    public final EditText etQuestionContent;

    @NonNull
    public final GridView gridViewQuestion;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivVoiceAdd;

    /**
     * Holds the root itself, assigned in bind without an id lookup, so it equals what getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout llContainer;

    @NonNull
    public final LinearLayout llQuestionExtra;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RecyclerView recycleViewQuestion;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvContents;

    @NonNull
    public final TextView tvIcon;

    @NonNull
    public final TextView tvLabelCave;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final LinearLayout typeLl;

    @NonNull
    public final View view;

    /**
     * Private so that construction only happens through bind, which guarantees every argument was
     * found.
     */
    private DelegateProjectdetailSaleAddTiandongBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout dirLl, @NonNull EditText etInstallName,
            @NonNull TextView etInstallNameContents, @NonNull TextView etInstallNameType,
            @NonNull EditText etQuestionContent, @NonNull GridView gridViewQuestion,
            @NonNull ImageView ivBack, @NonNull ImageView ivPic, @NonNull ImageView ivVoiceAdd,
            @NonNull RelativeLayout llContainer, @NonNull LinearLayout llQuestionExtra,
            @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewQuestion,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvContents, @NonNull TextView tvIcon,
            @NonNull TextView tvLabelCave, @NonNull TextView tvSave, @NonNull TextView tvType,
            @NonNull LinearLayout typeLl, @NonNull View view) {
        this.rootView = rootView;
        this.dirLl = dirLl;
        this.etInstallName = etInstallName;
        this.etInstallNameContents = etInstallNameContents;
        this.etInstallNameType = etInstallNameType;
        this.etQuestionContent = etQuestionContent;
        this.gridViewQuestion = gridViewQuestion;
        this.ivBack = ivBack;
        this.ivPic = ivPic;
        this.ivVoiceAdd = ivVoiceAdd;
        this.llContainer = llContainer;
        this.llQuestionExtra = llQuestionExtra;
        this.recycleView = recycleView;
        this.recycleViewQuestion = recycleViewQuestion;
        this.rlTitle = rlTitle;
        this.tvContents = tvContents;
        this.tvIcon = tvIcon;
        this.tvLabelCave = tvLabelCave;
        this.tvSave = tvSave;
        this.tvType = tvType;
        this.typeLl = typeLl;
        this.view = view;
    }

    /**
     * Covariant override of ViewBinding.getRoot, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attachment; with a null parent,
     * root layout_ attributes that need a container are not applied.
     */
    @NonNull
    public static DelegateProjectdetailSaleAddTiandongBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent would reach addView on null, so a parent is required
     * whenever attaching.
     */
    @NonNull
    public static DelegateProjectdetailSaleAddTiandongBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot stays false so the call
        // returns the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.delegate_projectdetail_sale_add_tiandong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Funnels into bind so inflated and externally supplied roots are checked the same way.
        return bind(root);
    }

    /**
     * The order of the lookups below decides which id is reported when several are absent: dir_ll
     * is checked first, view last.
     */
    @NonNull
    public static DelegateProjectdetailSaleAddTiandongBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // Each step writes id before calling findViewById, so a break leaves id pointing at
            // the view that was not found.
            id = R.id.dir_ll;
            // The target type is inferred from the variable; a view with this id but a different
            // class throws ClassCastException rather than reaching the null check.
            LinearLayout dirLl = rootView.findViewById(id);
            if (dirLl == null) {
                break missingId;
            }

            id = R.id.et_install_name;
            EditText etInstallName = rootView.findViewById(id);
            if (etInstallName == null) {
                break missingId;
            }

            id = R.id.et_install_name_contents;
            TextView etInstallNameContents = rootView.findViewById(id);
            if (etInstallNameContents == null) {
                break missingId;
            }

            id = R.id.et_install_name_type;
            TextView etInstallNameType = rootView.findViewById(id);
            if (etInstallNameType == null) {
                break missingId;
            }

            id = R.id.et_question_content;
            EditText etQuestionContent = rootView.findViewById(id);
            if (etQuestionContent == null) {
                break missingId;
            }

            id = R.id.gridView_question;
            GridView gridViewQuestion = rootView.findViewById(id);
            if (gridViewQuestion == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_voice_add;
            ImageView ivVoiceAdd = rootView.findViewById(id);
            if (ivVoiceAdd == null) {
                break missingId;
            }

            // Aliases the root cast to RelativeLayout; because this runs mid-sequence, a root of
            // another type fails here with ClassCastException before ll_question_extra and the
            // later ids are looked up.
            RelativeLayout llContainer = (RelativeLayout) rootView;

            id = R.id.ll_question_extra;
            LinearLayout llQuestionExtra = rootView.findViewById(id);
            if (llQuestionExtra == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.recycleView_question;
            RecyclerView recycleViewQuestion = rootView.findViewById(id);
            if (recycleViewQuestion == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_contents;
            TextView tvContents = rootView.findViewById(id);
            if (tvContents == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            TextView tvIcon = rootView.findViewById(id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_label_cave;
            TextView tvLabelCave = rootView.findViewById(id);
            if (tvLabelCave == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.type_ll;
            LinearLayout typeLl = rootView.findViewById(id);
            if (typeLl == null) {
                break missingId;
            }

            // View is the widest type, so this lookup can only fail by being absent, never by
            // class mismatch.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Only reachable when no break occurred, so every argument is non-null and the root
            // cast has already succeeded once.
            return new DelegateProjectdetailSaleAddTiandongBinding((RelativeLayout) rootView,
                    dirLl, etInstallName, etInstallNameContents, etInstallNameType,
                    etQuestionContent, gridViewQuestion, ivBack, ivPic, ivVoiceAdd, llContainer,
                    llQuestionExtra, recycleView, recycleViewQuestion, rlTitle, tvContents, tvIcon,
                    tvLabelCave, tvSave, tvType, typeLl, view);
        }
        // Only reached by a break; getResourceName turns the failing integer id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time so a layout lacking a required id is caught at bind rather than when
        // a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
