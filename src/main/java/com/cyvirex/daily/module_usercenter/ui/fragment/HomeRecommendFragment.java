/*
 * Shows a three-column grid of recommended images on the user-center page, and each image opens
 * its link when tapped. The base class delivers account data to onAccountUpdated. A non-empty
 * personal_recommend_list makes showRecommendList build a fresh adapter over it, while null data
 * or an empty list hides the grid. RecyclerAdapter inflates one item per entry, loads pic_url with
 * Glide, and on tap navigates to the entry's url and sends an analytics event. binding is set only
 * in onCreateView, so account updates must arrive after the view exists.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.databinding.FragmentUserHomeRecommendBinding;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;
import com.zjrb.core.utils.AppContextHolder;

import java.util.List;

public class HomeRecommendFragment extends BaseUserCenterFragment {

    /**
     * Replaced by a new adapter on every non-empty update instead of being refreshed in place.
     */
    private RecyclerAdapter recommendAdapter;
    FragmentUserHomeRecommendBinding binding;

    /**
     * Sets a new 3-span layout manager and adapter on each call. The adapter keeps the reference
     * to data.personal_recommend_list that it is given, so it reads that list directly.
     */
    private void showRecommendList(UserCenterResponse.DataBean data) {
        binding.rvRecommend.setVisibility(View.VISIBLE);
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recommendAdapter = new RecyclerAdapter(getLayoutInflater(), getContext(), data.personal_recommend_list);
        binding.rvRecommend.setAdapter(recommendAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_home_recommend, container, false);
        binding = FragmentUserHomeRecommendBinding.bind(view);
        // Keeps the grid from taking focus.
        binding.rvRecommend.setFocusable(false);
        return view;
    }

    @Override
    protected void onLogout() {

    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean dataBean) {

    }

    @Override
    protected void onAccountUpdated(UserCenterResponse.DataBean dataBean) {
        // Example: null data or 0 items hide the grid; 5 items show one row of 3 and a second row
        // of 2.
        if (dataBean == null || dataBean.personal_recommend_list == null || dataBean.personal_recommend_list.size() == 0) {
            binding.rvRecommend.setVisibility(View.GONE);
        } else {
            showRecommendList(dataBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up the image and its clickable container once for each inflated item, so binding does
     * not search the view tree again.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout holderLayout;

        public RecommendViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.user_home_recommend_image);
            holderLayout = view.findViewById(R.id.user_home_recommend_holder);
        }

        public RelativeLayout getHolderLayout() {
            return holderLayout;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Inner (non-static) class so the click handler can reach the fragment's getActivity().
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<HomeRecommendFragment.RecommendViewHolder> {

        private List<UserCenterResponse.DataBean.PersonalRecommendListBean> recommendList;
        private LayoutInflater inflater;
        private Context context;

        public RecyclerAdapter(LayoutInflater layoutInflater, Context context, List<UserCenterResponse.DataBean.PersonalRecommendListBean> recommendList) {
            this.inflater = layoutInflater;
            this.context = context;
            this.recommendList = recommendList;
        }

        @Override
        public void onBindViewHolder(@NonNull HomeRecommendFragment.RecommendViewHolder holder, int position) {
            UserCenterResponse.DataBean.PersonalRecommendListBean item = recommendList.get(position);
            ImageView imageView = holder.getImageView();
            Glide.with(imageView).load(item.pic_url).into(imageView);

            holder.getHolderLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read again at click time rather than using item, so a position
                    // at or past the end returns without navigating.
                    if (null == recommendList || position >= recommendList.size()) return;
                    Nav.with(getActivity()).to(recommendList.get(position).url);
                    // Logs the tap with the target url attached as the link.
                    Analytics.create(AppContextHolder.getContext(), "110001", "用户中心页", false).linkUrl(recommendList.get(position).url).build().send();
                }
            });
        }

        @NonNull
        @Override
        public HomeRecommendFragment.RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                            int viewType) {
            // Inflates with attachToRoot false so the parent's layout params apply while
            // RecyclerView still adds the view itself.
            View view = inflater.inflate(R.layout.item_user_home_recommend, parent, false);
            return new HomeRecommendFragment.RecommendViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // recommendList is not null-checked here; the fragment builds an adapter only after it
            // has checked that the list is non-empty.
            return recommendList.size();
        }

    }

}
