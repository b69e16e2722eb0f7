/*
 * Shows the user's cloud photos in a three-column grid loaded in pages of 30, and lets them mark
 * photos, move marked ones to a category, delete them, add new ones from camera or gallery, and
 * hand the marks back to the caller. Pages are appended to uploadList, which the adapter holds by
 * reference, so every change is followed by notifyDataSetChanged. Checks arrive as "uploadSelect"
 * events that update both the isSelected flags and idBeanList, whose ids changeClass and
 * deletePhoto send comma-joined. A category pick arrives as a "cloudClass" event; whichever button
 * opened the category dialog decides whether the pick leads to adding photos or to moving the
 * marked ones. Gallery results fill pathList and post "uploadPic"; each successful upload removes
 * the head and posts again until the queue is empty.
 */
package com.pelviren.measure_master.cloud.delegate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.BindView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.adapter.MyUploadAdapterInside
import com.pelviren.measure_master.cloud.bean.FileOssBean
import com.pelviren.measure_master.cloud.bean.IDBean
import com.pelviren.measure_master.cloud.bean.MyUploadBean
import com.pelviren.measure_master.cloud.util.DipPx
import com.pelviren.measure_master.databinding.DelegateMyUploadSelectedNewBinding
import com.pelviren.measure_master.delegate.ImageDelegate
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration
import com.pelviren.measure_master.listener.CallbackManager
import com.pelviren.measure_master.listener.CallbackType
import com.pelviren.measure_master.listener.SimpleGlobalCallback
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.ResponseEntity
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.BookAddDialog
import com.pelviren.measure_master.ui.dialog.CloudClassDialog
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog
import me.yokeyword.fragmentation.ISupportFragment
import java.io.File
import java.util.WeakHashMap

/**
 * uploadListSelected is read on every page load to pre-mark photos and is rewritten by save; its
 * ids are decimal strings of a photo's first file id.
 */
class MyUploadDelegateSelectNew(private var uploadListSelected: MutableList<FileOssBean>) : LatteDelegate() {
    lateinit var layout: DelegateMyUploadSelectedNewBinding

    @BindView(R.id.smart_refresh_layout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Current page number: load-more raises it before requesting, refresh resets it to 1, and a
     * failed later page steps it back.
     */
    private var page = 1
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the grid shows once notified.
     */
    private val uploadList: MutableList<MyUploadBean.DataDTO> = mutableListOf()
    private var myUploadAdapter: MyUploadAdapterInside? = null
    private var uploadLoadingDialog: UploadLoadingDialog? = null
    /**
     * True when the last page came back with exactly 30 items; if the final page has exactly 30,
     * one more request returns fewer and clears it.
     */
    private var hasNext = false
    /**
     * Stays -1 until a gallery pick is handled; the "uploadPic" observer uses its own lambda
     * parameter of the same name instead.
     */
    private var totalSize = -1
    /**
     * Category id sent as category_id by uploads and by changeClass; it is -1 until a "cloudClass"
     * event arrives.
     */
    private var classId = -1
    /**
     * Upload queue: the head is the file being uploaded, and it is removed only after the server
     * reports success.
     */
    var pathList: MutableList<File> = mutableListOf()
    /**
     * Ids currently checked, with at most one entry per id; cleared on every refresh.
     */
    private val idBeanList: MutableList<IDBean> = mutableListOf()
    /**
     * Left empty because onCreateView inflates the layout through data binding.
     */
    override fun setLayout() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment container adds the returned root itself;
        // onBindView is then called by hand.
        layout = DataBindingUtil.inflate(inflater, R.layout.delegate_my_upload_selected_new, container, false)
        val rootView = layout.root
        onBindView(savedInstanceState, rootView)
        return layout.root
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        // Binding a Clickable lets the layout's click handlers reach the methods below.
        layout.click = Clickable()
        initView()
        initRecyclerView()
        // initRecyclerView runs first because the response handler in getData dereferences
        // myUploadAdapter with !!, and initView creates the loading dialog used by later
        // callbacks.
        getData(page)
        initListener()
    }

