/*
 * Shows one installation task, chosen by its task number: it loads the task's install steps and
 * its saved note from the server, lets the user attach photos to the note or to one step, and
 * saves the note text with its image URL. onBindView reads the arguments and builds the list in
 * initView, then getInfo fetches the data and also decides whether the check button shows. A photo
 * from the camera callback or from the system picker both go through upload. The shared fields
 * type and processKey are set by whichever button opened the chooser, and they decide where the
 * returned URL goes. Event-bus messages close or reload the screen.
 */
package com.pelviren.measure_master.delegate.designate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.StrongInstallAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.ImageMarkDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.StrongCheckDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongDetailBean;
import com.pelviren.measure_master.delegate.designate.bean.StrongInstallBean;
import com.pelviren.measure_master.delegate.designate.bean.StrongNoteBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BookAddDialog;
import com.pelviren.measure_master.ui.dialog.StrongInstallDialog;
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog;

import java.io.File;

/**
 * @describe 强电安装界面
 */

public class StrongInstallDelegate extends LatteDelegate {


    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    /**
     * Created in initView with the task number; its data is replaced with install_info each time
     * the install-info request succeeds.
     */
    StrongInstallAdapter adapter;
    /**
     * Task number read from the arguments; when it is empty no request is made and a dialog is
     * shown instead.
     */
    private String number;
    /**
     * Last parsed install-info response; it stays null until that request succeeds, and the check
     * button refuses to open the check screen while it is null.
     */
    private StrongInstallBean installBean;
    /**
     * Created once in onBindView and used by upload, so upload must not run before onBindView.
     */
    private UploadLoadingDialog uploadLoadingDialog;
    //笔记图片
    private String noteUrl = "";
    /**
     * Passed on unchanged to the check screen and to the step-add screen.
     */
    private String projectId = "";
    @BindView(R.id.note_img_rl)
    RelativeLayout noteImgRl;
    @BindView(R.id.note_img)
    ImageView noteImg;
    //标记笔记图片还是安装图片
    private String type = "note";
    //安装的位置（小标题）
    private String processKey = "";
    /**
     * Request code of the system image picker; onActivityResult ignores results that carry any
     * other code.
     */
    public static final int REQUEST_CODE = 1024;
    @BindView(R.id.note_edit)
    EditText noteEdit;

    /**
     * Created lazily and shared by the note upload button and every row's upload button; each
     * opener replaces its listener before showing it, so only the latest opener's actions run.
     */
    private BookAddDialog bookAddDialog;
    /**
     * Hidden when the current user is among the task's participant workers, shown otherwise.
     */
    @BindView(R.id.check_btn)
    TextView checkBtn;

