/*
 * Base view model exposing a LiveData through which screens receive their state-layout status.
 */
package com.core.lib_common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.core.utils.StateLayoutEnum

abstract class BaseViewModel : ViewModel() {

    /**
     * 状态页面的LiveData
     * */
    val stateViewLD = MutableLiveData<StateLayoutEnum>()


}
