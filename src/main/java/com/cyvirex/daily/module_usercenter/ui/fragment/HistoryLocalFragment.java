/*
 * Lists the browsing history stored on the device and offers an edit mode for deleting selected
 * entries or all of them. onCreateView binds the views, registers with EventBus and calls
 * loadHistory. loadHistory reads every NewsHistoryBean row through NewsHistoryDaoHelper, converts
 * each to an ArticleBean and passes the list to showList. In edit mode, the adapter's checked
 * items drive both the selection count, which is recounted on each ViewHistorySelObj event, and
 * the ids deleted after the user confirms. After any deletion, loadHistory rebuilds the list.
 * onDestroyView unregisters from EventBus, drops the adapter and unbinds the views.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.usercenter.DataCollectList;
import com.core.lib_common.db.bean.NewsHistoryBean;
import com.core.lib_common.db.dao.NewsHistoryDaoHelper;
import com.core.lib_common.obj.ViewHistorySelObj;
import com.core.lib_common.ui.widget.dialog.ConfirmDialog;
import com.core.utils.DateUtils;
import com.core.utils.ToastUtils;
import com.core.utils.network.APIManager;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.adapter.HistoryLocalListAdapter;
import com.zjrb.core.ui.divider.ListSpaceDivider;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryLocalFragment extends Fragment implements OnItemClickListener {
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.no_replay_comment)
    View no_replay_comment;
    @BindView(R2.id.view_history_bottom_lay)
    View view_history_bottom_lay;
    @BindView(R2.id.right_edit)
    TextView rightEdit;
    @BindView(R2.id.right_finish)
    TextView rightFinish;
    @BindView(R2.id.view_history_del_all)
    TextView view_history_del_all;
    @BindView(R2.id.view_history_del_sel)
    TextView view_history_del_sel;

    @BindView(R2.id.history_recyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * Null between onDestroyView and the next onCreateView. The click and event handlers use it
     * without a null check.
     */
    HistoryLocalListAdapter adapter;

    private Unbinder unbinder;

    /**
     * Each dialog is built on its first use and shown again on later taps.
     */
    ConfirmDialog deleteAllDialog;
    ConfirmDialog deleteSelDialog;

    private void showList(List<ArticleBean> articleBeans) {
        // An empty list shows the empty-state view, but the list still gets an adapter, so later
        // loads only need to swap its data.
        if(articleBeans.size() <1) {
            no_replay_comment.setVisibility(View.VISIBLE);
        }else {
            no_replay_comment.setVisibility(View.GONE);
        }
        // The adapter is created on the first load of each view, and later loads only swap its data.
        // Because onCreateView always loads, adapter is set before any click or selection event.
        if (adapter == null) {
            adapter = new HistoryLocalListAdapter(articleBeans);
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setData(articleBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R2.id.iv_top_bar_back,R2.id.right_edit,R2.id.right_finish,R2.id.view_history_del_all,R2.id.view_history_del_sel})
    public void onClick(View view){
        // One handler serves all five bound ids and branches on the clicked view's id.
        int i = view.getId();
        if(i == R.id.iv_top_bar_back){
            requireActivity().finish();
        }else if(i == R.id.right_edit){
            rightEdit.setVisibility(View.GONE);
            rightFinish.setVisibility(View.VISIBLE);
            adapter.setSelectionMode(true);
            view_history_bottom_lay.setVisibility(View.VISIBLE);
            // Entering edit mode resets the delete-selected label to a count of zero through the
            // del_sel string.
            view_history_del_sel.setText(getString(R.string.del_sel, 0));
        }else if(i == R.id.right_finish){
            rightEdit.setVisibility(View.VISIBLE);
            rightFinish.setVisibility(View.GONE);
            adapter.setSelectionMode(false);
            view_history_bottom_lay.setVisibility(View.GONE);
        }else if(i == R.id.view_history_del_all){
            // Delete-all is refused with a toast when the list is empty, before any dialog is
            // created.
            if(adapter.getItems().size() < 1){
                ToastUtils.showToast("没有要删除的记录~");
                return;
            }
            // A dialog from an earlier tap is reused; its listener already deletes all rows and
            // reloads the list.
            if(deleteAllDialog != null){
                deleteAllDialog.show();
                return;
            }
            deleteAllDialog = new ConfirmDialog(getContext())
                    .setTitle("确定删除所有历史记录吗？")
                    .setCancelText("取消").setOkText("删除");
            deleteAllDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onOK() {
                    NewsHistoryDaoHelper.get().deleteAll();
                    loadHistory();
                }

                @Override
                public void onCancel() {

                }
            });
            deleteAllDialog.show();
        }else if(i == R.id.view_history_del_sel){
            // Ids are collected here only to reject an empty selection; the dialog collects them
            // again when the user confirms.
            Long[] ids = getSelectedIds();
            if(ids.length < 1){
                ToastUtils.showToast("请选择要删除的记录~");
                return;
            }
            if(deleteSelDialog == null){
                deleteSelDialog = new ConfirmDialog(getContext())
                        .setTitle("确定删除选择的历史记录吗？")
                        .setCancelText("取消").setOkText("删除");
                deleteSelDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onOK() {
                        // the dialog is reused, so take the current selection
                        NewsHistoryDaoHelper.get().deleteByKeyInTx(getSelectedIds());
                        loadHistory();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            deleteSelDialog.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_local, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Balanced by the unregister call in onDestroyView. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);

        mRecyclerView.addItemDecoration(new ListSpaceDivider(0.5d, R.color._dddddd_343434, true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ivIcon.setImageResource(R.mipmap.zjnews_mine_no_collection_icon);
        tvContent.setText("还没有浏览历史\n去看新闻吧~");

        loadHistory();

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        adapter = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Walks the adapter's items in order and parses each checked item's id string back to a Long.
     * loadHistory builds those strings from the row id, so row 42 becomes "42" and parses back to
     * 42.
     */
    public Long[] getSelectedIds(){
        List<Long> ids = new ArrayList<>();
        List<ArticleBean> items = adapter.getItems();
        for(ArticleBean item : items){
            if(item.isCheck()){
                ids.add(Long.parseLong(item.getId()));
            }
        }

        return ids.toArray(new Long[0]);

    }


    public void loadHistory(){
        // Loads every row in the order the DAO returns it, and rebuilds the whole list on each
        // call.
        List<NewsHistoryBean> newsHistoryBeans = NewsHistoryDaoHelper.get().loadAll();
        DataCollectList serverList = new DataCollectList();
        List<ArticleBean> list = new ArrayList<>();
       for(NewsHistoryBean historyBean : newsHistoryBeans){
           ArticleBean articleBean = new ArticleBean();
           articleBean.setList_title(historyBean.getTitle());
           // Every item gets the same page URL, built from APIManager.getWebPointUrl. The entry's
           // own link is kept in web_link.
           articleBean.setUrl(APIManager.getWebPointUrl() + "/news.html");
           articleBean.setWeb_link(historyBean.getLink());
           // The save date becomes the publish date text: a four-digit year, month and day,
           // separated by hyphens.
           String dateStr = DateUtils.INSTANCE.getDateFormatString(historyBean.getSaveDate(), "yyyy-MM-dd");
           articleBean.setPublishDate(dateStr);
           articleBean.setId(historyBean.getId()  + "");
           // Each item gets a one-element picture list holding the stored image.
           List<String > pics = new ArrayList<>();
           pics.add(historyBean.getImg());
           articleBean.setList_pics(pics);
           list.add(articleBean);
       }
       serverList.setCollection_list(list);
       showList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionChanged(ViewHistorySelObj obj){
        int selNum = 0;
        List<ArticleBean> items = adapter.getItems();
        for(ArticleBean item : items){
            if(item.isCheck()){
                selNum ++;
            }
        }
        view_history_del_sel.setText(getString(R.string.del_sel, selNum));

    }


    @Override
    public void onItemClick(View itemView, int position) {
        // Looks up the item at the adapter position and hands it, with this fragment, to
        // ArticleNavigator.
        ArticleNavigator.navigate(this, adapter.findItem(position));
    }
}
