package com.core.lib_common.network.compatible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.core.lib_common.R;
import com.core.network.BaseTask;
import com.core.network.api.ApiTask;

/**
 * Loading and failure page shown in place of a view while its data loads. It shows loading as
 * soon as it is made; finishLoad removes it, showFailed turns it into a "tap to retry" page.
 * The page goes into the view's own parent (or the given parent when the view has none), with
 * the view's layout params, on top of the view; in a LinearLayout the view is hidden instead.
 */
public class LoadViewHolder implements ILoad {

    /**
     * NEWS adds a "loading news" line under the spinner.
     */
    public enum LOADING_TYPE {
        DEFAULT, NEWS
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Code the server gives for content that was withdrawn.
     */
    private static final int CODE_NOT_EXIST = 10010;

    private final View mView;
    private final ViewGroup mGroup;
    private final View mLoadView;
    private final View mLoadingGroup;
    private final TextView mLoadingText;
    private final TextView mFailedView;
    private final boolean mHideView;
    private LOADING_TYPE loadingType = LOADING_TYPE.DEFAULT;
    private OnRetryListener mRetryListener;
    private ApiTask mApiTask;

    public LoadViewHolder(View view, ViewGroup parent) {
        mView = view;
        mGroup = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : parent;
        mHideView = mGroup instanceof LinearLayout;
        // A second holder over the same view takes over the page already there.
        View existing = (View) view.getTag(R.id.load_view_holder_page);
        if (existing != null) {
            mLoadView = existing;
        } else {
            mLoadView = LayoutInflater.from(view.getContext()).inflate(R.layout.core_layout_load_view, mGroup, false);
            view.setTag(R.id.load_view_holder_page, mLoadView);
        }
        mLoadingGroup = mLoadView.findViewById(R.id.load_loading);
        mLoadingText = mLoadView.findViewById(R.id.load_loading_text);
        mFailedView = mLoadView.findViewById(R.id.load_failed);
        mFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        showLoading();
    }

    public void showLoading() {
        attach();
        mLoadingGroup.setVisibility(View.VISIBLE);
        mLoadingText.setVisibility(loadingType == LOADING_TYPE.NEWS ? View.VISIBLE : View.GONE);
        mFailedView.setVisibility(View.GONE);
    }

    @Override
    public void showFailed(int errCode) {
        attach();
        mLoadingGroup.setVisibility(View.GONE);
        mFailedView.setText(errCode == CODE_NOT_EXIST ? R.string.core_load_not_exist : R.string.core_load_failed);
        mFailedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoad() {
        if (mLoadView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLoadView.getParent()).removeView(mLoadView);
        }
        mView.setTag(R.id.load_view_holder_page, null);
        if (mHideView) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAPITask(ApiTask apiTask) {
        mApiTask = apiTask;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mRetryListener = listener;
    }

    public LOADING_TYPE getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(LOADING_TYPE type) {
        loadingType = type == null ? LOADING_TYPE.DEFAULT : type;
        if (mLoadingGroup.getVisibility() == View.VISIBLE) {
            mLoadingText.setVisibility(loadingType == LOADING_TYPE.NEWS ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The retry listener reloads when set; otherwise the bound task is sent again.
     */
    private void retry() {
        if (mRetryListener != null) {
            showLoading();
            mRetryListener.onRetry();
        } else if (mApiTask instanceof BaseTask) {
            showLoading();
            ((BaseTask) mApiTask).retryExe();
        }
    }

    private void attach() {
        if (mLoadView.getParent() != null || mGroup == null) {
            return;
        }
        mView.setTag(R.id.load_view_holder_page, mLoadView);
        if (mGroup == mView.getParent() && mView.getLayoutParams() != null) {
            mGroup.addView(mLoadView, mGroup.indexOfChild(mView) + 1, copy(mView.getLayoutParams()));
            if (mHideView) {
                mView.setVisibility(View.GONE);
            }
        } else {
            mGroup.addView(mLoadView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Layout params of the same kind, so the page takes the view's place.
     */
    private static ViewGroup.LayoutParams copy(ViewGroup.LayoutParams lp) {
        if (lp instanceof ConstraintLayout.LayoutParams) {
            return new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) lp);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new ViewGroup.LayoutParams(lp);
    }
}
