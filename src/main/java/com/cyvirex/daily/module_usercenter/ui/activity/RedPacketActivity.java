/*
 * Shows the logged-in user's red packet list with a header and a footer, and lets the user claim a
 * packet. onResume for a logged-in user, a RELOAD_ACTION local broadcast, and some claim outcomes
 * all call loadRedPackets, and a non-null result goes to renderRedPackets. The first render builds
 * the adapter, header, footer and empty page; later renders only rebind the header and replace the
 * list data. A claim starts from onActivityResult (request code 211 with a "red_packet_id") or
 * from any caller of receiveRedPacket. Scrolling past 70dp changes the custom toolbar's background
 * and back icon.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.RedPacketListBean;
import com.core.lib_common.bean.usercenter.RedPacketReceviedBean;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.task.usercenter.RedPacketListTask;
import com.core.lib_common.task.usercenter.RedPacketReceievedTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.network.callback.ApiCallback;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.databinding.ActivityRedPacketBinding;
import com.cyvirex.daily.module_usercenter.ui.adapter.RedPacketListAdapter;
import com.cyvirex.daily.module_usercenter.ui.widget.RedPacketFooter;
import com.cyvirex.daily.module_usercenter.ui.widget.RedPacketHeader;
import com.cyvirex.daily.module_usercenter.ui.widget.RedPacketTipDialog;
import com.zjrb.core.recycleView.BasePageHolder;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.ToastUtils;

public class RedPacketActivity extends DailyActivity implements View.OnClickListener {
    public static final String RELOAD_ACTION = "reload_redpacket_list";

    private ActivityRedPacketBinding binding;
    /**
     * Running sum of vertical scroll deltas; nothing in this class resets it when the data
     * reloads.
     */
    private int scrollOffset;
    /**
     * Converted to pixels once, when the activity instance is created.
     */
    private int headerThreshold = AppContextHolder.dp2px(70);
    private RedPacketListAdapter adapter;
    private RedPacketHeader header;

    private BroadcastReceiver reloadReceiver;
    /**
     * False until the first loadRedPackets call. It picks the full loading view for the first
     * request and a shortest duration of 1000 ms for every later one.
     */
    private boolean hasLoaded = false;

    private void renderRedPackets(RedPacketListBean bean) {
        if (adapter == null) {
            // The adapter is built once, so the header, footer and empty page are added only on
            // the first render.
            adapter = new RedPacketListAdapter(bean.getRed_packet_list());
            adapter.setEmptyView(new EmptyPageHolder(
                    binding.rvRedPacket,
                    EmptyPageHolder.Builder.create().content("当前暂无福利任务，敬请期待…").resId(R.mipmap.icon_redpacket_empty)).getItemView()
            );
            header = new RedPacketHeader(binding.rvRedPacket);
            header.bindData(bean);
            adapter.addHeaderView(header.getItemView());
            BasePageHolder recommendFooter = new RedPacketFooter(binding.rvRedPacket);
            final ImageView footerImage = (ImageView) recommendFooter.findViewById(R.id.iv_footer);
            // The footer image's top margin depends on the list size: 120dp for one packet, 20dp
            // for two, and the layout's own margin for zero or three or more. Only the first
            // render sets it, so later changes in size leave it as it is.
            if (bean.getRed_packet_list() != null) {
                if (bean.getRed_packet_list().size() == 1) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerImage.getLayoutParams();
                    params.topMargin = AppContextHolder.dp2px(120);
                } else if (bean.getRed_packet_list().size() == 2) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerImage.getLayoutParams();
                    params.topMargin = AppContextHolder.dp2px(20);
                }
            }
            adapter.addFooterView(recommendFooter.getItemView());
            binding.rvRedPacket.setAdapter(adapter);
        } else {
            // Rebinds the existing header instead of adding a new one, so the header count stays
            // at one.
            if (header != null) {
                header.bindData(bean);
            }
            adapter.setData(bean.getRed_packet_list());
            adapter.notifyDataSetChanged();
        }
    }

    private void loadRedPackets() {
        RedPacketListTask task = new RedPacketListTask(new ApiCallback<RedPacketListBean>() {
            @Override
            public void onSuccess(RedPacketListBean data) {
                if (data != null) {
                    renderRedPackets(data);
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
            }

            @Override
            public void onCancel() {
            }
        });

        // The first request shows its loading state in llRedPacket. Later reloads keep the list on
        // screen and only set a minimum duration.
        if (!hasLoaded) {
            task.bindLoadViewHolder(new LoadViewHolder(binding.llRedPacket, null));
        } else {
            task.setShortestMs(1000);
        }
        task.setTag(this);
        task.exe();
        // Set right after the request starts, whatever its outcome, so a failed first load still
        // makes later loads use the shorter path.
        hasLoaded = true;
    }

    private void initView() {
        binding.rvRedPacket.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRedPacket.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down and negative when scrolling up. With a 140px
                // threshold, scrolls of 80 and 70 sum to 150 and the toolbar turns white;
                // scrolling back 20 gives 130 and it turns transparent again.
                scrollOffset += dy;

                // Both colour and icon are set on every scroll event, not only when the threshold
                // is crossed.
                if (scrollOffset >= headerThreshold) {
                    binding.clToolbar.setBackgroundColor(Color.WHITE);
                    binding.ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back));
                } else {
                    binding.clToolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_w));
                }
            }
        });
        binding.ivBack.setOnClickListener(this);
    }

    public void receiveRedPacket(String redPacketId) {
        RedPacketReceievedTask receievedTask = new RedPacketReceievedTask(new ApiCallback<RedPacketReceviedBean>() {
            @Override
            public void onSuccess(RedPacketReceviedBean data) {
                if (data != null) {
                    // Only a response that carries a red packet opens the tip dialog; a null
                    // packet means no dialog and no reload.
                    if (data.getRed_packet() != null) {
                        RedPacketTipDialog tipDialog = new RedPacketTipDialog();
                        Bundle bundle = new Bundle();
                        // The flag is false on this claim path, and the packet's url is passed as
                        // the dialog's argument.
                        bundle.putBoolean(RedPacketTipDialog.KEY_FLAG, false);
                        bundle.putString(RedPacketTipDialog.KEY_URL, data.getRed_packet().getUrl());
                        tipDialog.setArguments(bundle);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(tipDialog, RedPacketTipDialog.class.getCanonicalName());
                        // The callback is set before the commit, so it is already attached when
                        // the dialog is shown; closing the dialog reloads the list.
                        tipDialog.setCallback(new RedPacketTipDialog.Callback() {
                            @Override
                            public void onFinish() {
                                loadRedPackets();
                            }
                        });
                        // commitAllowingStateLoss lets the dialog be added even if the response
                        // arrives after the activity state has been saved.
                        transaction.commitAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // An error shows the server message and reloads, so the list matches the server
                // again.
                ToastUtils.showToast(AppContextHolder.getContext(), errMsg);
                loadRedPackets();
            }

            @Override
            public void onCancel() {
            }
        });
        receievedTask.exe(redPacketId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 211 that carry a non-empty "red_packet_id" start a claim;
        // all other results are ignored.
        if (requestCode == 211) {
            if (data != null && data.getExtras() != null) {
                String redpacketId = data.getExtras().getString("red_packet_id");
                if (!TextUtils.isEmpty(redpacketId)) {
                    receiveRedPacket(redpacketId);
                }
            }
        }
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedPacketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        IntentFilter filterComment = new IntentFilter();
        filterComment.addAction(RELOAD_ACTION);
        reloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadRedPackets();
            }
        };
        // Registered here and unregistered in onDestroy, so broadcasts trigger reloads for the
        // activity's whole life, even while it is in the background.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadReceiver, filterComment);

        // No data is requested here; the first load comes from onResume.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (reloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is requested for a user who is not logged in, so the list stays unrendered.
        if (UserBiz.get().isLoginUser()) {
            loadRedPackets();
        }
    }
}
