package com.cyvirex.daily.module_home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.bean.bizcore.ColumnResponse.DataBean.ColumnBean;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.activity.ColumnDetailActivity;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Columns with a subscribe action: a row shows the column's name, article and subscriber counts
 * and its subscribe button; a tap on the row opens the column, on the button goes to the
 * listener.
 */
public class ColumnAdapter extends BaseRecyclerAdapter<ColumnBean> {

    public interface OnColumnClickListener {
        /** action 1 subscribes, anything else unsubscribes; abandon drops a failure silently. */
        void onColumnAction(int columnId, int action, boolean abandon);
    }

    public interface OnSubscribeClickListener {
        void onSubscribeClick(ColumnBean column);
    }

    private final OnSubscribeClickListener listener;

    public ColumnAdapter(List<ColumnBean> data, OnSubscribeClickListener listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder<ColumnBean>(parent, R.layout.module_home_item_column) {
            @Override
            public void bindView() {
                ((TextView) itemView.findViewById(R.id.tv_column_name)).setText(mData.name);
                ((TextView) itemView.findViewById(R.id.tv_column_info)).setText(itemView.getResources()
                        .getString(R.string.channels_column_info, mData.article_count, mData.subscribe_count));
                TextView subscribe = itemView.findViewById(R.id.tv_column_subscribe);
                subscribe.setText(mData.subscribed ? R.string.channels_subscribed : R.string.channels_subscribe);
                subscribe.setOnClickListener(v -> listener.onSubscribeClick(mData));
                itemView.setOnClickListener(v -> ColumnDetailActivity.start(v.getContext(), mData.id));
            }
        };
    }

    /** Tells the other pages (ranks, red ship, subscriptions) the column's new subscribe state. */
    public static void notifySubscribed(Context context, ColumnBean column) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("subscribe_success")
                .putExtra("id", column.id).putExtra("subscribe", column.subscribed));
    }
}
