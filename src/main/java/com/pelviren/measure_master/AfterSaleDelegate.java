/*
 * onBindView sets up a horizontal photo strip over picList and registers a TAG_PHOTO_ADD callback.
 * Tapping the add button starts the camera with that same tag, so each chosen photo comes back to
 * the callback as a Uri. The callback turns the Uri into a file and passes it to uploadPic, which
 * appends the server's link to picList. save then checks the time and note and posts them together
 * with one indexed key per photo in picList. A successful post pops the screen.
 */
package com.pelviren.measure_master;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.LinkedHashMap;

/**
 * TianDong after-sales confirmation for one dispatch task (its number): the visit time, a note and
 * contact photos. They are saved as the after_sales_confirm record that TaskToDetailDelegate
 * reads back (assign_time, confirm_note, contact_pic[].path).
 */
public class AfterSaleDelegate extends LatteDelegate {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Set by the one-argument constructor, or read from the "number" argument in onBindView when
     * the no-argument constructor was used.
     */
    private String number;
    /**
     * Shared by the adapter and save; its order is the upload order, and that order gives the
     * contact_pic indices.
     */
    private final List<InstallBean> picList = new ArrayList<>();
    private InstallImgAndVideoAdapter adapter;

    /**
     * Android re-creates fragments through this constructor, so number is then taken from the
     * arguments bundle.
     */
    public AfterSaleDelegate() {
    }

    /**
     * The number goes into the arguments bundle as well as the field, so it is still there when
     * the fragment is re-created without it.
     */
    public AfterSaleDelegate(String number) {
        this.number = number;
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        setArguments(bundle);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_after_sale;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (number == null) {
            number = getArguments().getString("number");
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new InstallImgAndVideoAdapter(getContext(), picList);
        adapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void itemClick(int position) {
            }

            // Removes by adapter position and redraws every item, so the positions stay aligned
            // with picList after the delete.
            @Override
            public void delete(int position) {
                picList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        recycleView.setAdapter(adapter);
        // Registered under the tag that iv_add passes to startCameraWithCheck, so photos taken for
        // this screen arrive here.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File pic = UriUtils.uri2File(args);
                // A Uri that does not map to an existing file shows a toast, and nothing is
                // uploaded.
                if (pic == null || !pic.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                uploadPic(pic.getAbsolutePath());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.iv_add, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_time:
                Calendar c = Calendar.getInstance();
                // DatePickerDialog's month is zero-based, hence month + 1: month 2 and day 5
                // become "-03-05" after the year.
                new DatePickerDialog(getContext(), (picker, year, month, day) ->
                        tvTime.setText(String.format("%d-%02d-%02d", year, month + 1, day)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.iv_add:
                startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                break;
            case R.id.tv_sure:
                save();
                break;
        }
    }

    /**
     * Uploads one local file as an image (is_video "0") while a loader is shown; the server's
     * "src" is stored, not the local path.
     */
    private void uploadPic(String path) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            InstallBean bean = new InstallBean();
                            // entity.getObj() is parsed as a JSON object, and its "src" value
                            // becomes the photo link that save later sends.
                            bean.setLink(JSON.parseObject(entity.getObj()).getString("src"));
                            bean.setType("image");
                            picList.add(bean);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * The time is whatever text the date picker last put in tvTime, and the note is trimmed, so a
     * note of only spaces counts as empty; the first empty value shows a toast and stops the save.
     */
    private void save() {
        String time = tvTime.getText().toString();
        String note = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort("请选择上门时间");
            return;
        }
        if (TextUtils.isEmpty(note)) {
            ToastUtils.showShort("请输入确认备注");
            return;
        }
        // A LinkedHashMap sends the fields in insertion order, with the photos last.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("number", number);
        params.put("assign_time", time);
        params.put("confirm_note", note);
        // Two photos give contact_pic[0][path] and contact_pic[1][path]; with no photos, no
        // contact_pic key is sent at all.
        for (int i = 0; i < picList.size(); i++) {
            params.put("contact_pic[" + i + "][path]", picList.get(i).getLink());
        }
        RestClient.builder()
                .url("/api/account/save_after_sales_confirm")
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // On failure the server message is shown and the screen stays open, so the
                        // entered values are kept.
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }
}
