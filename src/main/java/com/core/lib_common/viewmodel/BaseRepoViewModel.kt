/*
 * Holds a repository that each subclass supplies through getRepo during construction.
 */
package com.core.lib_common.viewmodel

import com.core.lib_common.network.retrofit.BaseDataRepository

abstract class BaseRepoViewModel<T : BaseDataRepository> : BaseViewModel() {
    protected var mRepo: T = getRepo()

    abstract fun getRepo(): T
}
