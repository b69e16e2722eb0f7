/*
 * The arguments read in onCreate decide the mode. A ProjectLocalBean means an offline save;
 * otherwise the ProjectBean drives an online request, and a non-null InstallDetailBean switches
 * from add to edit. onBindView builds three lists: the deletable media row, install point chips
 * from the cave names that fill in the name field, and problem chips whose picks are tracked in
 * questionSelectList and control the extra note block. Saving needs at least one media item. Both
 * save paths read the same form state through getQuestions and the trimmed text fields, then pop
 * the screen and post INSTALL_NEW_REFRESH.
 */
package com.pelviren.measure_master.delegate.projectDetail.install;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.adapter.InstallListAdapter;
import com.pelviren.measure_master.adapter.InstallQuestionListAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallItemBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.FlowLayoutManager;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds an install record (install point name picked from the project's caves, problems found, a
 * note and the media handed over by the install list), or edits one when installDetailBean is
 * given. Online it posts to install-project (or patches install-project/{id}); for an offline
 * project the record is kept in the project's install_project list in the local database. Both
 * end with INSTALL_NEW_REFRESH so the install list reloads.
 */
public class ProjectNewInstallAddDelegate extends LatteDelegate {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_add_question)
    ImageView ivAddQuestion;
    @BindView(R.id.pic_delete)
    ImageView picDelete;
    @BindView(R.id.et_install_name)
    EditText etInstallName;
    @BindView(R.id.recycleView_loacation)
    RecyclerView loacationRecycleView;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.recycleView_question)
    RecyclerView questionRecycleView;
    @BindView(R.id.ll_question_extra)
    LinearLayout llQuestionExtra;

    /**
     * Sent to the server as they are; the last three need the extra note.
     */
    private static final List<String> QUESTIONS = Arrays.asList("尺寸有误", "玻璃破损", "玻璃划伤", "五金有问题",
            "型材划伤", "少料", "百叶有问题", "low-e有问题", "外墙未打胶", "现场目前无法安装", "需要收尾", "需要补货", "其他");
    /**
     * Set only by the online newInstance. saveOnline reads its id and is reached only when
     * projectLocalBean is null.
     */
    private ProjectBean projectBean;
    /**
     * When this is non-null, onClick takes the offline path.
     */
    private ProjectLocalBean projectLocalBean;
    /**
     * May be null, in which case onBindView shows no install point chips.
     */
    private List<String> caveNameList;
    /**
     * Filled by addAll in onCreate, so removing entries changes only this list and never the list
     * in the arguments.
     */
    private List<InstallBean> installList = new ArrayList<>();
    /**
     * Null means add. Non-null means edit: the form is pre-filled, and the save goes to
     * install-project/{id} online or updates this object offline.
     */
    private InstallDetailBean installDetailBean;
    /**
     * Holds one entry per QUESTIONS item in the same order, so an adapter position indexes both
     * lists alike.
     */
    private final List<InstallItemBean> questionList = new ArrayList<>();
    /**
     * Holds the names of the picked problems in the order they were picked, with preselected names
     * first in QUESTIONS order. It decides the extra block, the questions value and whether the
     * note is sent.
     */
    private final List<String> questionSelectList = new ArrayList<>();

    /**
     * Online entry. userType is the caller's role; this form shows the same for every role.
     */
    public static ISupportFragment newInstance(ProjectBean projectBean, String userType, List<String> caveNameList,
                                               List<InstallBean> media, InstallDetailBean installDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectBean", projectBean);
        return create(bundle, caveNameList, media, installDetailBean);
    }

    /**
     * Offline entry: the record is saved in projectLocalBean, the same object the install list shows.
     */
    public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean, String userType, List<String> caveNameList,
                                               List<InstallBean> media, InstallDetailBean installDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectLocalBean", projectLocalBean);
        return create(bundle, caveNameList, media, installDetailBean);
    }

    /**
     * The lists are cast to Serializable, so they must be ArrayLists or other serializable lists.
     */
    private static ISupportFragment create(Bundle bundle, List<String> caveNameList, List<InstallBean> media,
                                           InstallDetailBean installDetailBean) {
        ProjectNewInstallAddDelegate delegate = new ProjectNewInstallAddDelegate();
        bundle.putSerializable("caveNameList", (Serializable) caveNameList);
        bundle.putSerializable("media", (Serializable) media);
        // installDetailBean may be null; getSerializable then returns null and the screen opens in
        // add mode.
        bundle.putSerializable("installDetailBean", installDetailBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Each newInstance puts only one of the two project keys, so the other reads back as null.
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        projectLocalBean = (ProjectLocalBean) bundle.getSerializable("projectLocalBean");
        caveNameList = (List<String>) bundle.getSerializable("caveNameList");
        installDetailBean = (InstallDetailBean) bundle.getSerializable("installDetailBean");
        List<InstallBean> media = (List<InstallBean>) bundle.getSerializable("media");
        // When no media is passed, installList stays empty and saving is refused, because this
        // screen has no way to add media.
        if (media != null) {
            installList.addAll(media);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_install_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Media come from the install list, which also takes the photos and videos.
        ivAdd.setVisibility(View.GONE);
        ivAddQuestion.setVisibility(View.GONE);
        picDelete.setVisibility(View.GONE);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        InstallImgAndVideoAdapter mediaAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        mediaAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void delete(int position) {
                // Removing here shrinks installList, which is exactly what save sends or stores,
                // so a deleted item never reaches the record.
                installList.remove(position);
                mediaAdapter.notifyDataSetChanged();
            }
        });
        recycleView.setAdapter(mediaAdapter);

        // Each cave name becomes an unselected chip. Tapping one replaces the name field's text
        // with that name.
        List<InstallItemBean> locationList = new ArrayList<>();
        if (caveNameList != null) {
            for (String name : caveNameList) {
                InstallItemBean itemBean = new InstallItemBean();
                itemBean.setName(name);
                locationList.add(itemBean);
            }
        }
        loacationRecycleView.setLayoutManager(new FlowLayoutManager());
        InstallListAdapter locationAdapter = new InstallListAdapter(getContext(), locationList);
        locationAdapter.setOnActionListener(name -> etInstallName.setText(name));
        loacationRecycleView.setAdapter(locationAdapter);

        // In edit mode the stored string is split on commas, and each QUESTIONS entry found there
        // starts selected and is added to questionSelectList. For example, a value holding the
        // fifth and the last entries preselects those two chips. Matching is exact, so names not
        // in QUESTIONS are ignored, and a space after a comma prevents a match.
        String questions = installDetailBean == null ? null : installDetailBean.getQuestions();
        for (String s : QUESTIONS) {
            InstallItemBean itemBean = new InstallItemBean();
            itemBean.setName(s);
            if (questions != null && Arrays.asList(questions.split(",")).contains(s)) {
                itemBean.setSelect(true);
                questionSelectList.add(s);
            }
            questionList.add(itemBean);
        }
        questionRecycleView.setLayoutManager(new FlowLayoutManager());
        InstallQuestionListAdapter questionAdapter = new InstallQuestionListAdapter(getContext(), questionList);
        questionAdapter.setOnActionListener((name, position, isSelected) -> {
            // The flag is flipped from the item's own state. remove() returning false means the
            // name was not picked yet, so it is added; together these keep both lists toggling in
            // step.
            questionList.get(position).setSelect(!questionList.get(position).isSelect());
            if (!questionSelectList.remove(name)) {
                questionSelectList.add(name);
            }
            // This is re-evaluated on every tap, so the note block appears or disappears with the
            // last three problems.
            showQuestionExtra();
            questionAdapter.notifyDataSetChanged();
        });
        questionRecycleView.setAdapter(questionAdapter);

        // Pre-fills the name and the note. The media were passed separately as arguments and are
        // not read from installDetailBean.
        if (installDetailBean != null) {
            etInstallName.setText(installDetailBean.getName());
            etQuestionContent.setText(installDetailBean.getContent());
        }
        // Called after preselection, so an edited record that has one of the last three problems
        // opens with the note block visible.
        showQuestionExtra();
    }

    private void showQuestionExtra() {
        // These literals must match the last three QUESTIONS entries exactly, or the block never
        // shows.
        boolean extra = questionSelectList.contains("需要收尾") || questionSelectList.contains("需要补货")
                || questionSelectList.contains("其他");
        llQuestionExtra.setVisibility(extra ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_save:
                // Checked before either path, so neither an offline record nor a request is
                // created without media.
                if (installList.isEmpty()) {
                    ToastUtils.showShort(R.string.project_install_empty);
                    return;
                }
                // projectLocalBean decides the path, even if projectBean were also set.
                if (projectLocalBean != null) {
                    saveLocal();
                } else {
                    saveOnline();
                }
                break;
        }
    }

    /**
     * Returns an empty string rather than null when nothing is picked. Otherwise
     * StringUtil.listToString builds the value from the picks in the order they were picked.
     */
    private String getQuestions() {
        return questionSelectList.isEmpty() ? "" : StringUtil.listToString(questionSelectList);
    }

    private void saveLocal() {
        // Local time in yyyy-MM-dd HH:mm:ss, used for both created_at of a new record and
        // updated_at, so a new record gets equal values.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<InstallDetailBean> installs = projectLocalBean.getInstall_project();
        // A project with no records yet gets a new list, which setInstall_project below attaches.
        if (installs == null) {
            installs = new ArrayList<>();
        }
        // An edited record is the same object the install list holds, as in the log screen.
        InstallDetailBean bean = installDetailBean;
        // InstallDetailBean does not override equals, so contains is true only for that very
        // object. An edited bean that is not in the list is saved as a new record.
        if (bean == null || !installs.contains(bean)) {
            bean = new InstallDetailBean();
            bean.setCreated_at(now);
            // The account name is filled in only when a current user exists; otherwise account
            // stays null.
            UserProfile profile = AccountManager.getCurrentUser();
            if (profile != null) {
                InstallDetailBean.AccountDTO account = new InstallDetailBean.AccountDTO();
                account.setName(profile.getName());
                bean.setAccount(account);
            }
            // Inserted at index 0, so the newest record comes first.
            installs.add(0, bean);
        }
        bean.setName(etInstallName.getText().toString().trim());
        bean.setQuestions(getQuestions());
        // The note is stored whenever any problem is picked, not only the last three that show the
        // block, and it is emptied when none is picked.
        bean.setContent(questionSelectList.isEmpty() ? "" : etQuestionContent.getText().toString().trim());
        // Copied, so later changes to installList do not alter the stored record.
        bean.setMedia(new ArrayList<>(installList));
        bean.setUpdated_at(now);
        projectLocalBean.setInstall_project(installs);
        // Written before popping and posting, so the record is stored by the time
        // INSTALL_NEW_REFRESH is posted.
        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_REFRESH", null));
    }

    /**
     * Same form fields as the strong install screen: media[i][...] in list order, questions and
     * content only while a problem is picked.
     */
    private void saveOnline() {
        // LinkedHashMap keeps insertion order, so the project fields go out first, followed by
        // each media item's keys grouped together.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("project_id", projectBean.getId());
        map.put("name", etInstallName.getText().toString().trim());
        map.put("questions", getQuestions());
        map.put("content", questionSelectList.isEmpty() ? "" : etQuestionContent.getText().toString().trim());
        // For example, an image followed by a video gives media[0][link] and media[0][type]=image,
        // then media[1][link], media[1][type]=video and media[1][cover]. The width and height keys
        // appear only for non-null values.
        for (int i = 0; i < installList.size(); i++) {
            InstallBean media = installList.get(i);
            map.put("media[" + i + "][link]", media.getLink());
            if (media.getWidth() != null) {
                map.put("media[" + i + "][width]", media.getWidth());
            }
            if (media.getHeight() != null) {
                map.put("media[" + i + "][height]", media.getHeight());
            }
            // Any type other than exactly "image", null included, is sent as a video along with
            // its cover.
            if ("image".equals(media.getType())) {
                map.put("media[" + i + "][type]", "image");
            } else {
                map.put("media[" + i + "][type]", "video");
                map.put("media[" + i + "][cover]", media.getCover());
            }
        }
        // The URL uses the same installDetailBean test as the verb below: add posts to the
        // collection URL and edit patches the record's URL.
        LinkedRestClient client = LinkedRestClient.builder()
                .url(installDetailBean == null ? "/api/account/install-project" : "/api/account/install-project/" + installDetailBean.getId())
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Only success pops and refreshes; a rejected save keeps the form filled
                        // and shows the server message.
                        if (response.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_REFRESH", null));
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .linkedbuilder();
        if (installDetailBean == null) {
            client.post();
        } else {
            client.patch();
        }
    }
}
