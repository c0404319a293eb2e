/*
 * Wraps three backend calls in cold flows that run on ioDispatcher, creating the Api from
 * retrofitManager each time a flow is collected. The two init calls unwrap a BaseResponse
 * envelope: they fold statusCode into code, pass failing codes to showToast and throw
 * ApiException, then emit the payload. saveCSS passes the raw download body through without any
 * checks.
 */
package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.HeaderRightHotIcon
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseResponse
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import java.io.IOException

class MainRepo : BaseDataRepository() {

    suspend fun initHotRecommend(): Flow<HeaderRightHotIcon?> {
        return flow {
            val api = retrofitManager.create(Api::class.java)
            val data: BaseResponse<HeaderRightHotIcon>
            try {
                data = api.initHotRecommend()
                // A nonzero statusCode overrides code and message overrides msg; for example, code
                // 200 with statusCode 401 is handled as 401.
                if (data.statusCode != 0){
                    data.code = data.statusCode
                    data.msg = data.message
                }
                // Both 0 and 200 count as success; any other unlisted code, such as 418, takes the
                // else branch, shows toast 1000 and throws with msg or an empty string.
                if (data.code != 0 && data.code != 200) {
                    when(data.code){
                        401 -> showToast(openToast, 401)
                        408 -> showToast(openToast, 408)
                        500 -> showToast(openToast, 500)
                        503 -> showToast(openToast, 503)
                        403 -> showToast(openToast, 403)
                        404 -> showToast(openToast, 404)
                        else -> showToast(openToast, 1000)
                    }
                    throw ApiException(data.code, data.msg ?: "")
                }
            }catch (e : IOException){
                showToast(openToast, 1002)
                throw ApiException(1002, ErrorMapper().getErrorString(1002))
            }
            // The payload can be null here, which the nullable flow type allows.
            emit(data?.data)
        }.flowOn(ioDispatcher)
    }
    /**
     * Same envelope normalisation and error mapping as initHotRecommend, applied to the init
     * endpoint.
     */
    suspend fun initResource(): Flow<ResourceBiz> {
        return flow {
            val api = retrofitManager.create(Api::class.java)
            val data: BaseResponse<ResourceBiz>
            try {
                data = api.init()
                if (data.statusCode != 0){
                    data.code = data.statusCode
                    data.msg = data.message
                }
                if (data.code != 0 && data.code != 200) {
                    when(data.code){
                        401 -> showToast(openToast, 401)
                        408 -> showToast(openToast, 408)
                        500 -> showToast(openToast, 500)
                        503 -> showToast(openToast, 503)
                        403 -> showToast(openToast, 403)
                        404 -> showToast(openToast, 404)
                        else -> showToast(openToast, 1000)
                    }
                    throw ApiException(data.code, data.msg ?: "")
                }
            }catch (e : IOException){
                showToast(openToast, 1002)
                throw ApiException(1002, ErrorMapper().getErrorString(1002))
            }
            emit(data.data)
        }.flowOn(ioDispatcher)
    }

    /**
     * Has no envelope or error mapping, so any failure reaches the collector as thrown.
     */
    suspend fun saveCSS(url : String?): Flow<ResponseBody>{
        return flow {
            val api = retrofitManager.create(Api::class.java)
            emit(api.downloadFile(url))
        }.flowOn(ioDispatcher)
    }
}
