/*
 * Shows a footer row under a paged list whose loading view is visible only while the next page is
 * loading. LoadStateAdapter calls onCreateViewHolder to inflate the footer layout, then calls
 * onBindViewHolder with each new load state.
 */
package com.core.lib_common.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.core.databinding.LayoutPagingFooterBinding

/**
 * 分页加载更多
 * */
class FooterAdapter : LoadStateAdapter<FooterAdapter.FooterViewHolder>() {

    class FooterViewHolder(binding: LayoutPagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var pagingBinding = binding
    }

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // Both NotLoading and Error set GONE, so the loading view then takes no space in the
        // footer.
        holder.pagingBinding.layoutMoreLoading.visibility =
            if (loadState is LoadState.Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutPagingFooterBinding.inflate(inflater, parent, false)
        return FooterViewHolder(binding)
    }
}
