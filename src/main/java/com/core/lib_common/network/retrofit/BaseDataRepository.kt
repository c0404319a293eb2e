package com.core.lib_common.network.retrofit

import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import com.core.utils.toast.ZBToast
import com.zjrb.core.utils.AppContextHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Base of the repositories: the Retrofit services, the IO dispatcher and the error toast.
 */
open class BaseDataRepository {

    val retrofitManager = RetrofitManager

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Whether failures are toasted. */
    var openToast = true

    /**
     * Toasts the text ErrorMapper gives for the code, on the main thread.
     */
    fun showToast(open: Boolean, code: Int) {
        if (!open) return
        val text = ErrorMapper().getErrorString(code)
        AppContextHolder.runOnUiThread { ZBToast.showShort(AppContextHolder.getAppContext(), text) }
    }
}
