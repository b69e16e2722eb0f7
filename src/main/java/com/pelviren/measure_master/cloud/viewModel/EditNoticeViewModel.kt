/*
 * Holds the state of a form that creates or edits a bulletin: title, content and link as LiveData,
 * plus uploaded files shown through an adapter. uploadPhoto sends one queued file per call, drops
 * the head of pathList on success and prepends the result to dataList, advancing a shared progress
 * dialog. uploadTakePhoto uploads a single camera Uri the same way. save posts the fields and the
 * collected file ids to the add or edit endpoint. makeAdapter must be set before any upload
 * succeeds, because both success paths notify it with a non-null assertion.
 */
package com.pelviren.measure_master.cloud.viewModel

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelviren.measure_master.cloud.adapter.NoticeEditAdapter
import com.pelviren.measure_master.cloud.bean.FileOssNoticeBean
import com.pelviren.measure_master.cloud.bean.NoticeBean
import com.pelviren.measure_master.cloud.bean.UpLoadFileBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog

import java.io.File

class EditNoticeViewModel : ViewModel() {

    var title = MutableLiveData("")
    var content = MutableLiveData("")
    var link = MutableLiveData("")
    /**
     * Files waiting for upload; each successful uploadPhoto removes index 0, whichever file it was
     * given.
     */
    var pathList: ArrayList<File> = ArrayList()
    var makeAdapter: NoticeEditAdapter? = null
    /**
     * Uploaded files backing makeAdapter; entries are inserted at index 0, so the newest shows
     * first.
     */
    val dataList: ArrayList<FileOssNoticeBean> = ArrayList()
    val REQUEST_CODE = 1024
    /**
     * Never read in this class; the uploadPhoto parameter of the same name shadows it.
     */
    var totalSize: Int = -1
    var id: String = ""  //为空时新增，否则修改
    var dataDTO: NoticeBean.DataDTO? = null

    //上传图片
    fun uploadPhoto(
        file: File, totalSize: Int?, uploadLoadingDialog: UploadLoadingDialog?, context: Context
    ) {
        // The dialog is asserted non-null and shown before the request starts; every failure
        // branch dismisses it.
        uploadLoadingDialog!!.showDialog(context)
        RestClient.builder().url("/api/uploadOssFile").file(file).error(object : SimpleError() {
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                uploadLoadingDialog.dismiss()
            }
        }).failure(object : SimpleFailure() {
            override fun onFailure() {
                uploadLoadingDialog.dismiss()
                ToastUtils.showShort("上传失败")
            }
        }).filterSuccess {
            if (it.isSuccessful) {
                val obj: UpLoadFileBean? = JSONObject.parseObject(it.getObj(), UpLoadFileBean::class.java)
                val projectFileBean = FileOssNoticeBean()
                // Throws if the response object does not parse into an UpLoadFileBean.
                projectFileBean.id = obj!!.id
                projectFileBean.path = obj.path
                projectFileBean.type = 1
                pathList.removeAt(0)
                dataList.add(0, projectFileBean)
                // Advances the shared counter by one against the batch size, e.g. nowCount 2 with
                // totalSize 5 shows 3 of 5; totalSize must be non-null here.
                uploadLoadingDialog.setProgress(uploadLoadingDialog.nowCount + 1, totalSize!!)
                // Posts the batch size on the uploadNotice channel after each success; the dialog
                // stays open for further files.
                LiveEventBus.get("uploadNotice", Int::class.java).post(totalSize)
                makeAdapter!!.notifyItemInserted(0)
            } else {
                Log.i("AAAA", "上传原图失败")
                uploadLoadingDialog.dismiss()
                ToastUtils.showShort("上传失败")
            }
        }.build().upload()
    }

    //拍照上传
    fun uploadTakePhoto(
        args: Uri, uploadLoadingDialog: UploadLoadingDialog?, context: Context
    ) {
        val file = UriUtils.uri2File(args)
        uploadLoadingDialog!!.showDialog(context)
        // Only one file is sent, so progress is fixed at 1 of 1.
        uploadLoadingDialog.setProgress(1, 1)
        RestClient.builder().url("/api/uploadOssFile").file(file).error(object : SimpleError() {
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                uploadLoadingDialog.dismiss()
            }
        }).failure(object : SimpleFailure() {
            override fun onFailure() {
                uploadLoadingDialog.dismiss()
                ToastUtils.showShort("上传失败")
            }
        }).filterSuccess {
            if (it.isSuccessful) {
                Log.i("111", "上传结果：" + it.obj)
                val obj: UpLoadFileBean? = JSONObject.parseObject(it.getObj(), UpLoadFileBean::class.java)
                val projectFileBean = FileOssNoticeBean()
                projectFileBean.id = obj!!.id
                projectFileBean.path = obj.path
                projectFileBean.type = 1
                dataList.add(0, projectFileBean)
                makeAdapter!!.notifyItemInserted(0)
                // Unlike uploadPhoto, success dismisses the dialog because the single upload is
                // finished.
                uploadLoadingDialog.dismiss()
            } else {
                Log.i("AAAA", "上传原图失败")
                uploadLoadingDialog.dismiss()
                ToastUtils.showShort("上传失败")
            }
        }.build().upload()
    }

    fun save(context: Context, save: () -> Unit) {
        // A blank id selects the add endpoint, otherwise the edit one; id is sent either way.
        // file_ids joins the ids of entries with non-blank paths by commas, e.g. "7,3", and throws
        // if a kept entry has a null id.
        RestClient.builder().url(
            if (id.isBlank()) "/api/account/cloud/add_bulletin" else "/api/account/cloud/edit_bulletin"
        ).params("id", id)
            .params("title", title.value)
            .params("content", content.value)
            .params("url", link.value)
            .params("file_ids", dataList.filter { it.path.isNotBlank() }.joinToString(",") { it.id!! })
            .loader(context).error(object : SimpleError() {
                // Only defers to the base handler; no toast is shown here.
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            }).failure(object : SimpleFailure() {
                override fun onFailure() {
                    ToastUtils.showShort("保存失败")
                }
            }).filterSuccess {
                if (it.isSuccessful) {
                    // The caller's callback runs only when the server reports success.
                    save()
                } else {
                    Log.i("AAAA", "保存失败")
                }
            }.build().post()

    }
}
