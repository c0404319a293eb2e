/*
 * Lets the user search places by typing and shows the results in a paged list with pull-to-refresh
 * and load-more. Tapping a result returns "name(address)" under EXTRA_ADDRESS as the activity's OK
 * result and closes the screen. Typing and pull-to-refresh set viewModel.page to 0 before
 * searching, and load-more increments it. Results arrive through the LiveData observed in
 * loadData. showSearchResults reads viewModel.page when a response arrives to decide whether to
 * replace or append, so the page must be set before search is called.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.core.lib_common.bean.AmapPoisData
import com.core.lib_common.bean.AmapSearchResp
import com.core.lib_common.callback.RecycleViewClickCallback
import com.core.base.multitype.MultiTypeAdapter
import com.cyvirex.daily.module_home.databinding.ActivityYglzLocationSearchBinding
import com.cyvirex.daily.module_home.ui.adapter.holder.AmapSearchHolder
import com.cyvirex.daily.module_home.viewmodel.LocationSearchViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity

/**
 * 高德POI搜索
 */
class YglzLocationSearchActivity :
    BaseUIActivity<ActivityYglzLocationSearchBinding, LocationSearchViewModel>() {
    lateinit var adapter: MultiTypeAdapter
    override fun ActivityYglzLocationSearchBinding.initViews() {
        ivTopBarBack.setOnClickListener({ view: View? -> finish() })
        tvTopBarTitle.setOnClickListener({ view: View? -> finish() })
        adapter = MultiTypeAdapter()
        // Every click on a result row goes through this callback, whatever viewId is reported.
        adapter!!.register(AmapPoisData::class.java, AmapSearchHolder(object: RecycleViewClickCallback{
            override fun onClick(viewId: Int, pos: Int) {
                val data = adapter!!.items[pos] as AmapPoisData
                val intent = Intent()
                // Example: name "Park" and address "Main St" give "Park(Main St)".
                intent.putExtra(EXTRA_ADDRESS, data.name + "(" + data.address + ")")
                setResult(RESULT_OK, intent)
                finish()}
            }))
        rvResult.adapter = adapter
        refreshLayout.setOnRefreshListener{
            viewModel.page = 0
            viewModel.search(binding.searchPlace.text.toString())
        }
        refreshLayout.setOnLoadMoreListener({
            // Searches the next page for the current text, and the result is appended by
            // showSearchResults.
            viewModel.page++
            viewModel.search(binding.searchPlace.text.toString())
        })
        searchPlace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field triggers no search, so the previous results stay visible.
                if (s.toString().length > 0) {
                    viewModel.page = 0
                    viewModel.search(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun loadData() {
        // Null emissions are ignored. Non-null values are cast to AmapSearchResp.
        viewModel.liveData.observe(this, Observer { o: Any? ->
            o?.let { showSearchResults(it as AmapSearchResp) } })
    }

    private fun showSearchResults(resp: AmapSearchResp?) {
        // Both are stopped because either a refresh or a load-more may have started this search.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // A response without pois leaves the list unchanged.
        resp?.pois?.let {
            // Page 0 replaces the list. Any other page appends to the existing items.
            if (viewModel.page == 0) {
                adapter!!.items = it.toMutableList()
            } else {
                val items = adapter!!.items
                items.addAll(it.toMutableList())
                adapter!!.setItems(items)
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    companion object {
        const val REQUEST_CODE = 3501
        const val EXTRA_ADDRESS = "intent_address"
    }
}