    /**
     * putSerializable works here because String is Serializable, and onBindView reads both values
     * back with getString.
     */
    public static StrongInstallDelegate newInstance(String number, String projectId) {
        Bundle args = new Bundle();
        StrongInstallDelegate fragment = new StrongInstallDelegate();
        args.putSerializable("number", number);
        args.putSerializable("projectId", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.strong_install_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The arguments must be set, as newInstance does; getArguments() is dereferenced without a
        // null check.
        number = getArguments().getString("number");
        projectId = getArguments().getString("projectId");
        initView();
        // Any install_agree event, whatever its boolean value, pops this screen while its
        // lifecycle is active.
        LiveEventBus.get("install_agree", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getSupportDelegate().pop();
            }
        });
        // With no number nothing is fetched, so installBean stays null and the check button shows
        // a toast.
        if (TextUtils.isEmpty(number)) {
            StrongInstallDialog.create().showDialog(getContext(), "安装");
        } else {
            getInfo(number);
        }
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLoadingDialog.create(StrongInstallDelegate.this);
        }

        //设置子项里面控件的点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.install_upload:
                        Log.e("AAAA", "点击了+" + position);
                        // installBean is set here because rows exist only after the install-info
                        // request has filled the adapter.
                        processKey = installBean.getInstall_info().get(position).getProcess_key();
                        // Any value other than "note" makes upload open the step-add screen
                        // instead of updating the note image.
                        type = "upload";
                        if (bookAddDialog == null) {
                            bookAddDialog = BookAddDialog.create(StrongInstallDelegate.this);
                        }
                        bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                            @Override
                            public void onChooseType(int type) {
                                // 114 starts the camera, whose result comes back through the
                                // TAG_TAKE_PHOTO callback; 115 opens the system picker, whose
                                // result comes back in onActivityResult.
                                switch (type) {
                                    case 114:
                                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                        break;
                                    case 115:
                                        // 在需要调用系统选择图片的地方
                                        Intent i = new Intent(Intent.ACTION_GET_CONTENT); // 文件的类型为图片
                                        i.setType("image/*");
                                        i.setAction(Intent.ACTION_GET_CONTENT);
                                        i.addCategory(Intent.CATEGORY_OPENABLE);
                                        // The chooser wraps the GET_CONTENT intent; the picked
                                        // image returns with REQUEST_CODE to onActivityResult.
                                        startActivityForResult(Intent.createChooser(i, "选择图片"), REQUEST_CODE);
                                        break;

                                }
                            }
                        });
                        bookAddDialog.showDialog(getContext());
                        break;
                    case R.id.install_example:
                        // Opens a full view of the sample picture URL stored on that step.
                        getSupportDelegate().start(ImageDelegate.newInstance(installBean.getInstall_info().get(position).getPic()));
                        break;
                }
            }
        });
    }

    /**
     * Configures the list, then registers the camera-result callback and the reload event; it must
     * run before the adapter is used in onBindView.
     */
    private void initView() {
        dataRc.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });
        // Stops the list from taking focus, so it does not grab focus inside the page layout.
        dataRc.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets the task number and this screen as its parent.
        adapter = new StrongInstallAdapter(number, this);
        dataRc.setLayoutManager(layoutManager);
        dataRc.setAdapter(adapter);
        // Camera photos arrive as a Uri, are turned into a File and uploaded; the type value at
        // that moment decides whether the note or a step receives the URL.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(final Uri args) {
                        //照相回调
                        File file = UriUtils.uri2File(args);
                        upload(file);
                    }
                });

        // An installComplete event reloads both requests for the same task number, so the list
        // shows the newly added step picture.
        LiveEventBus.get("installComplete", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getInfo(number);
            }
        });
    }

    /**
     * Fires two independent GET requests for the same number: install info fills the list and the
     * note, and task-detail decides the check button. They can finish in either order; only the
     * second shows a loader.
     */
    private void getInfo(String number) {
        RestClient.builder()
                .url("/api/account/get_install_info")
                .params("number", number)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity bean) {
                if (bean.isSuccessful()) {
                    String jsonObject = bean.getObj();
                    Log.e("AAAA", "jsonObject:" + bean.getObj());
                    installBean = JSONObject.parseObject(jsonObject, StrongInstallBean.class);
                    // A null result passes null to the adapter, which clears the list.
                    adapter.setNewData(installBean == null ? null : installBean.getInstall_info());
                    adapter.notifyDataSetChanged();
                    // The note section stays hidden unless status.extra is a non-empty string;
                    // that string is JSON that initNote parses.
                    if (installBean == null) {
                        noteImgRl.setVisibility(View.GONE);
                    } else if (installBean.getStatus() == null) {
                        noteImgRl.setVisibility(View.GONE);
                    } else if (installBean.getStatus().getExtra() == null) {
                        noteImgRl.setVisibility(View.GONE);
                    } else if (installBean.getStatus().getExtra().equals("")) {
                        noteImgRl.setVisibility(View.GONE);
                    } else {
                        //笔记
                        initNote(installBean.getStatus().getExtra());
                    }
                } else {
                    // A rejected install-info response is only logged; the list keeps its previous
                    // data.
                    Log.e("AAAA", bean.getMsg());
                }
            }
        }).build().get();
        RestClient.builder()
                .url("/api/account/task-detail")
                .params("number", number)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity bean) {
                        if (bean.isSuccessful()) {
                            String obj = bean.getObj();
                            Log.e("AAAA", "详情:" + bean.getObj());
                            StrongDetailBean beanType = JSONObject.parseObject(obj, StrongDetailBean.class);
                            // Looks for the current user's id among participant_workers; with
                            // workers 7 and 12 and current user 12 the loop stops at the second
                            // entry and the button is hidden, while user 5 leaves it visible.
                            boolean isHaveAuthor = false;
                            if (beanType.getParticipant_workers().size() > 0) {
                                for (int i = 0; i < beanType.getParticipant_workers().size(); i++) {
                                    if (beanType.getParticipant_workers().get(i).getId().equals(AccountManager.getCurrentUser().getId())) {
                                        isHaveAuthor = true;
                                        break;
                                    }
                                }
                            }
                            if (isHaveAuthor) {
                                checkBtn.setVisibility(View.GONE);
                            } else {
                                checkBtn.setVisibility(View.VISIBLE);
                            }
                            Log.e("uuuu", "time2：" + System.currentTimeMillis());
                        } else {
                            ToastUtils.showLong(bean.getMsg());
                        }


                    }
                }).build().get();
    }


    /**
     * Handles the header and note controls; the view binding sends clicks from all six ids here.
     */
    @OnClick({R.id.iv_back, R.id.note_img, R.id.note_delete, R.id.note_upload, R.id.tv_save, R.id.check_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.note_upload:
                // Set before the chooser opens, so the later upload result updates the note image
                // instead of opening the step screen.
                type = "note";
                if (bookAddDialog == null) {
                    bookAddDialog = BookAddDialog.create(this);
                }
                bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                    @Override
                    public void onChooseType(int type) {
                        switch (type) {
                            case 114:
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                break;
                            case 115:
                                // 在需要调用系统选择图片的地方
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT); // 文件的类型为图片
                                i.setType("image/*");
                                i.setAction(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(i, "选择图片"), REQUEST_CODE);
                                break;

                        }
                    }
                });
                bookAddDialog.showDialog(getContext());
                break;
            case R.id.note_img:
                // Opens the current note image in the mark screen, passing 3 and noteUrl.
                getSupportDelegate().start(ImageMarkDelegate.newInstance(3, noteUrl));
                break;
            case R.id.note_delete:
                // Changes only local state; the next save sends an empty sign_pic.
                noteUrl = "";
                noteImgRl.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_save:
                // Sends the current edit text and note URL; step photos are not part of this
                // request.
                save(number, noteEdit.getText().toString(), noteUrl);
                break;
            case R.id.check_btn:
                // installBean is null until the install-info request has succeeded, and also when
                // no number was given.
                if (installBean != null) {
                    getSupportDelegate().start(new StrongCheckDelegate(installBean, number, projectId));
                } else {
                    ToastUtils.showShort("数据错误，请稍后再试");
                }
                break;
        }
    }

    /**
     * Handles the picker result: when several images come back as ClipData only the first one is
     * uploaded, otherwise the single Uri from getData is used. A cancelled pick or a missing
     * intent does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getClipData() != null) {
                        //多选模式
                        String text = "多选模式:" + data.getClipData().getItemCount();
                        Log.e("hwx", text);
                        File file = UriUtils.uri2File(data.getClipData().getItemAt(0).getUri());
                        upload(file);
                    } else if (data.getData() != null) {
                        Log.e("hwx", "单选模式");
                        Uri uri = data.getData();
                        File file = UriUtils.uri2File(uri);
                        upload(file);
                    }
                }
            }
        }
    }

    /**
     * Shows the progress dialog at 1 of 1, sends the file to /api/uploads and reads src from the
     * returned object. The dialog is dismissed on error, on failure, on success and on a rejected
     * response. On success type picks the target: the note image, or a new step entry for
     * processKey.
     */
    private void upload(File file) {
        uploadLoadingDialog.showDialog(getContext());
        uploadLoadingDialog.setProgress(1, 1);
        RestClient.builder()
                .url("/api/uploads")
                .file(file)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        uploadLoadingDialog.dismiss();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("上传失败");
                        uploadLoadingDialog.dismiss();

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity bean) {
                        if (bean.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(bean.getObj());
                            String url = jsonObject.getString("src");
                            if (type.equals("note")) {
                                noteUrl = url;
                                noteImgRl.setVisibility(View.VISIBLE);
                                // noteUrl is what tv_save sends later, so the shown picture and
                                // the saved one stay the same.
                                Glide.with(getContext()).load(noteUrl).into(noteImg);
                            } else {
                                //小标题
                                // 解析图片获取长宽
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // With inJustDecodeBounds only the image header is read, so
                                // outWidth and outHeight are filled without loading the pixels; if
                                // decoding fails, both are -1.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                                int width = options.outWidth;
                                int height = options.outHeight;
                                // For a 1080×1920 photo the entry holds the URL, type "image",
                                // width "1080" and height "1920" as strings, and it is passed with
                                // processKey to the add screen.
                                InstallBean ib = new InstallBean();
                                ib.setLink(url);
                                ib.setType("image");
                                ib.setWidth(String.valueOf(width));
                                ib.setHeight(String.valueOf(height));
                                getSupportDelegate().start(new ProjectNewInstallAddStrongDelegate(projectId, ib, number, processKey));
                            }
                            uploadLoadingDialog.dismiss();
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                            Log.i("AAAA", "上传原图失败");
                            uploadLoadingDialog.dismiss();
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * Posts the task number, the note text as desc and the note image URL as sign_pic; it only
     * shows a toast and changes no local state.
     */
    private void save(String number, String content, String noteUrl) {
        RestClient.builder()
                .url("/api/account/save_install_info")
                .params("number", number)
                .params("desc", content)
                .params("sign_pic", noteUrl)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("保存失败");
                    }
                }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity bean) {
                if (bean.isSuccessful()) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        }).build().post();
    }

    /**
     * Parses the note JSON from status.extra. desc fills the edit box, and a non-empty sign_pic is
     * shown and kept in noteUrl so a later save resends it. When sign_pic is empty, noteUrl keeps
     * its previous value.
     */
    private void initNote(String noteJson) {
        StrongNoteBean noteBean = JSONObject.parseObject(noteJson, StrongNoteBean.class);
        noteEdit.setText(noteBean.getDesc());
        if (noteBean.getSign_pic() == null || noteBean.getSign_pic().equals("")) {
            noteImgRl.setVisibility(View.GONE);
        } else {
            noteImgRl.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(noteBean.getSign_pic()).into(noteImg);
            noteUrl = noteBean.getSign_pic();
        }

    }
}
