package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.yglz.YGLZCityData
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.bean.yglz.YGLZUploadImgResp
import com.core.lib_common.bean.yglz.YGLZUploadVideoResp
import com.core.lib_common.bean.yglz.YglzUploadEntity
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.YGLZRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The result of a picture upload (also on failure, isSuccess false). */
interface ImageUploadCallback {
    fun onResult(data: YGLZUploadImgResp?)
}

/** The result of a video upload (also on failure, isSuccess false). */
interface VideoUploadCallback {
    fun onResult(data: YGLZUploadVideoResp?)
}

class YGLZViewModel : BaseRepoViewModel<YGLZRepo>() {

    private val tokenLiveData = MutableLiveData<YGLZTokenData?>()
    private val cityLiveData = MutableLiveData<List<YGLZCityData>?>()
    private val districtLiveData = MutableLiveData<List<YGLZCityData>?>()
    private val msgLiveData = MutableLiveData<List<YGLZMsgData?>?>()
    private val publishLiveData = MutableLiveData<String>()
    private var imageCallback: ImageUploadCallback? = null
    private var videoCallback: VideoUploadCallback? = null
    private var msgJob: Job? = null

    override fun getRepo(): YGLZRepo = YGLZRepo()

    fun getTokenLiveData(): LiveData<YGLZTokenData?> = tokenLiveData

    fun cityListData(): LiveData<List<YGLZCityData>?> = cityLiveData

    fun districtListData(): LiveData<List<YGLZCityData>?> = districtLiveData

    /** The pages of the message search, page by page (each replaces the last value). */
    fun msgListData(): LiveData<List<YGLZMsgData?>?> = msgLiveData

    /** "success" once a message is stored, "error" when it was not. */
    fun publishResult(): LiveData<String> = publishLiveData

    /** The message search request in flight, if any. */
    fun loadJob(): Job? = msgJob

    fun setImageUploadCallback(callback: ImageUploadCallback?) {
        imageCallback = callback
    }

    fun setVideoUploadCallback(callback: VideoUploadCallback?) {
        videoCallback = callback
    }

    /**
     * Fetches a fresh sunny-politics token for the logged-in user; nothing when logged out.
     * Failures are dropped.
     */
    fun loadData() {
        val account = UserBiz.get().account ?: return
        viewModelScope.launch {
            mRepo.getToken(account.token)
                .catch { }
                .collect { tokenLiveData.value = it }
        }
    }

    fun loadCityList() {
        viewModelScope.launch {
            mRepo.cityList().catch { }.collect { cityLiveData.value = it }
        }
    }

    fun loadDistrictList(regionCode: String?) {
        viewModelScope.launch {
            mRepo.districtList(regionCode).catch { }.collect { districtLiveData.value = it }
        }
    }

    /** Uploads the entity's file (tempPath when set); the callback gets the result either way. */
    fun uploadImage(entity: YglzUploadEntity) {
        val path = if (entity.tempPath.isNullOrEmpty()) entity.path else entity.tempPath
        viewModelScope.launch {
            mRepo.uploadImage(path)
                .catch { imageCallback?.onResult(YGLZUploadImgResp().apply { filePath = path }) }
                .collect {
                    imageCallback?.onResult((it ?: YGLZUploadImgResp()).apply { filePath = path; isSuccess = it != null })
                }
        }
    }

    fun uploadVideo(path: String) {
        viewModelScope.launch {
            mRepo.uploadVideo(path)
                .catch { videoCallback?.onResult(YGLZUploadVideoResp().apply { filePath = path }) }
                .collect {
                    videoCallback?.onResult((it ?: YGLZUploadVideoResp()).apply { filePath = path; isSuccess = it != null })
                }
        }
    }

    fun submitMessage(type: Int, title: String, content: String, publicMsg: Boolean, publicPhone: Boolean,
                      cityCode: String?, districtCode: String?, location: String, imageIds: String) {
        val fields = mapOf("type" to type.toString(), "title" to title, "content" to content,
            "publicMsg" to publicMsg.toString(), "publicPhone" to publicPhone.toString(),
            "cityCode" to (cityCode ?: ""), "districtCode" to (districtCode ?: ""), "location" to location,
            "imageIds" to imageIds)
        viewModelScope.launch {
            mRepo.submitMessage(fields)
                .catch { publishLiveData.value = "error" }
                .collect { publishLiveData.value = "success" }
        }
    }

    /** One page of the messages matching the keyword; a failure posts ERROR. */
    fun loadMsgList(page: Int, pageSize: Int, searchKeyword: String) {
        msgJob = viewModelScope.launch {
            mRepo.msgList(page, pageSize, searchKeyword)
                .catch { stateViewLD.value = StateLayoutEnum.ERROR }
                .collect {
                    stateViewLD.value = StateLayoutEnum.COMPLETE
                    msgLiveData.value = it
                }
        }
    }

    /** One message by its id; a failure leaves it unset. */
    fun loadMsg(msgId: String?): LiveData<YGLZMsgData?> = MutableLiveData<YGLZMsgData?>().also { msg ->
        viewModelScope.launch { mRepo.msgDetail(msgId).catch { }.collect { msg.value = it } }
    }
}
