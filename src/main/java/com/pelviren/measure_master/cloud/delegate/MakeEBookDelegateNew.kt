/*
 * Builds a book from uploaded files and submits it to the server, either as a new case or as an
 * edit of an existing one. Files come in three ways: the camera callback, the gallery chooser, and
 * a selection screen that posts an "uploadSelected" array. Gallery picks queue in pathList and
 * upload one at a time, each success posting "uploadBook" to start the next. dataList is the one
 * list shown in the grid and sent as file_ids. In create mode it is saved as JSON under the
 * current user's id plus "Book" after every change, so a draft survives, and that entry is cleared
 * after a successful submit.
 */
package com.pelviren.measure_master.cloud.delegate

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.cloud.adapter.MakeAdapter
import com.pelviren.measure_master.cloud.bean.EBookBean
import com.pelviren.measure_master.cloud.bean.FileOssBean
import com.pelviren.measure_master.cloud.bean.MakeBean
import com.pelviren.measure_master.cloud.bean.UpLoadFileBean
import com.pelviren.measure_master.cloud.util.DipPx
import com.pelviren.measure_master.databinding.DelegateEBookMakeNewBinding
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration
import com.pelviren.measure_master.listener.CallbackManager
import com.pelviren.measure_master.listener.CallbackType
import com.pelviren.measure_master.listener.SimpleGlobalCallback
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.BookAddDialog
import com.pelviren.measure_master.ui.dialog.CreateBookDialogNew
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog
import java.io.File

class MakeEBookDelegateNew() : LatteDelegate() {
    /**
     * Items shown in the grid, newest first, since uploads insert at index 0; type 1 marks files
     * uploaded here and type 3 marks files that came from the selection screen.
     */
    private val dataList: MutableList<FileOssBean> = mutableListOf()
    private var bookAddDialog: BookAddDialog? = null
    private var makeAdapter: MakeAdapter? = null
    /**
     * Queue of picked files still to upload; the head at index 0 is the one in flight and is
     * removed only after its upload succeeds.
     */
    var pathList: MutableList<File> = mutableListOf()
    /**
     * Queue length when a gallery pick finishes, used as the denominator of the progress dialog;
     * -1 until the first pick.
     */
    private var totalSize = -1
    lateinit var  layout: DelegateEBookMakeNewBinding//真正创建view的对象，绑定xml
    private  var uploadLoadingDialog: UploadLoadingDialog? = null


    //布局由DataBinding在onCreateView中生成
    override fun setLayout(): Any {
        return Unit
    }


    /**
     * Only the secondary constructor sets isEdit, and createBook and initRecyclerView then
     * dereference dataDTO with !!, so edit mode expects a non-null dto.
     */
    var dataDTO: EBookBean.DataDTO?=null
    var isEdit=false
    constructor(dto: EBookBean.DataDTO?) : this() {
        dataDTO = dto
        isEdit=true
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // layout must be assigned before onBindView, because the click handler binding and
        // initRecyclerView both read it.
        layout =
            DataBindingUtil.inflate(inflater, R.layout.delegate_e_book_make_new, container, false)
        onBindView(savedInstanceState, layout.root)

        return layout.root
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        layout.click = Clickable()

        initView()
        initRecyclerView()


    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()

        Log.e("AAAA0941", "onSupportInvisible")
    }


    private fun initView() {
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLoadingDialog.create(this)
        }

        // Drives the upload chain: every post uploads the head of pathList, and an empty queue
        // ends the chain by dismissing the dialog. The lambda's totalSize hides the field of the
        // same name.
        LiveEventBus.get("uploadBook", Int::class.java).observe(this) { totalSize ->
            if (pathList.size == 0) {
                uploadLoadingDialog!!.dismiss()
            } else {
                val file: File = pathList[0]
                uploadPhoto(file, totalSize)

            }

        }

        // Receives the Uri from the camera path started by the 114 action in add_img_btn.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO,
            object : SimpleGlobalCallback<Uri>() {
                override fun executeCallback(args: Uri?) {
                    uploadTakePhoto(args)
                }
            })