    private fun initView() {
        if (uploadLoadingDialog == null) uploadLoadingDialog = UploadLoadingDialog.create(this)
    }

    private fun initListener() {
        // A refresh drops all loaded photos and the checked ids, then reloads page 1, so any
        // earlier marks are rebuilt only from uploadListSelected.
        layout.smartRefreshLayout.setOnRefreshListener {
            uploadList.clear()
            myUploadAdapter!!.notifyDataSetChanged()
            page = 1
            getData(1)
            idBeanList.clear()
        }

        layout.smartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; if that page fails, getData's error and
            // failure handlers step it back so the same page is retried.
            if (hasNext == true) {
                getData(++page)
            } else {
                layout.smartRefreshLayout.finishLoadMore()
            }
        }
        // A camera result comes back as a Uri and is uploaded on its own, without going through
        // pathList.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, object : SimpleGlobalCallback<Uri>() {
            override fun executeCallback(args: Uri) {
                uploadTakePhoto(args)
            }
        })
        // Uploads the queued files one after another; each finished upload posts this event again
        LiveEventBus
                .get("uploadPic", Int::class.java)
                .observe(this) { totalSize ->
                    if (pathList.size == 0) {
                        // An empty queue ends the chain: the progress dialog closes and a refresh
                        // shows the new photos.
                        uploadLoadingDialog!!.dismiss()
                        layout.smartRefreshLayout.autoRefresh()
                    } else {
                        // Only the head is uploaded here; nothing posts the event again after a
                        // failed upload, so the chain stops with the remaining files still queued.
                        uploadPhoto(pathList[0], totalSize)
                    }
                }

        LiveEventBus
                .get("cloudClass", Int::class.java)
                .observe(this) { t ->
                    classId = t
                    // add_img_btn sets isUpload to true and change_btn sets it to false before
                    // opening the category dialog, so the same event either starts adding photos
                    // or moves the checked ones.
                    if (isUpload) {
                        // The dialog is created once and reused; its listener is replaced on every
                        // category pick.
                        if (bookAddDialog == null) bookAddDialog = BookAddDialog.create(this)
                        bookAddDialog!!.setOnActionListener { type ->
                            when (type) {
                                // Takes a photo through the permission-checked camera path; the
                                // result comes back through the TAG_TAKE_PHOTO callback registered
                                // above.
                                114 -> { //拍照
                                    startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO)
                                }
                                115 -> { //从相册选取
                                    // Opens a chooser for several images; the picks come back to
                                    // onActivityResult under REQUEST_CODE.
                                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                                    intent.type = "image/*"
                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                    startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE)
                                }
                            }
                        }
                        bookAddDialog!!.showDialog(context)
                    } else {
                        changeClass()
                    }
                }
        LiveEventBus
                .get("uploadSelect", IDBean::class.java)
                .observe(this) { iDBean ->
                    if (iDBean.isChecked == false) {
                        if (uploadList.size != 0) {
                            for (i in uploadList.indices) {
                                if (uploadList[i].id == iDBean.id) {
                                    uploadList[i].isSelected = false
                                    break
                                }
                            }
                        }
                    } else {
                        for (i in uploadList.indices) {
                            if (uploadList[i].id == iDBean.id) {
                                uploadList[i].isSelected = true
                                break
                            }
                        }
                    }
                    // Removing before adding keeps one entry per id. For example, checking id 7
                    // twice leaves one entry, and unchecking it leaves none; a null isChecked is
                    // kept as checked.
                    idBeanList.removeAll { it.id == iDBean.id }
                    if (iDBean.isChecked != false) idBeanList.add(iDBean)
                    Log.e("c", "uploadSelect:" + idBeanList.size)
                }
    }

    /**
     * Instances are bound to the layout, which calls these methods on clicks.
     */
    inner class Clickable {
        fun back() {
            supportDelegate.pop()
        }

        fun add_img_btn() {
            isUpload = true
            CloudClassDialog.create().showDialog(context)
        }

        fun change_btn() {
            isUpload = false
            CloudClassDialog.create().showDialog(context)
        }

        fun delete_ben() {
            deletePhoto()
        }

        /**
         * Loaded photos are dropped from the caller's list and re-added only if selected; entries
         * not loaded here are kept. Each selected photo contributes its first file with type 3.
         */
        fun save() {
            uploadListSelected.removeAll { sel -> uploadList.any { it.files[0].id.toString() == sel.id } }
            for (i in uploadList.indices) {
                if (uploadList[i].isSelected == true) {
                    val dto = FileOssBean(1)
                    dto.id = uploadList[i].files[0].id.toString()
                    dto.path = uploadList[i].files[0].path
                    dto.type = 3
                    uploadListSelected.add(dto)
                }
            }
            // The whole merged list is posted as an array before the page is popped, so a listener
            // receives the final selection.
            LiveEventBus.get("uploadSelected", Array<FileOssBean>::class.java).post(uploadListSelected.toTypedArray())
            supportDelegate.pop()
        }
    }

    /**
     * Does nothing when no photo is checked; otherwise sends ids joined by commas, for example [3,
     * 8, 12] becomes "3,8,12", together with the chosen classId.
     */
    private fun changeClass() {
        if (idBeanList.size == 0) {
            return
        } else {
            var list: MutableList<String> = mutableListOf()
            for (i in idBeanList.indices) {
                list.add(idBeanList[i].id.toString())
            }
            var emsutring = list.joinToString(",")
            RestClient.builder()
                    .url("/api/account/cloud/update_photo")
                    .params("category_id", classId)
                    .params("id", emsutring)
                    .error(object : SimpleError() {
                        override fun onError(code: Int, message: String) {
                            super.onError(code, message)
                            uploadLoadingDialog!!.dismiss()
                        }
                    })
                    .failure(object : SimpleFailure() {
                        override fun onFailure() {
                            uploadLoadingDialog!!.dismiss()
                            ToastUtils.showShort("上传失败")
                        }
                    })
                    .filterSuccess { entity: ResponseEntity ->
                        if (entity.isSuccessful) {
                            // The refresh reloads page 1 and clears idBeanList, so the moved
                            // photos start out unchecked.
                            layout.smartRefreshLayout.autoRefresh()
                            ToastUtils.showShort("变更成功")
                        } else {
                            Log.i("AAAA", "失败")
                        }
                    }
                    .build()
                    .post()
        }
    }

    /**
     * Works like changeClass but calls the delete endpoint and sends no category.
     */
    private fun deletePhoto() {
        if (idBeanList.size == 0) {
            return
        } else {
            var list: MutableList<String> = mutableListOf()
            for (i in idBeanList.indices) {
                list.add(idBeanList[i].id.toString())
            }
            var emsutring = list.joinToString(",")
            RestClient.builder()
                    .url("/api/account/cloud/del_photo")
                    .params("id", emsutring)
                    .error(object : SimpleError() {
                        override fun onError(code: Int, message: String) {
                            super.onError(code, message)
                            uploadLoadingDialog!!.dismiss()
                        }
                    })
                    .failure(object : SimpleFailure() {
                        override fun onFailure() {
                            uploadLoadingDialog!!.dismiss()
                            ToastUtils.showShort("上传失败")
                        }
                    })
                    .filterSuccess { entity: ResponseEntity ->
                        if (entity.isSuccessful) {
                            // The refresh removes deleted photos from the grid and empties
                            // idBeanList.
                            layout.smartRefreshLayout.autoRefresh()
                            ToastUtils.showShort("删除成功")
                        } else {
                            Log.i("AAAA", "失败")
                        }
                    }
                    .build()
                    .post()
        }
    }

    /**
     * Uploads a single camera photo into classId with a fixed progress of 1 of 1; it does not
     * touch pathList or the "uploadPic" chain.
     */
    private fun uploadTakePhoto(intentUri: Uri) {
        var file: File = UriUtils.uri2File(intentUri)
        uploadLoadingDialog!!.showDialog(context)
        uploadLoadingDialog!!.setProgress(1, 1)
        RestClient.builder()
                .url("/api/account/cloud/upload_photo")
                .params("category_id", classId)
                .file(file)
                .error(object : SimpleError() {
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        uploadLoadingDialog!!.dismiss()
                    }
                })
                .failure(object : SimpleFailure() {
                    override fun onFailure() {
                        uploadLoadingDialog!!.dismiss()
                        ToastUtils.showShort("上传失败")
                    }
                })
                .filterSuccess { entity: ResponseEntity ->
                    if (entity.isSuccessful) {
                        // On success the refresh shows the new photo; the dialog is dismissed
                        // whether or not the server accepts the upload.
                        layout.smartRefreshLayout.autoRefresh()
                        uploadLoadingDialog!!.dismiss()
                    } else {
                        uploadLoadingDialog!!.dismiss()
                        Log.i("AAAA", "上传原图失败")
                    }
                }
                .build()
                .upload()
    }

    /**
     * Performs one step of the queue started in onActivityResult; totalSize is the queue length at
     * the start and is used only for progress.
     */
    private fun uploadPhoto(file: File, totalSize: Int) {
        uploadLoadingDialog!!.showDialog(context)
        RestClient.builder()
                .url("/api/account/cloud/upload_photo")
                .params("category_id", classId)
                .file(file)
                .error(object : SimpleError() {
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        uploadLoadingDialog!!.dismiss()
                    }
                })
                .failure(object : SimpleFailure() {
                    override fun onFailure() {
                        uploadLoadingDialog!!.dismiss()
                        ToastUtils.showShort("上传失败")
                    }
                })
                .filterSuccess { entity: ResponseEntity ->
                    if (entity.isSuccessful) {
                        // The head is removed before the event is posted, so the observer picks up
                        // the next file. With 3 queued files, after the first success 2 remain and
                        // progress moves to 2 of 3.
                        pathList.removeAt(0)
                        // minOf clamps the last step: with 3 files, after the third success
                        // pathList is empty, so 3 - 0 + 1 = 4 is shown as 3 of 3.
                        uploadLoadingDialog!!.setProgress(minOf(totalSize - pathList.size + 1, totalSize), totalSize)
                        LiveEventBus.get("uploadPic", Int::class.java).post(totalSize)
                        Log.i("AAAA", "上传原图成功")
                    } else {
                        uploadLoadingDialog!!.dismiss()
                        Log.i("AAAA", "上传原图失败")
                    }
                }
                .build()
                .upload()
    }

    /**
     * Created lazily on the first category pick while adding photos, and dismissed when a picker
     * result returns.
     */
    private var bookAddDialog: BookAddDialog? = null
    /**
     * Read by the "cloudClass" observer to choose between adding photos and moving the checked
     * ones.
     */
    private var isUpload = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bookAddDialog!!.dismiss()
        // -1 is Activity.RESULT_OK; cancelled or foreign results queue nothing.
        if (requestCode == REQUEST_CODE && resultCode == -1 && data != null) {
            // Several picks arrive in clipData and a single pick in data, so both are checked in
            // turn.
            if (data.clipData != null) {
                // 说明是多选的操作
                Log.e("hwx", "多选模式")
                val itemCount = data.clipData!!.itemCount
                if (itemCount > 0) {
                    for (i in 0 until itemCount) {
                        val uri = data.clipData!!.getItemAt(i).uri
                        pathList.add(UriUtils.uri2File(uri))
                    }
                }
            } else if (data.data != null) {
                // 说明是单选的操作
                Log.e("hwx", "单选模式")
                val uri = data.data
                pathList.add(UriUtils.uri2File(uri))
            }
            uploadLoadingDialog!!.showDialog(context)
            // Progress starts at 1 of the queue size; if the result carried no Uri, the size is 0
            // and the posted event simply closes the dialog and refreshes.
            uploadLoadingDialog!!.setProgress(1, pathList.size)
            totalSize = pathList.size
            Log.e("hwx", "totalSize:" + totalSize)
            // This post starts the chain; the observer uploads pathList[0] and each success posts
            // again.
            LiveEventBus.get("uploadPic", Int::class.java).post(totalSize)
        }
    }

    /**
     * Requests one page of 30 photos; results are appended, so a refresh must clear uploadList
     * first, as the refresh listener does.
     */
    private fun getData(page_: Int) {
        val params = WeakHashMap<String, Any>()
        params["with_paginate"] = "1"
        params["page"] = page_
        params["per_page"] = 30
        RestClient.builder()
                .url("/api/account/cloud/my_photo_list")
                .params(params)
                .filterSuccess { entity: ResponseEntity ->
                    if (isDestory) {
                        return@filterSuccess
                    }
                    Log.e("111", entity.obj)
                    if (entity.isSuccessful) {
                        val bean = JSONObject.parseObject(entity.obj, MyUploadBean::class.java)
                        Log.e("AAAA", "homeBean:" + bean.data!!.size)
                        hasNext = bean.data!!.size == 30
                        // Appended rather than replaced, which is how load-more grows the grid.
                        uploadList.addAll(bean.data)

                        // Mark photos that were already selected before opening this page
                        for (i in uploadList.indices) {
                            // Every loaded photo is checked again on each page. toInt requires
                            // each selected id to be a numeric string, and a match only ever sets
                            // the flag, never clears it.
                            for (j in uploadListSelected.indices) {
                                if (uploadList[i].files[0].id == uploadListSelected[j].id.toInt()) {
                                    uploadList[i].isSelected = true
                                }
                            }
                        }
                        myUploadAdapter!!.notifyDataSetChanged()
                    } else {
                        ToastUtils.showLong(entity.msg)
                    }
                    // Both finish calls run whichever gesture started the request, so neither the
                    // refresh nor the load-more spinner is left running.
                    layout.smartRefreshLayout.finishRefresh()
                    layout.smartRefreshLayout.finishLoadMore()
                }
                .failure { if (page_ > 1 && page == page_) page = page_ - 1; layout.smartRefreshLayout.finishRefresh(); layout.smartRefreshLayout.finishLoadMore() }
                .error { code: Int, msg: String -> if (page_ > 1 && page == page_) page = page_ - 1; layout.smartRefreshLayout.finishRefresh();layout.smartRefreshLayout.finishLoadMore() }
                .build()
                .get()
    }

    private fun initRecyclerView() {
        myUploadAdapter = MyUploadAdapterInside(context)
        layout.dataRc.setHasFixedSize(true)
        // Three columns; vertical scrolling is turned off, so the grid never scrolls on its own.
        val mGridLayoutManager: GridLayoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Passing uploadList itself, not a copy, lets later clears and appends show up after
        // notifyDataSetChanged.
        myUploadAdapter!!.setNewData(uploadList)
        // Spacing values are converted from dp to pixels, and the decoration is given the column
        // count of 3.
        layout.dataRc.addItemDecoration(MarginDecoration(DipPx.dip2px(context, 10F), DipPx.dip2px(context, 2F), 3))
        layout.dataRc.layoutManager = mGridLayoutManager
        layout.dataRc.adapter = myUploadAdapter
        myUploadAdapter!!.bindToRecyclerView(layout.dataRc)
        myUploadAdapter!!.setEmptyView(R.layout.empty_view_cloud)
        myUploadAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img -> {
                    // Tapping an image opens a full view of the photo's first file path.
                    supportDelegate.start(ImageDelegate.newInstance(uploadList[position].files[0].path) as ISupportFragment)
                }
            }
        }
    }

    companion object {
        /**
         * Matches the gallery request in the "cloudClass" observer with its result in
         * onActivityResult.
         */
        const val REQUEST_CODE = 1024
    }
}
