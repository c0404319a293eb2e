/*
 * Shows history entries as single-line titles. When an entry has a type, the type text is put
 * before the title and marked with a tag span.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.span.TagSpan;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.HistoryResponse;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;
import com.zjrb.core.utils.StringUtils;

import java.util.List;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryResponse.DataBean.LocalListBean> {

    public HistoryAdapter(List<HistoryResponse.DataBean.LocalListBean> data) {
        super(data);
    }


    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.history_item, group,false);
        return new HistoryViewHolder(view);
    }

    static class HistoryViewHolder extends BaseRecyclerViewHolder<HistoryResponse.DataBean.LocalListBean> {

        @BindView(R2.id.title_name)
        TextView mTitleName;

        public HistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView() {
            // Example: type "AB" and title "XYZ" give the text "ABXYZ", with the tag span over
            // indices 0 to 2, which covers the type only.
            HistoryResponse.DataBean.LocalListBean localListBean = getData();
            SpannableString span = null;
            if (StringUtils.isEmpty(localListBean.type)) {
                span = new SpannableString(localListBean.title);
            } else {
                span = new SpannableString(localListBean.type + localListBean.title);
                // The tag uses the default colour unless the type equals the one literal checked
                // below, which switches it to the second colour.
                int typeBg = R.color._d12324;
                if ("广告".equals(localListBean.type)){
                    typeBg = R.color._4682c5;
                }
                span.setSpan(new TagSpan(itemView.getContext(), typeBg, 4, 2, 4, 2, 0,
                        6, 12, 0.5f, Color.TRANSPARENT), 0, localListBean.type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTitleName.setText(span);

        }
    }

}