//LiveEventBus  接收List
        LiveEventBus.get(
            "uploadSelected",
            Array<FileOssBean>::class.java
        ).observe(this) { list ->
            Log.e("AAAA0941", "收到List了+" + list.size)
            // Replaces the earlier selection instead of adding to it: all type 3 items are
            // removed, then the new array goes to the front. For example, [A(1), B(3)] plus
            // received [C, D] gives [C, D, A].
            var list2 = list.toMutableList()

            val ii = dataList.iterator()
            while (ii.hasNext()) {
                if (ii.next().type==3)
                    ii.remove()
            }//删除已经存在的type==3的数据
            dataList.addAll(0, list2)

            val str = JSONArray.toJSONString(dataList)
            Log.e("AAAA0941", "data为：" + str)
            if (!isEdit) {
                SPUtils.getInstance().put(AccountManager.getCurrentUser().id + "Book", str)
            }
            makeAdapter!!.notifyDataSetChanged()

        }

//接收bookName
        LiveEventBus.get("bookName", MakeBean::class.java).observe(this) { makeBean ->
            createBook(makeBean)
        }
        // Re-enables the save button that save() disabled while the create dialog was open.
        LiveEventBus.get("createDismiss", Boolean::class.java).observe(this) { event ->
            layout.save.isEnabled = true
        }


    }



    private fun createBook(makeBean: MakeBean) {
        // Prepending each id builds the list in reverse order with a trailing comma; ids a, b, c
        // give "c,b,a," and the substring drops the last comma to give "c,b,a".
        var ids = ""
        for(i in 0.. dataList.size-1){
            ids = dataList[i].id + "," + ids
        }
        ids = ids.substring(0, ids.length - 1)
        Log.e("hwx","ids为" + ids)

        // The endpoint depends on isEdit; in create mode the id parameter is sent as an empty
        // string.
        RestClient.builder().url(if (isEdit) "/api/account/cloud/edit_case" else "/api/account/cloud/add_case")
            .params("name", makeBean.bookName)
            .params("file_ids", ids)
            .params("id",if(isEdit) dataDTO!!.id else "")
            .filterSuccess { entity ->
                if (isDestory) return@filterSuccess

                if (entity.isSuccessful) {

                    // Tells other screens to reload their book list, clears the saved draft in
                    // create mode, then leaves this screen.
                    LiveEventBus.get("bookRefresh", Boolean::class.java).post(true)
                    if (!isEdit){
                        //将传递的数据删除
                        val strDel = ""
                        SPUtils.getInstance().put(AccountManager.getCurrentUser().id + "Book", strDel)
                    }

                    supportDelegate.pop()


                } else {
                    Log.e("2222", "失败")
                }

            }.failure {
                Log.e("2222", "onFailure")
            }.error { code: Int, msg: String ->
                Log.e("2222", "onError" + msg)
            }?.build()?.post()

    }



    //多图上传


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles results from the chooser that add_img_btn starts with REQUEST_CODE; a
        // cancelled pick or one with no data is ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            // With several images chosen they arrive in clipData; a single choice arrives in
            // data.data.
            if (data.clipData != null) {//如果是多张图片
                Log.e("hwx", "多选模式")
                val count: Int = data.clipData!!.itemCount //选择的多张图片总数
                if (count > 0) {//多选时
                    for (i in 0 until count) {
                        val uri: Uri = data.clipData!!.getItemAt(i).uri
                        //限制单个文件不超过20M
                        if(UriUtils.uri2File(uri).length()>20*1024*1024) {
                            ToastUtils.showShort("所选图片超过20M,请选择小于20M的文件")
                            continue
                        }else {
                            pathList.add(UriUtils.uri2File(uri))


                        }
                    }
                }
            } else if (data.data != null) {//如果单选模式
                Log.e("hwx", "单选模式")
                // 这里是一个单选。

                if(UriUtils.uri2File(data.data).length()>20*1024*1024) {
                    ToastUtils.showShort("所选图片超过20M,请选择小于20M的文件")

                }else {
                    pathList.add(UriUtils.uri2File(data.data))

                }
            }


            // The dialog is shown even if every file was rejected; if pathList is then empty, the
            // posted event makes the observer dismiss it at once.
            uploadLoadingDialog!!.showDialog(context)
            uploadLoadingDialog!!.setProgress(1, pathList.size)
            // The total is fixed here, so progress counts against the queue length at the start of
            // the chain, and progress starts at 1 of that total.
            totalSize = pathList.size
            Log.e("hwx", "totalSize:" + totalSize)

            // Starts the chain; the observer in initView uploads pathList[0].
            LiveEventBus.get("uploadBook", Int::class.java).post(totalSize)
        }
    }



    /**
     * Uploads one queued file. On success it stores the server id and path as a type 1 item,
     * removes the head from pathList, advances progress and posts "uploadBook" again so the next
     * file goes up. On error, failure or an unsuccessful reply the dialog is dismissed and the
     * chain stops, and the file stays at the head of pathList.
     */
    private fun uploadPhoto(file: File,totalSize:Int) {
        uploadLoadingDialog!!.showDialog(context)


        RestClient.builder()
            .url("/api/uploadOssFile")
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
            .filterSuccess { entity ->
                if (entity.isSuccessful) {
                    val upLoadFileBean: UpLoadFileBean =
                        JSONObject.parseObject(entity.obj, UpLoadFileBean::class.java)
                    val fileOssBean = FileOssBean(1)
                    fileOssBean.id = upLoadFileBean.id
                    fileOssBean.path = upLoadFileBean.path
                    fileOssBean.type = 1
                    // Removing the head only after success is what lets the next "uploadBook" post
                    // pick the following file.
                    pathList.removeAt(0)

                    dataList.add(0, fileOssBean)
                    uploadLoadingDialog!!.setProgress(uploadLoadingDialog!!.nowCount+1,totalSize )
                    LiveEventBus.get("uploadBook", Int::class.java).post(totalSize)
                    makeAdapter!!.notifyDataSetChanged()
                    val str = JSONArray.toJSONString(dataList)
                    if(!isEdit) {
                        Log.e("AAAA0941", "data为：" + str)
                        SPUtils.getInstance().put(AccountManager.getCurrentUser().id + "Book", str)
                    }

                } else {
                    Log.i("AAAA0941", "上传原图失败")
                    uploadLoadingDialog!!.dismiss()
                    ToastUtils.showShort("上传失败")
                }
            }
            .build()
            .upload()



    }

    /**
     * Uploads one camera photo outside the pathList queue. Progress is fixed at 1 of 1, and the
     * success branch dismisses the dialog itself instead of posting "uploadBook".
     */
    private fun uploadTakePhoto(uri: Uri?) {
        val file = UriUtils.uri2File(uri)
        file.let {
            uploadLoadingDialog!!.showDialog(context)
            uploadLoadingDialog!!.setProgress(1,1)
            RestClient.builder()
                .url("/api/uploadOssFile")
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
                .filterSuccess { entity ->
                    if (entity.isSuccessful) {
                        Log.i("111", "上传结果：" + entity.obj)
                        val upLoadFileBean: UpLoadFileBean =
                            JSONObject.parseObject(entity.obj, UpLoadFileBean::class.java)
                        val fileOssBean = FileOssBean(1)
                        fileOssBean.id = upLoadFileBean.id
                        fileOssBean.path = upLoadFileBean.path
                        fileOssBean.type = 1

                        dataList.add(0, fileOssBean)

                        makeAdapter!!.notifyDataSetChanged()
                        uploadLoadingDialog!!.dismiss()
                        val str = JSONArray.toJSONString(dataList)
                        if(!isEdit) {
                            Log.e("AAAA0941", "data为：" + str)
                            SPUtils.getInstance().put(AccountManager.getCurrentUser().id + "Book", str)
                        }

                    } else {
                        Log.i("AAAA0941", "上传原图失败")
                        uploadLoadingDialog!!.dismiss()
                        ToastUtils.showShort("上传失败")
                    }
                }
                .build()
                .upload()

        }

    }


    //初始化列表数据
    private fun initRecyclerView() {

        // Create mode restores the draft saved under the user's key. An empty string means no
        // draft, and a parse error is only logged, which leaves the list empty.
        if (!isEdit){
            var data = SPUtils.getInstance().getString(AccountManager.getCurrentUser().id + "Book")
            Log.e("AAAA0941", "data:" + data)
            if (data != null) {
                try {
                    if (data != "") {
                        dataList.addAll(JSONArray.parseArray(data, FileOssBean::class.java))

                    }
                } catch (e: Exception) {
                    Log.e("AAAA", "错误为：" + e.message)
                }


            }
        }else{
            // Edit mode starts from the existing book's files, converting each id to a string to
            // match FileOssBean.
            for(dto in dataDTO!!.files){
                val fileOssBean = FileOssBean(1)
                fileOssBean.id = dto.id.toString()
                fileOssBean.path = dto.path
                fileOssBean.type=dto.type
                dataList.add(fileOssBean)
            }
        }


        makeAdapter = MakeAdapter(requireContext())
        // Three columns, matching the column count given to MarginDecoration.
        val gridLayoutManager = object : GridLayoutManager(context, 3) {}


        makeAdapter!!.setNewData(dataList)
        layout.dataRc.addItemDecoration(
            MarginDecoration(
                DipPx.dip2px(context, 10f),
                DipPx.dip2px(context, 2f),
                3
            )
        )
        layout.dataRc.layoutManager = gridLayoutManager
        layout.dataRc.adapter = makeAdapter
        makeAdapter!!.bindToRecyclerView(layout.dataRc)
        // Shown while dataList has no items.
        makeAdapter!!.setEmptyView(R.layout.empty_view_cloud)
        makeAdapter!!.notifyDataSetChanged()

        //删除条目
        makeAdapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->

            when (view.id) {
                // Removes by adapter position, then saves the shortened list as the draft in
                // create mode.
                R.id.delete -> {
                    dataList.removeAt(i)
                    makeAdapter!!.notifyItemRemoved(i)
                    //保存Data
                    val str = JSONArray.toJSONString(dataList)
                    Log.e("AAAA0941", "data为：" + str)
                    if (!isEdit) {
                        SPUtils.getInstance().put(AccountManager.getCurrentUser().id + "Book", str)
                    }

                }
                else -> {
                }
            }
        }

    }


    //布局中绑定的点击事件
    inner class Clickable {

        fun back() {
            supportDelegate.pop()
        }

        /**
         * Reuses one dialog. Action 114 starts the camera, whose Uri returns through the
         * TAG_TAKE_PHOTO callback. Action 115 opens a multi-select image chooser, whose result
         * returns in onActivityResult.
         */
        fun add_img_btn() {
            if (bookAddDialog == null) {
                bookAddDialog = BookAddDialog.create(this@MakeEBookDelegateNew)
            }
            // The listener is set again on every click, replacing the previous one.
            bookAddDialog!!.setOnActionListener { view ->
                when (view) {
                    114 -> {
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO)
                    }
                    115 -> {
                        val i = Intent(Intent.ACTION_GET_CONTENT)
                        i.type = "image/*"
                        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        startActivityForResult(Intent.createChooser(i, "选择图片"), REQUEST_CODE)
                    }
                    else -> {
                    }
                }
            }
            bookAddDialog!!.showDialog(context)
        }

        /**
         * Passes only the type 3 items to the selection screen; its result comes back through
         * "uploadSelected", which replaces those items.
         */
        fun select_upload() {
            val list: MutableList<FileOssBean> = mutableListOf()
            for (i in 0..dataList.size - 1) {
                if (dataList[i].type == 3)
                    list.add(dataList[i])
            }
            supportDelegate.start(MyUploadDelegateSelectNew(list))

        }

        /**
         * An empty list is refused before the dialog opens. The save button is disabled so it
         * can't open a second dialog, and a "createDismiss" event enables it again; a "bookName"
         * event leads to createBook.
         */
        fun save() {
            if (dataList.size==0){
                ToastUtils.showShort("请先添加数据")
                return
            }
            //进入创建dialog
            val styles = resources.getStringArray(R.array.style)
            val createBookDialogNew = CreateBookDialogNew.create()
            createBookDialogNew.showDialog(requireContext(), styles,isEdit,dataDTO)
            layout.save.isEnabled = false

        }

    }

    companion object {

        /**
         * Matched in onActivityResult to recognise the chooser's result.
         */
        const val REQUEST_CODE = 1024
    }


}
