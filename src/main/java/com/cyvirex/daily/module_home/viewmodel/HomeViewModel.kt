/*
 * Loads the home channel list from a JSON endpoint and publishes it to observers. refresh calls
 * loadNav, which collects the repository flow in viewModelScope. A failure in that flow sets the
 * state layout to ERROR. A successful payload becomes NavData entries that keep the locally held
 * channel selection. The same payload carries app version details and a site id, which are written
 * to SPHelper before the list and the COMPLETE state are posted.
 */
package com.cyvirex.daily.module_home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.db.bean.NavData
import com.core.lib_common.utils.HomeRequestPreLoad
import com.core.lib_common.viewmodel.BaseRepoViewModel
import com.core.utils.SPHelper
import com.core.utils.StateLayoutEnum
import com.core.utils.network.APIManager
import com.google.gson.internal.LinkedTreeMap
import com.cyvirex.daily.module_home.repo.HomeRepo
import com.zjrb.core.utils.ArticleTracker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeViewModel : BaseRepoViewModel<HomeRepo>() {
    val liveData = MutableLiveData<NavListResponse>()
    override fun getRepo(): HomeRepo {
        return HomeRepo()
    }

    private fun loadNav() {
        viewModelScope.launch {
            mRepo.getNavData(APIManager.getJwUrl("hbfzb_Json/index.json"))
                .catch {
                    stateViewLD.postValue(StateLayoutEnum.ERROR)
                }.collect {
                    val data = ArticleTracker.parseObject(it, JSONObject::class.java)
                    val navData: MutableList<NavData> = java.util.ArrayList()
                    if (data.containsKey("listData")) {
                        val listData: JSONArray = data.getJSONArray("listData")
                        val channelsData =
                            HomeRequestPreLoad.getInstance().getCurrentChannelsData()
                        // Each channel's id is its position in listData, so the first entry gets 0
                        // and the second gets 1; the selection matching below depends on that.
                        for (i in listData.indices) {
                            val navData1 = NavData()
                            val o = listData[i] as LinkedTreeMap<*, *>
                            navData1.id = i.toLong()
                            // A string template turns a missing key into the text "null", not into
                            // an empty string.
                            navData1.innerCode = "${o["innerCode"]}"
                            navData1.name = "${o["name"]}"
                            navData1.alias = "${o["alias"]}"
                            navData1.link = "${o["link"]}"
                            // keep the selection state of channels already known locally
                            if (!channelsData.isNullOrEmpty()) {
                                for (j in channelsData.indices) {
                                    val old = channelsData[j]
                                    // Matching uses only the position-based id, so a channel that
                                    // moves to another position takes the selection of whatever
                                    // was stored at that id.
                                    if (navData1.id == old.getId()) {
                                        navData1.selected = (old.getSelected())
                                    }
                                }
                            } else {
                                // With no local channels, every channel starts selected.
                                navData1.selected = true
                            }
                            navData.add(navData1)
                        }
                    }

                    //初始化最新版本包
                    if (data.containsKey("version")) {
                        // A missing or non-numeric versionCode makes the Double cast throw, which
                        // skips the whole version update and only logs the message.
                        try {
                            val versionName = "${data["version"]}"
                            val versionCode = data["versionCode"] as Double
                            val packageURL = "${data["downurl"]}"
                            val versionContext = "${data["updateContent"]}"
                            if (versionName.isNotBlank()) {
                                // 更新SPCore的Resources
                                val resourceBiz = SPHelper.getObject("initialization_resources", ResourceBiz())
                                val latestVersionBean = ResourceBiz.LatestVersionBean()
                                latestVersionBean.version = (versionName)
                                latestVersionBean.version_code = (versionCode.toInt())
                                latestVersionBean.pkg_url = (packageURL)
                                latestVersionBean.remark = (versionContext)
                                resourceBiz.latest_version = (latestVersionBean)
                                SPHelper.put(
                                    "initialization_resources",
                                    resourceBiz
                                )

                                JSON.toJSONString(resourceBiz)
                            }
                        } catch (e: Exception) {
                            e.localizedMessage?.let { Log.e("resourceBiz", it) }
                        }
                    }
                    if (data.containsKey("siteId")) {
                        // The site id is stored as a string under APP_SITE_ID for later reads.
                        SPHelper.putString(
                            "APP_SITE_ID",
                            data.getString("siteId")
                        )
                    }

                    // The result code is always 0; the list is empty when the payload has no
                    // listData.
                    val response: NavListResponse = NavListResponse(0, navData)
                    stateViewLD.postValue(StateLayoutEnum.COMPLETE)
                    liveData.postValue(response)
                    response.toString()
                }
        }
    }

    /**
     * This is the only public entry point to loadNav; each call launches a new collection.
     */
    fun refresh() {
        loadNav()

    }

    val intLiveData = MutableLiveData<Int>()




}
