/*
 * Lists the comments of the article passed in the intent and lets the reader add more. onCreate
 * builds an adapter of DetailCommentHolder rows with an empty-page view, then loads the list. The
 * comment dialog reports back through onUpdateComment, which reloads the whole list. A holder's
 * delete removes that row locally. Without the article extra the screen finishes at once.
 */
package com.cyvirex.module_detail.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.comment.CommentBean;
import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.task.CommentListTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.ui.widget.comment.holder.DetailCommentHolder;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.compatible.APICallBack;
import com.cyvirex.module_detail.R;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The comments of the article in extra "news_detail" (route /detail/CommentActivity): the list,
 * like and delete own on each row, and the comment box below.
 */
public class CommentActivity extends DailyActivity implements DetailCommentHolder.OnDeleteCommentListener,
        CommentWindowDialog.OnUpdateCommentListener {

    private ArticleBean article;
    private BaseRecyclerAdapter<CommentBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        article = (ArticleBean) getIntent().getSerializableExtra("news_detail");
        // Without an article there is no id for the list task or the comment dialog, so the screen
        // closes before any view is set.
        if (article == null) {
            finish();
            return;
        }
        setTitle("评论");
        setContentView(R.layout.module_detail_activity_comment);
        RecyclerView list = findViewById(R.id.comment_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the empty view shows until the list task answers.
        adapter = new BaseRecyclerAdapter<CommentBean>(null) {
            @Override
            public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets this activity as its delete listener, which routes deletes to
                // onDeleteComment.
                return new DetailCommentHolder(parent, CommentActivity.this);
            }
        };
        adapter.setEmptyView(new EmptyPageHolder(list, EmptyPageHolder.Builder.create().content("暂无评论")).itemView);
        list.setAdapter(adapter);
        findViewById(R.id.comment_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                write();
            }
        });
        // The first load uses the same path as the reload after a new comment.
        onUpdateComment();
    }

    private void write() {
        // Guests go to the login screen instead of getting the comment dialog.
        if (!UserBiz.get().isLoginUser()) {
            Nav.with(this).toPath("/login/LoginActivity");
            return;
        }
        CommentWindowDialog.newInstance(new CommentDialogBean(article.getId()))
                .setOnUpdateCommentListener(this)
                .show(getSupportFragmentManager(), "CommentWindowDialog");
    }

    @Override
    public void onUpdateComment() {
        if (!UserBiz.get().isLoginUser()) return; // the list task sends the account's token (as NewsDetailActivity)
        new CommentListTask(new APICallBack<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> comments) {
                // The answer replaces the data wholesale rather than being appended.
                adapter.setData(comments);
                adapter.notifyDataSetChanged();
            }
        }).setTag(this).exe(article.getId());
    }

    @Override
    public void onDeleteComment(int pos) {
        // pos is the position reported by the holder; the row is dropped from the adapter's data
        // without a new request.
        adapter.getData().remove(pos);
        adapter.notifyDataSetChanged();
    }
}
