/*
 * Runs a form screen for writing and publishing a message. Users give a title, detail, type,
 * visibility options, a searched location and a city/district place, and can attach pictures and
 * videos. Picked media go into separate picture and video lists, and each file starts uploading
 * through the view model at once. Upload callbacks find the matching item and record its id, URL
 * and state. The shared `entities` list, which the grid adapter also holds, is rebuilt from those
 * lists. `submit` checks the fields in a fixed order, joins the ids of uploaded media, and hands
 * everything to the view model, whose publish result either re-enables the button or ends the
 * screen.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.core.lib_common.bean.usercenter.Entity
import com.core.lib_common.bean.yglz.YGLZCityData
import com.core.lib_common.bean.yglz.YGLZUploadImgResp
import com.core.lib_common.bean.yglz.YGLZUploadVideoResp
import com.core.lib_common.bean.yglz.YglzUploadEntity
import com.core.lib_common.media.MediaEntity
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.vertical.VFullscreenActivity
import com.core.utils.ToastUtils
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgBinding
import com.cyvirex.daily.module_home.ui.adapter.YglzUploadImageAdapter
import com.cyvirex.daily.module_home.ui.fragment.yglz.YglzBottomSelectFragment
import com.cyvirex.daily.module_home.ui.widget.YglzLocationSelectDialog
import com.cyvirex.daily.module_home.viewmodel.ImageUploadCallback
import com.cyvirex.daily.module_home.viewmodel.VideoUploadCallback
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.widget.TopBarHolder
import com.cyvirex.daily.module_usercenter.ui.widget.SingleWheelDialog
import com.zjrb.core.permission.Permission
import com.zjrb.core.permission.PermissionCallback
import com.zjrb.core.permission.PermissionManager
import com.zjrb.core.utils.UIUtils

class YglzLeaveMsgActivity: BaseUIActivity<ActivityYglzMsgBinding, YGLZViewModel>(), YglzUploadImageAdapter.OnImageActionListener {
    companion object{
        /**
         * Once removals bring the grid below this size, the add tile is put back.
         */
        const val MAX_IMAGE_COUNT = 5
        /**
         * Upper bound on title length that `submit` checks; the lower bound of 10 is written
         * inline there.
         */
        const val TITLE_MAX_LENGTH = 25
        const val DETAIL_MAX_LENGTH = 500
        /**
         * Request codes separate the picker and preview results that come back in
         * `onActivityResult`.
         */
        const val REQUEST_PIC = 100
        const val REQUEST_VIDEO = 101
        const val REQUEST_PREVIEW = 111
        /**
         * Sent through `LocalBroadcastManager` after a successful publish, so only receivers in
         * this app process get it.
         */
        const val ACTION_SUBMIT_SUCCESS = "BROADCAST_SUBMIT_SUCCESS"
    }

    /**
     * Address returned by the location search screen; `submit` requires it to be non-empty and
     * passes it with `!!`.
     */
    var location:String? = null
    /**
     * Text built as "city-district" from the region dialog; `submit` only checks that it is
     * non-empty, and uses the region codes of the two fields below.
     */
    var eventPlace:String? = null
    var selectCity: YGLZCityData? = null
    var selectDistrict: YGLZCityData? = null
    private lateinit var mImageAdapter: YglzUploadImageAdapter
    /**
     * List that backs the adapter: videos first, then pictures, then the add tile if it is
     * present. `setupRecyclerView` gives the adapter this instance, so later code must change it
     * in place and never assign it again.
     */
    private var entities: MutableList<Entity> = mutableListOf()
    /**
     * Newest first, because new items go in at index 0. These lists are never cleared on a new
     * pick, so picks build up across calls.
     */
    private val picEntities:MutableList<YglzUploadEntity> = mutableListOf()
    private val videoEntities:MutableList<YglzUploadEntity> = mutableListOf()
    /**
     * Placeholder entry drawn as the add tile. It is matched by identity when removed or checked
     * with `contains`.
     */
    private var addEntity=Entity().apply {  }
    /**
     * Holds the label picked in the type dialog, and `submit` maps it to a numeric type code. The
     * empty string means nothing has been picked yet.
     */
    var msgType=""

    override fun ActivityYglzMsgBinding.initViews() {
        tvConfirm.setOnClickListener {
            submit()
        }

        msgType.setOnClickListener {
            showTypeDialog()
        }

        msgLocation.setOnClickListener{
            showLocationDialog()
        }

        publicMsg.setOnClickListener{
            showVisibilityDialog(publicMsgText)
        }
        publicPhone.setOnClickListener{
            showVisibilityDialog(publicPhoneText)
        }

        tvContract.setOnClickListener {
            Nav.with(this@YglzLeaveMsgActivity).to("https://help.daily.example/agreement/complaint_yglz.html")
        }

        userPressTitle.addTextChangedListener(TitleTextWatcher())

        userPressDetail.addTextChangedListener(DetailTextWatcher(this))

        userPressLocation.setOnClickListener {
            startActivityForResult(Intent(this@YglzLeaveMsgActivity, YglzLocationSearchActivity::class.java), YglzLocationSearchActivity.REQUEST_CODE)
        }

        // Asks for location permissions as the views are set up. Every callback is empty, so the
        // form works the same whatever the user answers.
        PermissionManager.getInstance().request(this@YglzLeaveMsgActivity, object : PermissionCallback {
            override fun onGranted(isAlreadyDef: Boolean) {
            }

            override fun onDenied(neverAskPerms: MutableList<String>) {
            }

            override fun onElse(deniedPerms: MutableList<String>, neverAskPerms: MutableList<String>) {
            }
        }, Permission.LOCATION_COARSE,Permission.LOCATION_FINE)

        // Must run before any media result comes in, because `onActivityResult` and the upload
        // callbacks use `mImageAdapter`, which is `lateinit`.
        setupRecyclerView()
    }

    override fun onCreateTopBar(view: ViewGroup?): View? {
        val topBar = TopBarHolder(view, this, "\u6211\u8981\u7559\u8a00")
        return topBar.view
    }

    override fun isShowTopBar(): Boolean = true

    override fun loadData() {
        // Only String results are acted on; any other value, and null, is ignored.
        viewModel.publishResult().observe(this, Observer { result ->
            result?.let {
                if(result is String){
                    binding.showPublishResult(result)
                }
            }
        })

        // Upload results come back through these callbacks, not LiveData, and `onDestroy` sets
        // them to null again.
        viewModel.setImageUploadCallback(object : ImageUploadCallback{
            override fun onResult(data: YGLZUploadImgResp?) {
                data?.let {
                    updatePicUploadResult(data)
                }
            }
        })

        viewModel.setVideoUploadCallback(object : VideoUploadCallback{
            override fun onResult(data: YGLZUploadVideoResp?) {
                data?.let {
                   updateVideoUploadResult(data)
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK && data != null){
            when(requestCode){
                REQUEST_PIC, REQUEST_VIDEO->{
                    val result = data.getParcelableArrayListExtra<MediaEntity>("key_data")
                    // The whole list is rebuilt from the lists that persist. Example: with two
                    // earlier pictures and one new video, the list becomes [video, pic, pic, add],
                    // which has size 4.
                    entities.clear()
                    result!!.forEach {
                        // `addMediaEntity` skips paths already in the list of the same kind, so
                        // picking the same file again neither duplicates it nor uploads it twice.
                        addMediaEntity(requestCode == REQUEST_PIC,it)
                    }

                    entities.addAll(videoEntities)
                    entities.addAll(picEntities)
                    entities.add(addEntity)
                    // At six entries the media already fill five tiles, so the add tile is dropped
                    // and nothing more can be added. If more than five media have built up, the
                    // add tile is dropped the same way.
                    if(entities.size >= 6) entities.remove(addEntity)
                    mImageAdapter.notifyDataSetChanged()
                }

                YglzLocationSearchActivity.REQUEST_CODE -> {
                    location = data.getStringExtra("intent_address")
                    // `location` is assigned even when the result is empty. The label only changes
                    // for a non-empty address, but `submit` then rejects the empty value.
                    if(!location.isNullOrEmpty()) binding.userPressLocation.text = location
                }
            }
        }
    }

    override fun pickMedia() {
        PermissionManager.getInstance().request(this, object : PermissionCallback {
            override fun onGranted(isAlreadyDef: Boolean) {
                val bundle = Bundle()
                val exists:ArrayList<String> = arrayListOf()
                // A size above 1 means at least one media tile is shown next to the add tile. Only
                // then are the current paths collected for the selector.
                if(entities.size > 1){
                    for (entity in entities) {
                        if(entity is YglzUploadEntity){
                            exists.add(entity.path)
                        }
                    }
                }
                val fragment = YglzBottomSelectFragment()
                // The bundle is passed to the callback empty, together with the existing paths and
                // the fragment.
                fragment.showDialog(this@YglzLeaveMsgActivity, BottomSelectCallback(this@YglzLeaveMsgActivity, bundle, exists, fragment))
            }

            override fun onDenied(neverAskPerms: MutableList<String>) {
                // Called when storage permission is denied, so the user can grant it from the
                // settings screen.
                PermissionManager.showPermissionSetting(this@YglzLeaveMsgActivity.activity)
            }

            override fun onElse(deniedPerms: MutableList<String>?, neverAskPerms: MutableList<String>?) {
            }
        }, Permission.STORAGE_READE)
    }

    /**
     * 更新上传结果
     */
    private fun updatePicUploadResult(resp: YGLZUploadImgResp) {
        // Matches on `tempPath` when one is set, otherwise on `path`, against the path the
        // response reports. Only the first match is updated.
        for (it in entities) {
            if(it is YglzUploadEntity){
                val path = if(it.tempPath.isNullOrEmpty()) it.path else it.tempPath
                if(path.equals(resp.filePath)){
                    it.id = resp.imageId
                    it.imageUrl = resp.image
                    // State 1 is set when the upload starts in `addMediaEntity`. It becomes 2 on
                    // success or -1 on failure.
                    it.state = if(resp.isSuccess) 2 else -1
                    break
                }
            }
        }
        mImageAdapter.notifyDataSetChanged()
    }

    private fun updateVideoUploadResult(resp: YGLZUploadVideoResp){
        for (it in entities) {
            if(it is YglzUploadEntity){
                // Videos are matched on `path` alone, unlike pictures.
                if(it.path.equals(resp.filePath)){
                    it.id = resp.videoId
                    it.imageUrl = resp.video
                    it.state = if(resp.isSuccess) 2 else -1
                    break
                }
            }
        }
        mImageAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        val entity = entities[position]
        if(entity is YglzUploadEntity){
            // A video opens full screen by its local path, with an empty title.
            if(entity.isVideo) VFullscreenActivity.startActivity(this, "", entity.path)
            else{
                val list = mutableListOf<String>()
                var currentIdx = 0
                for (i in picEntities.indices) {
                    // The index of the clicked picture within `picEntities` is what the preview
                    // opens at. If no path matches, it stays at 0.
                    if(entity.path == picEntities[i].path) currentIdx = i
                    list.add(picEntities[i].path)
                }
                val bundle = Bundle()
                bundle.putStringArrayList("values", ArrayList(list))
                bundle.putInt("position", currentIdx)
                Nav.with(this).setExtras(bundle).toPath("/native/image/preview", REQUEST_PREVIEW)
            }
        }
    }

    override fun onItemRemove(position: Int) {
        val entity = entities[position]
        // The entity is removed by value from both kind lists, since only one of them holds it,
        // and then by position from the shared list.
        picEntities.remove(entity)
        videoEntities.remove(entity)
        entities.removeAt(position)
        // Example: five media fill the grid with no add tile. Removing one gives size 4, which is
        // below 5, so the add tile is appended and the size returns to 5.
        if (entities.size < MAX_IMAGE_COUNT){
            if(!entities.contains(addEntity)) entities.add(addEntity)
        }
        mImageAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the view model no longer refers to this destroyed activity through upload
        // callbacks.
        viewModel.setImageUploadCallback(null)
        viewModel.setVideoUploadCallback(null)
    }

    /**
     * 发布状态显示
     */
    private fun ActivityYglzMsgBinding.showPublishResult(result: String) {
        // "error" puts the button back to its idle, enabled state so the user can retry. Any other
        // string counts as success.
        if (result.equals("error")) {
            tvConfirm.setCompoundDrawables(null, null, null, null)
            tvConfirm.text = "\u53d1\u5e03"
            tvConfirm.isEnabled = true
        } else {
            val drawable = resources.getDrawable(R.mipmap.ic_yglz_published)
            // `setCompoundDrawables` draws nothing without bounds, so they are set from the
            // drawable's own size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvConfirm.compoundDrawablePadding = UIUtils.dip2px(4f)
            tvConfirm.setCompoundDrawables(drawable, null, null, null)
            tvConfirm.text = "发布成功"

            // Tells other screens in the app that a message was published, then closes this one.
            LocalBroadcastManager.getInstance(this@YglzLeaveMsgActivity).sendBroadcast(Intent(ACTION_SUBMIT_SUCCESS))
            finish()
        }
    }

    /**
     * 选择地点
     */
    private fun showLocationDialog(){
        val dialog = YglzLocationSelectDialog()
        var bundle  = Bundle().apply {
            // The current choices are passed in so the dialog can start from them.
            putSerializable("selectCity", selectCity)
            putSerializable("selectDistrict", selectDistrict)
        }
        dialog.setOnSelectListener { first, second ->
            selectCity = first
            selectDistrict = second
            // Example: regions named A and B give the text "A-B". Both regions are kept for their
            // codes at submit time.
            eventPlace = "${first?.regionName}-${second?.regionName}"
            binding.msgPositionText.text = eventPlace
        }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "yglzLocationSelect")
    }

    /**
     * 可见性选择
     */
    private fun showVisibilityDialog(textView: TextView){

        val bundle = Bundle()
        bundle.putStringArrayList("WHEEL_DATA_LIST", arrayListOf<String>("公开","不公开"))
        // The current label is passed as the value the wheel starts on.
        bundle.putString("WHEEL_SELECT_DATA", textView.text.toString())


        val dialog = SingleWheelDialog()
        dialog.arguments = bundle
        dialog.setOnWheelSelectListener(WheelSelectCallback(textView))
        dialog.show(supportFragmentManager)
    }

    /**
     * 留言类型选择
     */
    private fun showTypeDialog() {
        val bundle = Bundle()
        bundle.putStringArrayList(
            "WHEEL_DATA_LIST",
            arrayListOf<String>("投诉", "咨询", "建议", "求助","感谢信")
        )
        // The current type, which is empty until one is picked, is passed as the wheel's starting
        // value.
        bundle.putString("WHEEL_SELECT_DATA", msgType)

        val dialog = SingleWheelDialog()
        dialog.arguments = bundle
        dialog.setOnWheelSelectListener(object : SingleWheelDialog.OnWheelSelectListener {
            override fun onSelect(nextSelect: String, type: Int) {
                msgType = nextSelect
                binding.msgTypeText.text = msgType
            }

            override fun onCancel() {

            }

        })
        dialog.show(supportFragmentManager)
    }


    /**
     * 提交留言
     */
    private fun submit() {
        // The checks run in order: title, content, type, location, place, terms checkbox. The
        // first one that fails shows a toast and stops the submit.
        val title = binding.userPressTitle.text.toString()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("\u8bf7\u586b\u5199\u6807\u9898")

            return
        } else if (title.length < 10) {
            ToastUtils.showToast("\u6807\u9898\u957f\u5ea6\u81f3\u5c1110\u4e2a\u5b57")

            return
        } else if (title.length > TITLE_MAX_LENGTH) {
            ToastUtils.showToast("\u6807\u9898\u6807\u9898\u957f\u5ea6\u4e0d\u8d85\u8fc725\u4e2a\u5b57")

            return
        }
        val content = binding.userPressDetail.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("\u8bf7\u586b\u5199\u7559\u8a00\u5185\u5bb9")

            return
        }
        if (TextUtils.isEmpty(msgType)) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u7559\u8a00\u7c7b\u578b")

            return
        }

        if(TextUtils.isEmpty(location)){
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u5b9a\u4f4d\u5730\u70b9")

            return
        }
        if (TextUtils.isEmpty(eventPlace)) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u4e8b\u53d1\u5730\u70b9")

            return
        }

        if(!binding.checkbox.isChecked){
            ToastUtils.showToast("\u8bf7\u9605\u8bfb\u5e76\u52fe\u9009\u6295\u8bc9\u6761\u6b3e")
            return
        }

        // Each visibility flag is true only when its label exactly equals one fixed string.
        val publicMsg: Boolean =
            binding.publicMsgText.text.toString() == "\u516c\u5f00"
        val publicPhone: Boolean =
            binding.publicPhoneText.text.toString() == "\u516c\u5f00"
        // The compared labels map to 1001, 1002, 1003 and 1045. Any other value of `msgType` keeps
        // 1004.
        var type = 1004
        if (msgType == "\u6295\u8bc9") {
            type = 1001
        } else if (msgType == "\u54a8\u8be2") {
            type = 1002
        } else if (msgType == "\u5efa\u8bae") {
            type = 1003
        }else if (msgType == "\u611f\u8c22\u4fe1") {
            type = 1045
        }

        var imageIds = ""
        // Only finished uploads with a non-empty id count. Example: ids "a" and "b" plus one item
        // still uploading give "a,b". With only the add tile present, the result is an empty
        // string.
        if(entities.size > 1){
            val ids = mutableListOf<String>()
            entities.forEach {
                if(it is YglzUploadEntity && it.id != null && it.id.length > 0) ids.add(it.id)}
            imageIds = ids.joinToString(",")
        }

        binding.tvConfirm.text = "\u53d1\u5e03\u4e2d"
        // Disabling the button blocks double submits until `showPublishResult` runs.
        binding.tvConfirm.isEnabled = false
        val drawable = resources.getDrawable(R.mipmap.ic_yglz_publishing)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvConfirm.compoundDrawablePadding = UIUtils.dip2px(4f)
        binding.tvConfirm.setCompoundDrawables(drawable, null, null, null)
        viewModel.submitMessage(
        type,
        title,
        content,
        publicMsg,
        publicPhone,
        selectCity!!.regionCode,
        selectDistrict!!.regionCode,
        location!!,
            imageIds)
    }

    /**
     * 添加图片
     */
    private fun addMediaEntity(isPics:Boolean, data: MediaEntity?){
        data?.let {
            val path = data.path
            // Duplicates are checked only within the list of the same kind.
            if(!containsPath(path, isPics)){
                val entity = YglzUploadEntity().apply {
                    this.path = data.path
                    this.isVideo = !isPics
                    this.state = 1
                }
                if(isPics) picEntities.add(0, entity) else videoEntities.add(0,entity)
                // Pictures upload as the entity object, videos by path alone. That matches how the
                // two result handlers look items up.
                if(isPics) viewModel.uploadImage(entity) else viewModel.uploadVideo(data.path)
            }
        }
    }

    /**
     * 初始化recycleview
     */
    private fun setupRecyclerView() {
        // Resets both the list and the add tile before the adapter captures the list. Both must be
        // set before `onActivityResult` or `onItemRemove` use them.
        entities = mutableListOf()
        addEntity = Entity().apply {  }
        entities.add(addEntity)
        mImageAdapter = YglzUploadImageAdapter(entities, this)
        binding.recycleview.adapter = mImageAdapter
        binding.recycleview.layoutManager = ImageGridLayoutManager(activity)
    }

    /**
     * 是否已存在指定地址的项目
     */
    private fun containsPath(path:String, isPics:Boolean):Boolean{
        // Chooses which list to search by kind; the other list is never checked.
        val list = if(isPics) picEntities else videoEntities
        for (it in list) {
            if(it is YglzUploadEntity && TextUtils.equals(path, it.path)) return true
        }
        return false
    }


}
