/*
 * Shows read-history articles with one NewsTextImageHistoryHolder per item, from an internal list.
 * The constructor and setData copy the given data into that list, setItems swaps in the caller's
 * own list, and getItems exposes the live list. When selection mode is turned on, every check is
 * cleared and each holder shows its check box on the next bind. Item clicks go to an optional
 * OnItemClickListener with the bound position.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_usercenter.ui.holder.NewsTextImageHistoryHolder;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryLocalListAdapter extends RecyclerView.Adapter
{
	private boolean inSelectionMode;
	private List<ArticleBean> items = new ArrayList<>();
	private OnItemClickListener listener;

	public HistoryLocalListAdapter(List<ArticleBean> data)
	{
		if (data != null)
		{
			items.addAll(data);
		}
	}

	public void appendItems(List<ArticleBean> list)
	{
		// The range is inserted starting at the old count, so only the new rows are bound.
		int count = getItemCount();
		items.addAll(list);
		notifyItemRangeInserted(count, list.size());
	}

	@Override
	public int getItemViewType(int position)
	{
		// Row 0 is always normal. Any later row is TYPE_TIME only when its timeline equals the
		// previous row's non-empty timeline. For example, timelines A, A, B give types 2, 1, 2.
		// onCreateViewHolder ignores the type, so both kinds use the same holder.
		final int TYPE_NORMAL = 2;
		final int TYPE_TIME = 1;
		if (position == 0)
		{
			return TYPE_NORMAL;
		}
		ArticleBean prev = getItem(position - 1);
		ArticleBean cur = getItem(position);
		String time1 = prev.getTimeline();
		String time2 = cur.getTimeline();
		return (TextUtils.isEmpty(time1) || !time1.equals(time2)) ? TYPE_NORMAL : TYPE_TIME;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
	{
		ArticleBean bean = getItem(position);
		if (holder instanceof NewsTextImageHistoryHolder)
		{
			NewsTextImageHistoryHolder h = (NewsTextImageHistoryHolder) holder;
			// The selection flag must be set before setData, so the holder binds with the current
			// mode.
			h.setShowHistoryCheck(inSelectionMode);
			h.setData(bean);
		}
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (listener != null)
				{
					// Reports the position captured when the row was bound.
					listener.onItemClick(holder.itemView, position);
				}
			}
		});
	}

	public void onReset()
	{
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		createInflater(parent);
		return new NewsTextImageHistoryHolder(parent);
	}

	public ArticleBean getItem(int position)
	{
		// Throws for an out-of-range position; findItem returns null past the end instead.
		return items.get(position);
	}

	public ArticleBean findItem(int position)
	{
		// Only the upper bound is checked, so a negative position still throws.
		return position < items.size() ? items.get(position) : null;
	}

	public boolean isSelectionMode()
	{
		return inSelectionMode;
	}

	public void setSelectionMode(boolean selectionMode)
	{
		inSelectionMode = selectionMode;
		// Entering selection mode unchecks every item, so selection starts empty. Leaving it keeps
		// the checks as they are. Both cases rebind all rows.
		if (inSelectionMode)
		{
			for (ArticleBean bean : getItems())
			{
				bean.setCheck(false);
			}
		}
		notifyDataSetChanged();
	}

	public void setItems(List<ArticleBean> data)
	{
		// Keeps the caller's list as it is, so later changes to it show up here.
		items = data;
		notifyDataSetChanged();
	}

	public void setData(List<ArticleBean> data)
	{
		// A null list leaves the items unchanged. This method does not notify the adapter, so the
		// caller must do it.
		if (null != data)
		{
			items.clear();
			items.addAll(data);
		}
	}

	private LayoutInflater createInflater(ViewGroup parent)
	{
		return LayoutInflater.from(parent.getContext());
	}

	public void setOnItemClickListener(OnItemClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public List<ArticleBean> getItems()
	{
		return items;
	}
}
