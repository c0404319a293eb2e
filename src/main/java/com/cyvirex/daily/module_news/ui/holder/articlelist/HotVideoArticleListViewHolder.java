/*
 * Shows a titled block that holds a nested RecyclerView of the bound item's hot video articles.
 * Each bindView creates a new HotVideoArticleListAdapter over that list and registers this holder
 * as its item click listener. A tap in the inner list opens VerticalFullScreenActivity with the
 * adapter's full list and the tapped article.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_player.short_video.vertical.VerticalFullScreenActivity;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.util.List;

public class HotVideoArticleListViewHolder extends BaseRecyclerViewHolder<ArticleBean>  implements OnItemClickListener {


    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.rcv_hotList)
    RecyclerView rcv_hotList;



    HotVideoArticleListAdapter adapter;


    public HotVideoArticleListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_item_hot_video_article_list);

        ButterKnife.bind(this, itemView);
    }



    @Override
    public void bindView() {

        List<ArticleBean> list = mData.getHot_video_article_list();

        // A null or empty list hides the nested view. An adapter is still built over that list and
        // attached below.
        if (list!=null && list.size()!=0){
            rcv_hotList.setVisibility(View.VISIBLE);
        }else{
            rcv_hotList.setVisibility(View.GONE);
        }



        adapter= new HotVideoArticleListAdapter(list);
        rcv_hotList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        tv_title.setText(mData.getList_title());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter is null only before the first bindView. The position comes from the inner
        // list, so it indexes this adapter's data directly.
        if (adapter!=null){
            ArticleBean data=adapter.getData(position);
            List<ArticleBean> datas = adapter.getData();
            VerticalFullScreenActivity.startActivity(view.getContext(),datas,data);
        }

    }

}
