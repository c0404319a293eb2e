/*
 * Shows one day of browsing history, with a date header, left and right arrows that step one day
 * at a time, and a calendar popup for picking a date. setPresenter injects the presenter, and
 * onActivityCreated subscribes it with the current time. The presenter calls back onHistoryLoaded
 * with a map of items per day, keyed by CalendarFragment.formatDateKey, and calls showHistoryData
 * to fill the list. The shared calendar field holds the selected day. The arrows and the popup
 * move it, then refreshDate serves that day from dateCache when it is cached, or asks the
 * presenter to load again.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.adapter.ArticleAdapter;
import com.cyvirex.daily.module_usercenter.ui.adapter.HistoryAdapter;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.HistoryContract;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.HistoryResponse;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.CalendarContract;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.CalendarFragment;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.HistoryCalendar;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;
import com.zjrb.core.ui.divider.ListSpaceDivider;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class HistoryFragment extends Fragment implements HistoryContract.View2, HistoryCalendar.OnDateSelectListener {

    @BindView(R2.id.history_data_container)
    ViewGroup mDataContainer;
    @BindView(R2.id.history_date)
    TextView mDateView;
    @BindView(R2.id.history_tip_view)
    protected TextView mHistoryTipView;
    @BindView(R2.id.history_recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.history_right)
    View mRightArrow;

    /**
     * Must be set through setPresenter before onActivityCreated; otherwise the subscribe call
     * there throws NullPointerException.
     */
    protected HistoryContract.Presenter presenter;
    protected BaseRecyclerAdapter adapter;


    /**
     * The day currently on display. It starts at the current moment, is changed in place by the
     * arrows and the popup, and is handed to HistoryCalendar so the popup opens on that day.
     */
    protected Calendar calendar = Calendar.getInstance();
    /**
     * Only onHistoryLoaded assigns this, and only with a non-empty map. Until then it is null, so
     * every day change goes back to the presenter.
     */
    protected HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> dateCache;
    private HistoryCalendar calendarDialog;
    /**
     * Prints month and day only, with no year and no leading zeros.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");

    /**
     * Callers move calendar before calling this, so the date argument and calendar agree. The
     * header is redrawn from calendar, not from the argument.
     */
    private void refreshDate(Date date) {
        //加载数据 更新ui
        loadDataForDate(date);

        //更新日历数据
        updateDateDisplay(calendar);
    }

    /**
     * 日期改变时 加载数据
     */
    private void loadDataForDate(Date date) {
        // Empties the container, detaches the recycler from its current parent and adds it back,
        // so the container holds only the list. Android refuses to add a view that still has a
        // parent.
        mDataContainer.removeAllViews();
        ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        if (parent != null) {
            parent.removeView(mRecyclerView);
        }
        mDataContainer.addView(mRecyclerView);
        //检查缓存
        String date_of_ymd = CalendarFragment.formatDateKey(date);
        // A cached key whose list is empty still counts as a hit here and is shown as it is.
        // onHistoryLoaded, by contrast, loads again in that case.
        if (dateCache != null && dateCache.size() > 0 && dateCache.containsKey(date_of_ymd)) {
            //有缓存 直接更新 ui
            List<HistoryResponse.DataBean.LocalListBean> localList = dateCache.get(date_of_ymd);
            presenter.showLocalList(localList);
            return;
        }

        // A new holder over the recycler and its container is handed to the presenter for this
        // request.
        LoadViewHolder holder = new LoadViewHolder(mRecyclerView, mDataContainer);
        //访问数据 更新UI
        presenter.loadHistory(holder);
    }

    /**
     * 更新顶部日历显示
     */
    private void updateDateDisplay(Calendar calendar) {

        mDateView.setText(dateFormat.format(calendar.getTime()));

        // today includes the current time, so calendar.after(today) compares exact moments.
        // Stepping to tomorrow hides the right arrow, and stepping back one day before today shows
        // it again.
        Calendar today = Calendar.getInstance();

        //如果是今天 不显示向右的箭头图标
        if (CalendarFragment.isSameDay(today.getTime(), calendar.getTime()) || calendar.after(today)) {
            mRightArrow.setVisibility(View.GONE);
        } else {
            mRightArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从Model层回调到这里
     */
    @Override
    public void onHistoryLoaded(HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> dateCache) {

        //保存缓存用户切换日期时 不用重复访问网络
        if (dateCache != null && dateCache.size() > 0) {
            this.dateCache = dateCache;
            Set<String> dateList = dateCache.keySet();
            //将数据日期的set传入
            CalendarFragment.setDataDates(dateList);
            String currentDate = CalendarFragment.formatDateKey(calendar.getTime());
            if (dateCache.containsKey(currentDate)) {
                //有数据 直接更新界面
                List<HistoryResponse.DataBean.LocalListBean> localList = dateCache.get(currentDate);
                if (localList != null && localList.size() > 0) {
                    presenter.showLocalList(localList);
                    return;
                }
                //无数据 也需要访问网络兜底
            }
        }
        // Reached when the map is null or empty, when it has no entry for the current day, or when
        // that day's list is null or empty.
        LoadViewHolder holder = new LoadViewHolder(mRecyclerView, mDataContainer);
        presenter.loadHistory(holder);
    }

    /**
     * 日历回调
     */
    @Override
    public void onDateSelected(CalendarContract.SelectedDate selectedDate) {
        // Writes the header before dismissing the popup, then moves calendar to the chosen date.
        // refreshDate then rewrites the header and sets the right arrow's visibility.
        mDateView.setText(dateFormat.format(selectedDate.date));
        if (calendarDialog != null) {
            calendarDialog.dismiss();
        }
        calendar.setTime(selectedDate.date);
        refreshDate(selectedDate.date);
    }

    /**
     * Presenter  回调 更新UI
     */
    @Override
    public void showHistoryData(HistoryResponse.DataBean data) {
        // A non-empty local_list shows the day's history with a count tip and analytics on each
        // click. Otherwise article_list is shown with a fallback tip, and its clicks only
        // navigate. Each call replaces the adapter with a new one.
        if (data.local_list != null && data.local_list.size() > 0) {
            adapter = new HistoryAdapter(data.local_list);
            mHistoryTipView.setText("阅读" + data.local_list.size() + "篇文章");

            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Reads from the data object captured by this listener, so each position
                    // indexes the same local_list that built the adapter.
                    Nav.with(getContext()).to(data.local_list.get(position).url);
                    new Analytics.AnalyticsBuilder(getContext(), "200007", "AppContentClick", false)
                            .eventDetail("“浏览记录”→点击新闻列表")
                            .pageType("浏览记录页")
                            .objectName(data.local_list.get(position).title)
                            .newsTitle(data.local_list.get(position).title)
                            .objectUrl(data.local_list.get(position).url)
                            .objectType(ObjectType.C01)
                            .linkUrl(data.local_list.get(position).url)
                            .build()
                            .send();

                }
            });

        } else {
            adapter = new ArticleAdapter(data.article_list);
            mHistoryTipView.setText("暂无浏览记录看看热门新闻吧!");
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Nav.with(getContext()).to(data.article_list.get(position).getUrl());
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts loading for the current calendar time in milliseconds. The presenter must already
        // have been set through setPresenter.
        presenter.subscribe(calendar.getTimeInMillis());
    }


    @OnClick({R2.id.history_date_container})
    public void onCalendarClick(View v) {
        //判断calendar dialog是否正在显示
        if (calendarDialog != null && calendarDialog.isShowing()) return;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The popup's top edge is placed at the tapped view's bottom edge in screen coordinates.
        // For example, a view whose top is at y 200 with height 48 gives windowY 248, and the same
        // value is passed to HistoryCalendar.
        int windowY = location[1] + v.getHeight();

        // The popup is shown only when the host is an AppCompatActivity; with any other host the
        // tap does nothing.
        if (getActivity() instanceof AppCompatActivity) {
            calendarDialog = new HistoryCalendar((AppCompatActivity) getActivity(), this, calendar, windowY);
            calendarDialog.showAtLocation(getView(), Gravity.TOP, location[0], windowY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        String dateString = dateFormat.format(calendar.getTime());
        mDateView.setText(dateString);
        //默认不显示箭头図标
        mRightArrow.setVisibility(View.GONE);

        mRecyclerView.addItemDecoration(new ListSpaceDivider(0.5d, R.color._dddddd_343434, true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setPresenter(HistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @OnClick({R2.id.history_left})
    public void onLeftClick() {
        // Calendar.add carries over into the month and year, so one day back from the first of a
        // month lands on the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        refreshDate(calendar.getTime());
    }

    @OnClick({R2.id.history_right})
    public void onRightClick() {
        calendar.add(Calendar.DATE, 1);
        refreshDate(calendar.getTime());
    }

}
