/*
 * Feedback form with a text field capped at 500 characters and a live counter, an optional link
 * field, a rating bar, and a three-column grid of up to three images. The image list keeps a
 * placeholder add entry at its end; new picks are inserted at the front, and the placeholder is
 * removed once three images are present. Tapping the add slot checks storage-read permission, then
 * opens a media picker limited to the remaining slots, whose result returns through
 * onActivityResult. onClick validates the text and passes everything to a presenter injected
 * through deliver. The presenter reports back through showResult, showError and the progress
 * methods.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.bean.usercenter.UploadImageEntity;
import com.core.lib_common.bean.usercenter.UploadImageException;
import com.core.lib_common.media.MediaEntity;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.adapter.FeedbackUploadImageAdapter;
import com.cyvirex.daily.module_usercenter.ui.mvp.feedback.FeedbackContract;
import com.zjrb.core.load.LoadingDialog;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.click.ClickTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class FeedbackFragment extends Fragment implements FeedbackUploadImageAdapter.OnImageActionListener,
        TextWatcher, FeedbackContract.FeedbackView, View.OnClickListener {

    /**
     * One code matches the media picker result and the other the permission result.
     */
    private static final int REQUEST_CODE_SELECT_MEDIA = 0x64;
    private static final int REQUEST_CODE_PERMISSION = 0x65;

    @BindView(R.id.feedback_image_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.feedback_input_view)
    EditText mInputFeedbackView;

    @BindView(R.id.feedback_input_count)
    TextView mInputCountView;

    @BindView(R.id.feedback_link_et)
    EditText mLinkFeedbackView;

    @BindView(R.id.feedback_rating)
    RatingBar mRatingFeedbackView;

    private Unbinder unbinder;

    private FeedbackUploadImageAdapter imageAdapter;

    /**
     * The adapter reads this same list, so every change here is followed by a notify call. It
     * holds UploadImageEntity items plus addEntity.
     */
    private List<Entity> images;

    /**
     * Placeholder shown as the add slot. It is a plain Entity, so the instanceof checks in
     * containsImage and markImageFailed skip it.
     */
    private Entity addEntity;

    private static final int GRID_SPAN_COUNT = 3;

    private static final int MAX_FEEDBACK_LENGTH = 500;

    /**
     * Set through deliver. onClick uses it without a null check, so deliver must run before the
     * send tap.
     */
    private FeedbackContract.FeedbackPresenter presenter;

    private static final int MAX_IMAGES = 3;

    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_user_fragment_feedback, container, false);

        // Binding has to come before initInputView and initImageList, which touch the bound views.
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        initInputView();
        initImageList();
        loadingDialog = new LoadingDialog(getContext());

        mRatingFeedbackView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            }
        });
        return root;
    }


    /**
     * Ignores a path that is already listed. Otherwise it inserts a new upload entry at position
     * 0, which keeps the placeholder last.
     */
    private void addImage(String path) {
        if (containsImage(path)) {
            return;
        }
        UploadImageEntity uploadImageEntity = new UploadImageEntity();
        uploadImageEntity.path = path;
        images.add(0, uploadImageEntity);
        imageAdapter.notifyItemInserted(0);
        // Worked example: starting from [add], the first pick gives [img1, add]. The third pick
        // gives [img3, img2, img1, add]; its size of 4 meets MAX_IMAGES + 1, so add is removed and
        // the grid holds exactly three images.
        if (images.size() >= MAX_IMAGES + 1) {
            images.remove(addEntity);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only upload entries are compared. TextUtils.equals treats two null paths as equal.
     */
    private boolean containsImage(String path) {
        for (Entity entity : images) {
            if (entity instanceof UploadImageEntity) {
                UploadImageEntity uploadImageEntity = (UploadImageEntity) entity;
                if (TextUtils.equals(path, uploadImageEntity.path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Filters the list down to upload entries with the failed path and sets their state to -1.
     * observeOn moves that update and the adapter refresh onto the main thread.
     */
    private void markImageFailed(String path) {
        Observable.fromIterable(images)
                .filter(new Predicate<Entity>() {
                    @Override
                    public boolean test(@NonNull Entity entity) throws Exception {
                        return entity instanceof UploadImageEntity;
                    }
                }).filter(new Predicate<Entity>() {
            @Override
            public boolean test(@NonNull Entity entity) throws Exception {
                return TextUtils.equals(((UploadImageEntity) entity).path, path);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                ((UploadImageEntity) entity).state = -1;
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initInputView() {
        // The LengthFilter blocks typing or pasting past 500 characters, so the counter never
        // shows more than 500/500.
        mInputFeedbackView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_FEEDBACK_LENGTH)//最大输入长度
        });
        mInputFeedbackView.addTextChangedListener(this);
        // The counter starts at 0/500; afterTextChanged keeps it in step with the text.
        mInputCountView.setText(String.format(Locale.getDefault(), "%d/%d", 0, MAX_FEEDBACK_LENGTH));
    }

    private void initImageList() {
        images = new ArrayList<>();
        addEntity = new Entity();
        images.add(addEntity);
        imageAdapter = new FeedbackUploadImageAdapter(images, this);
        mRecyclerView.setAdapter(imageAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), GRID_SPAN_COUNT));
    }

    @Override
    public void showError(Throwable err) {
        // Upload failures carry the image path, so only that grid item is marked failed. Any other
        // error shows its own message.
        if (err instanceof UploadImageException) {
            markImageFailed(((UploadImageException) err).imagePath);
            ZBToast.showByType(getContext(), "图片上传失败", 1);
        } else {
            ZBToast.showByType(getContext(), err.getMessage(), 1);
        }
    }

    @Override
    public void showResult(String result) {
        Toast.makeText(AppContextHolder.getContext(), "反馈信息成功!", Toast.LENGTH_SHORT).show();
        // Closes the host activity once the presenter reports success.
        getActivity().finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {

            // Example: typing 12 characters shows 12/500.
            mInputCountView.setText(String.format(Locale.getDefault(), "%d/%d", s.length(), MAX_FEEDBACK_LENGTH));

            //判断文本大小
            if (s.length() != 0) {
                // Non-empty text is drawn at size 15, and an empty field at size 13.
                mInputFeedbackView.setTextSize(15);
            } else {
                mInputFeedbackView.setTextSize(13);
            }
            //判断文本多少字数
            if (s.length() >= MAX_FEEDBACK_LENGTH) {
                // Because the filter caps the length at 500, this toast shows whenever an edit
                // leaves the text at exactly 500 characters.
                Toast.makeText(AppContextHolder.getContext(), "字数过多", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAddClick() {
        // Without storage-read permission, it asks for it. onRequestPermissionsResult then opens
        // the picker if the permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        } else {
            Bundle extras = new Bundle();
            // Free slots equal MAX_IMAGES minus the image count, where size - 1 leaves out the
            // placeholder. Example: [img1, add] gives 3 - (2 - 1) = 2.
            extras.putInt("max_num", MAX_IMAGES - (images.size() - 1));
            Nav.with(this).setExtras(extras).toPath("/core/MediaSelectActivity", REQUEST_CODE_SELECT_MEDIA);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // Removes by grid position, then re-appends the placeholder if fewer than three entries
        // remain and it is missing. Example: deleting position 0 of [img3, img2, img1] leaves
        // [img2, img1], and add is appended.
        images.remove(position);
        if (images.size() < MAX_IMAGES && !images.contains(addEntity)) {
            images.add(addEntity);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only successful picker results that carry data. Each selected item goes through
        // addImage, which skips duplicates and drops the placeholder once three images are
        // present.
        if (requestCode == REQUEST_CODE_SELECT_MEDIA && resultCode == Activity.RESULT_OK && data != null) {
            List<MediaEntity> selectedItems = data.getParcelableArrayListExtra("key_data");

            for (MediaEntity mediaEntity : selectedItems) {
                addImage(getImagePath(mediaEntity));
            }
        }
    }

    private String getImagePath(MediaEntity entity) {
        return entity.getPath();
    }

    @Override
    public void showProgressBar() {
        // Dismisses a dialog already on screen before showing it again.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgressBar() {
        loadingDialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        // Ignores a tap that ClickTracker counts as a double click.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        //反馈信息
        String content = mInputFeedbackView.getText().toString();

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(AppContextHolder.getContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hides the keyboard before submitting.
        AppContextHolder.hideKeyboard(mInputCountView);
        String linkNo = mLinkFeedbackView.getText().toString();
        float evaNum=  mRatingFeedbackView.getRating();

        // The live image list is passed, so it may still contain the placeholder add entry.
        presenter.submitFeedback(content, linkNo,evaNum, images);
        new Analytics.AnalyticsBuilder(getContext(), "700030", "AppTabClick", false)
                .name("点击发送按钮，发送\"意见反馈\"")
                .pageType("意见反馈页")
                .clickTabName("发送反馈意见")
                .build()
                .send();

    }

    @Override
    public void deliver(FeedbackContract.FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            // When permission is granted, the picker opens the same way as in onAddClick, with the
            // same free-slot count. A denial, or an empty grantResults, shows a toast instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Bundle extras = new Bundle();
                extras.putInt("max_num", MAX_IMAGES - (images.size() - 1));
                Nav.with(this).setExtras(extras).toPath("/core/MediaSelectActivity", REQUEST_CODE_SELECT_MEDIA);
            } else {
                Toast.makeText(AppContextHolder.getContext(), "您没有读取文件的权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any progress dialog still showing when the fragment resumes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before unbinding. Nulling the unbinder means a later
        // onDestroyView skips unbind, which would otherwise throw on a second call.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
