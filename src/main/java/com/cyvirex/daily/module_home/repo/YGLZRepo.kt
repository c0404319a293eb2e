package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.network.compatible.APIExpandCallBack
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.task.ygzf.YgzfTokenTask
import com.core.utils.JsonUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Requests of the sunny-politics tab.
 */
class YGLZRepo : BaseDataRepository() {

    /**
     * Swaps the account token for the sunny-politics access token (YgzfTokenTask). Emits once; a
     * failed request ends the flow with ApiException.
     */
    fun getToken(tokenSso: String?): Flow<YGLZTokenData?> = callbackFlow {
        val call = YgzfTokenTask(object : APIExpandCallBack<String>() {
            override fun onSuccess(data: String?) {
                trySend(JsonUtils.parseObject(data, YGLZTokenData::class.java))
                close()
            }

            override fun onError(error: String?, errorCode: Int) {
                close(ApiException(errorCode, error ?: ""))
            }

            override fun onCancel() {
                close()
            }
        }).exe(tokenSso)
        awaitClose { call?.cancel() }
    }
}
