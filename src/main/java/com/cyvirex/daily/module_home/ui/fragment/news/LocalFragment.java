/*
 * Loads a list of local areas from the network, caches it, and shows each area as a ViewPager2
 * page with TabLayout titles, then scrolls to the page matching the cached current city. Loading
 * starts from onResume, from onHiddenChanged when shown, or from reloadCities. The cityTabsReady
 * flag limits this to once per view until onDestroyView or reloadCities clears it. A login-change
 * callback re-requests the list three seconds after each change, using timers held in a disposable
 * that onDestroyView disposes. Touch handling on the dispatch layout blocks pager swipes during
 * mostly vertical drags, and a dwell-time analytics event is started and sent around visibility
 * changes.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.core.lib_common.bean.articlelist.ChannelFloatWindowBean;
import com.core.lib_common.bean.bizcore.DataAreaList;
import com.core.lib_common.callback.LoginChangeCallback;
import com.core.lib_common.db.CityCache;
import com.core.lib_common.db.bean.CityBean;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.articlelist.CityListTask;
import com.core.lib_common.utils.WidgetUtils;
import com.core.network.api.ApiCall;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.databinding.ModuleLocalFragmentLocalBinding;
import com.cyvirex.daily.module_home.ui.adapter.LocalCityPagerAdapter;
import com.cyvirex.module_detail.ui.widget.DispatchTouchFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 本地
 */
public class LocalFragment extends AbsFloatWindowFragment {

    /**
     * Set in onViewCreated; the request callbacks and showCities dereference it, so loading must
     * not start before the view exists.
     */
    private ModuleLocalFragmentLocalBinding binding;
    /**
     * Null until the first showCities; notifyRefresh returns early while it is null, and
     * requestCityList only binds a loading placeholder over the pager then.
     */
    private LocalCityPagerAdapter cityAdapter;
    /**
     * Kept so the previous mediator is detached before a new one is attached when cities are shown
     * again.
     */
    private TabLayoutMediator tabMediator;

