/*
 * An activity base that wraps each page's content in a vertical root: a top bar frame above, and
 * mRootContainer taking the remaining height. The root is built on the first call to any of the
 * three setContentView overloads. Later calls replace only the content, never the top bar.
 * onCreateTopBar is asked once, during that first build, and only if isShowTopBar returns true.
 * Orientation is locked to portrait before super.onCreate unless onSetupScreenOrientation returns
 * false, and finish can add a shrink exit animation.
 */
package com.zjrb.core.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.core.R;

/**
 * Page base. The content set with setContentView goes into mRootContainer, under an optional
 * top bar made by onCreateTopBar; contentView is the page's own content view.
 */
public class BaseActivity extends LifecycleActivity {

    protected View contentView;
    protected ViewGroup mRootContainer;
    private ViewGroup mTopBarContainer;
    private boolean mSupportScaleAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, ahead of any content being set.
        if (onSetupScreenOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Pages are portrait unless they return false here.
     */
    protected boolean onSetupScreenOrientation() {
        return true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        ensureRoot();
        // Inflated with the frame as parent but not attached, so the layout's root keeps its
        // layout params; setContent then adds it.
        setContent(getLayoutInflater().inflate(layoutResID, mRootContainer, false), null);
    }

    @Override
    public void setContentView(View view) {
        ensureRoot();
        setContent(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ensureRoot();
        setContent(view, params);
    }

    private void setContent(View view, ViewGroup.LayoutParams params) {
        // Each call drops the previous content, so the frame holds only one content view.
        mRootContainer.removeAllViews();
        contentView = view;
        // Explicit params win; otherwise the view's own params are used; a view with neither fills
        // the frame.
        if (params != null) {
            mRootContainer.addView(view, params);
        } else if (view.getLayoutParams() != null) {
            mRootContainer.addView(view);
        } else {
            mRootContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Builds the top bar and the content frame on the first setContentView.
     */
    private void ensureRoot() {
        // This guard makes the root and the top bar get built only once.
        if (mRootContainer != null) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTopBarContainer = new FrameLayout(this);
        root.addView(mTopBarContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRootContainer = new FrameLayout(this);
        // Height 0 with weight 1 gives the content all the height left under the top bar.
        root.addView(mRootContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Calls the platform method directly; this class's own override would put the root inside
        // its own content frame.
        super.setContentView(root);
        if (isShowTopBar()) {
            View topBar = onCreateTopBar(mTopBarContainer);
            // A bar that already has a parent is skipped, since a view can have only one parent.
            if (topBar != null && topBar.getParent() == null) {
                mTopBarContainer.addView(topBar);
            }
        }
    }

    /**
     * The page's top bar, or null for none. Called once, with the container it goes into.
     */
    protected View onCreateTopBar(ViewGroup parent) {
        return null;
    }

    public boolean isShowTopBar() {
        return true;
    }

    public void hideTopBar() {
        // Before the first setContentView there is no container, so hiding and showing do nothing.
        if (mTopBarContainer != null) {
            mTopBarContainer.setVisibility(View.GONE);
        }
    }

    public void showTopBar() {
        if (mTopBarContainer != null) {
            mTopBarContainer.setVisibility(View.VISIBLE);
        }
    }

    public Activity getActivity() {
        return this;
    }

    public <T extends View> T findById(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * True makes the page shrink away when it closes.
     */
    public void setSupportScaleAnimation(boolean support) {
        mSupportScaleAnimation = support;
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after finish so it replaces the closing transition; 0 means no enter animation
        // for the page shown underneath.
        if (mSupportScaleAnimation) {
            overridePendingTransition(0, R.anim.core_scale_exit);
        }
    }
}
