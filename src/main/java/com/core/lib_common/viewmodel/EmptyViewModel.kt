/*
 * Concrete view model that supplies a new BaseDataRepository instance as its repository.
 */
package com.core.lib_common.viewmodel

import com.core.lib_common.network.retrofit.BaseDataRepository

class EmptyViewModel : BaseRepoViewModel<BaseDataRepository>() {
    override fun getRepo(): BaseDataRepository {
        return BaseDataRepository()
    }
}