    /**
     * With null data the channel keys are simply absent from the arguments; show_audio is set
     * either way.
     */
    public static Fragment newInstance(NavData data) {
        Fragment fragment = new LocalFragment();
        Bundle bundle = new Bundle();
        if (null != data) {
            bundle.putString("channel_id", data.getNav_parameter());
            bundle.putString("channel_name", data.getName());
            bundle.putString("channel_type", data.getNav_type());
        }
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page to select after loading; it keeps its previous value (initially 0) when no area name
     * matches the cached city.
     */
    private int cityIndex = 0;
    private CompositeDisposable loadDisposable;
    private LoginChangeCallback loginCallback;
    /**
     * Changed only by onHiddenChanged; endAnalytics sends only while this is true.
     */
    private boolean visibleToUser = false;
    /**
     * The pending city request; it is nulled on success and on error so that a later request is
     * allowed.
     */
    @Nullable
    private ApiCall cityCall;
    //是否初始化城市数据
    private boolean cityTabsReady = false;

    /**
     * Each time it runs past the guard it creates a fresh disposable container, starts a request,
     * and replaces any earlier login callback after calling that callback's onDestroyView.
     */
    private void registerLoginCallback() {
        if (cityTabsReady) {
            return;
        }
        loadDisposable = new CompositeDisposable();
        requestCityList(false);
        if (loginCallback != null) {
            loginCallback.onDestroyView();
        }
        loginCallback = new LoginChangeCallback(getActivity(), new LoginChangeCallback.Callback() {
            @Override
            public void onChange() {
                // Example: a login change at t=0 fires requestCityList(true) at t=3000 ms on the
                // main thread, unless onDestroyView disposes the timer first.
                loadDisposable.add(Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        requestCityList(true);
                    }
                }));
            }
        });
    }

    private void requestCityList(boolean handCall) {
        // Skips the request while the previous one has run and was not cancelled, i.e. is still in
        // flight, because cityCall is nulled when it finishes.
        if (null != cityCall && cityCall.isExecuted() && !cityCall.isCanceled()) {
            return;
        }
        cityCall = new CityListTask(new APIExpandCallBack<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList data) {
                // The tab strip becomes visible on any successful response, even one whose body is
                // null.
                binding.tab.setVisibility(View.VISIBLE);
                if (data != null) {
                    CityCache.get().saveNetCities(data.getAreas());
                    // Caches the areas before showing them, so CityCache holds the server list
                    // even if adapter setup later fails.
                    showCities(data.getAreas());
                }
                cityCall = null;
            }

            @Override
            public void onError(String msg, int code) {
                cityCall = null;
            }
        }).setTag(this).bindLoadViewHolder(cityAdapter == null ? replaceLoad(binding.viewPager) : null).exe();

    }

    /**
     * Each call builds a new adapter, so every page is recreated. If setup throws
     * IllegalStateException, it is printed, cityTabsReady stays false, and the index search and
     * scroll still run.
     */
    public void showCities(List<CityBean> areas) {
        if (areas == null) {
            return;
        }
        try {
            //适配器 viewpager2Adapter
            cityAdapter = new LocalCityPagerAdapter(this);
            cityAdapter.setData(areas);
            binding.viewPager.setAdapter(cityAdapter);
            if (tabMediator != null) tabMediator.detach();
            tabMediator = new TabLayoutMediator(binding.tab, binding.viewPager, this::setTabTitle);
            tabMediator.attach();
            cityTabsReady = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        WidgetUtils.clearTabLayoutLongPress(binding.tab);
        String city = CityCache.get().getCurrentCity();
        // Linear match by name. Example: areas [A, B, C] with cached city B gives cityIndex 1;
        // with no match the old index is reused.
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getName().equals(city)) {
                cityIndex = i;
                break;
            }
        }
        // Posted so the pager selects the page after it has processed the newly set adapter; the
        // second argument requests a smooth scroll.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                binding.viewPager.setCurrentItem(cityIndex, true);
            }
        });
    }

    /**
     * Writes each CityBean's list position into its sort number and returns those beans in a new
     * list. Non-CityBean or null entries are skipped, yet they still consume an index. Example:
     * three beans get 0, 1, 2.
     */
    public List<CityBean> assignSortNumbers(List<CityBean> adapterData) {
        List<CityBean> realData = new ArrayList<>(Math.max(adapterData.size() - 1, 0));
        for (int i = 0; i < adapterData.size(); i++) {
            Object obj = adapterData.get(i);
            if (obj instanceof CityBean) {
                CityBean nav = (CityBean) obj;
                nav.setSort_number(i);
                realData.add(nav);
            }
        }
        return realData;
    }

    /**
     * Clears the guard so the next call requests the list again and installs a new login callback.
     */
    public void reloadCities() {
        cityTabsReady = false;
        registerLoginCallback();
    }

    /**
     * Start point of the current gesture, recorded on ACTION_DOWN and compared on each move.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;
    Analytics analytics;

    /**
     * Clears the event after sending, so onPause followed by hiding sends it only once.
     */
    public void endAnalytics() {
        if (analytics != null && visibleToUser) {
            analytics.send();
            analytics = null;
        }
    }

    /**
     * Does nothing while selectedCity is null; otherwise it builds a dwell-time event tagged with
     * that city's channel id and name.
     */
    public void startAnalytics() {
        if (selectedCity != null) {
            analytics = Analytics.create(getContext(), "APS0031", "本地页面", true)
                    .setEventDetail("频道停留时长")
                    .setChannelId(selectedCity.getNav_parameter())
                    .setChannelName(selectedCity.getName())
                    .setObjectType(ObjectType.C90)
                    .setObjectName(selectedCity.getName())
                    .build();
        }
    }


    @Override
    public void notifyRefresh() {
        // Before any cities are shown there is no page to refresh.
        if (binding.viewPager == null || cityAdapter == null) {
            return;
        }
        int currentPosition = binding.viewPager.getCurrentItem();
        Fragment fragment = cityAdapter.getFragment(currentPosition);
        // Only pages that are NewsFragment instances can refresh; other page types are ignored.
        if (fragment instanceof NewsFragment) {
            ((NewsFragment) fragment).refreshAndScrollTop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_local_fragment_local, container, false);
    }

    @Override
    public void onDestroyView() {
        // Resetting the flag makes the next onResume or show request the cities again for the new
        // view.
        super.onDestroyView();
        cityTabsReady = false;
        // Disposes pending login-delay timers so they cannot call requestCityList after the view
        // is gone.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (loginCallback != null) {
            loginCallback.onDestroyView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Analytics below is toggled only when a city is selected, but loading starts whenever the
        // fragment is shown.
        visibleToUser = !hidden;
        if (!hidden) {
            registerLoginCallback();
        }
        if (selectedCity == null) {
            return;
        }

        if (hidden) {
            endAnalytics();
        } else {
            startAnalytics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the dwell event when leaving, but only if the fragment is also marked visible.
        endAnalytics();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLoginCallback();
    }

    @Override
    public void showFloatWindow(String anchorId, ChannelFloatWindowBean floatWindow) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ModuleLocalFragmentLocalBinding.bind(view);
        //设置viewpager2的预加载
        binding.viewPager.setOffscreenPageLimit(1);
        // 竖向滑动时禁止viewpager2横向滑动
        binding.dispatchView.setDispatchTouchInterface(new DispatchTouchFrameLayout.TouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getY();
                        touchDownX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        float x = event.getX();
                        float xEvent = Math.abs(x - touchDownX);
                        float yEvent = Math.abs(y - touchDownY);
                        // Example: down at (100,100) and move to (110,140) gives dx 10 < dy 40, so
                        // swiping is disabled. It stays off until UP or CANCEL, even if the drag
                        // later turns horizontal.
                        if (xEvent < yEvent) {
                            binding.viewPager.setUserInputEnabled(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Resets the start point and restores swiping for the next gesture.
                        touchDownX = 0;
                        touchDownY = 0;
                        binding.viewPager.setUserInputEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * TabLayoutMediator calls this for each page position and takes the title from the adapter's
     * area at that position.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(cityAdapter.getCity(position).getName());
    }

    /**
     * Public and read by the analytics methods; while it is null, analytics is neither started nor
     * sent.
     */
    public CityBean selectedCity;

    public CityBean getSelectedCity() {
        return selectedCity;
    }
}
