/*
 * Builds a tip submission form: the user enters a title, content and mobile number, picks a label,
 * and can attach up to three images or one video plus a location, then submits through a
 * presenter. The fragment is the view side of UserPressContract. Labels are requested in
 * onActivityCreated and arrive in showLabels, and submit results come back through onSubmitSuccess
 * or showError. Images live in the shared entities list, which the grid adapter reads, with a
 * trailing placeholder entry kept while fewer than three images are present. Each text change and
 * each label pick re-runs updateSubmitState, which enables or disables the submit button.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.core.base.bean.AccountBean;
import com.core.base.bean.ScoreNotify;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.bean.usercenter.Label;
import com.core.lib_common.bean.usercenter.UploadImageEntity;
import com.core.lib_common.bean.usercenter.UploadImageException;
import com.core.lib_common.bean.usercenter.UserPressLabelResponse;
import com.core.lib_common.bean.usercenter.UserPressResponse;
import com.core.lib_common.location.Location;
import com.core.lib_common.media.MediaEntity;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.utils.nav.Nav;
import com.core.permission.PermissionX;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.adapter.FeedbackUploadImageAdapter;
import com.cyvirex.daily.module_usercenter.ui.adapter.LabelAdapter;
import com.cyvirex.daily.module_usercenter.ui.mvp.press.UserPressContract;
import com.cyvirex.daily.module_usercenter.ui.mvp.press.UserPressModel;
import com.cyvirex.daily.module_usercenter.ui.mvp.press.UserPressPresenter;
import com.zjrb.core.base.BaseFragment;
import com.zjrb.core.dialog.OkDialog;
import com.zjrb.core.load.LoadingDialog;
import com.zjrb.core.permission.Permission;
import com.zjrb.core.permission.PermissionCallback;
import com.zjrb.core.permission.PermissionManager;
import com.zjrb.core.utils.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserPressFragment extends BaseFragment implements UserPressContract.View, LoadViewHolder.OnRetryListener,
        FeedbackUploadImageAdapter.OnImageActionListener, LabelAdapter.OnLabelSelectedListener, Location.Listener {
    /**
     * The request codes tell the results in onActivityResult apart. MAX_IMAGE_COUNT is sent to the
     * image picker and caps the grid, while MAX_CONTENT_LENGTH only drives the counter and the
     * warning toast.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 100;
    private static final int REQUEST_CODE_SELECT_VIDEO = 101;
    private static final int REQUEST_CODE_PREVIEW_IMAGE = 111;
    private static final int MAX_IMAGE_COUNT = 3;
    private static final int MAX_CONTENT_LENGTH = 500;
    private static final int GRID_SPAN_COUNT = 3;
    private Unbinder unbinder;
    private UserPressContract.Presenter presenter;
    @BindView(5588)
    TextView mLocationView;
    @BindView(5589)
    EditText mMobileView;
    @BindView(5590)
    EditText mTitleView;
    @BindView(5535)
    View mVideoInfoView;
    // 视频信息
    private String videoPath;
    // 内容图片
    @BindView(5526)
    RecyclerView mRecyclerView;
    @BindView(5521)
    View mContentView;
    @BindView(5520)
    ViewGroup mProgressBarContainer;
    private LoadViewHolder loadViewHolder;
    private FeedbackUploadImageAdapter imageAdapter;
    /**
     * This list is handed to imageAdapter in initRecyclerView, so each change here is followed by
     * an adapter notification; image entries always come before the placeholder.
     */
    private List<Entity> entities = new ArrayList<>();
    /**
     * A non-image Entity that fills the grid's last cell; it is present while fewer than three
     * images are listed.
     */
    private Entity placeholderEntity;
    @BindView(5586)
    TextView mInputCountView;
    @BindView(5532)
    ViewGroup mVideoContainer;
    @BindView(5585)
    EditText mInputFeedbackView;
    //标签选择类型
    @BindView(5514)
    GridView mLabelContainer;
    private LabelAdapter labelAdapter;
    @BindView(5592)
    View mSubmitView;
    @BindView(5519)
    View mAddVideoView;
    @BindView(5596)
    RadioButton mVideoTypeView;
    @BindView(5534)
    ImageView mVideoThumbnail;
    @BindView(5536)
    TextView mVideoTimeView;
    private LoadingDialog progressDialog;
    @BindView(5531)
    View mLocationRefreshView;
    /**
     * Created on the first location refresh and released in onDestroyView.
     */
    private Location location;

    /**
     * The presenter field is filled only through setPresenter; the constructor keeps no reference
     * to the UserPressPresenter it creates.
     */
    public UserPressFragment() {
        new UserPressPresenter(this, new UserPressModel());
    }

    /**
     * Inserts at the front so images stay ahead of the placeholder, and skips paths already
     * listed. The literal 4 is three images plus the placeholder: adding C to [A, B, placeholder]
     * gives four entries, so the placeholder is dropped and the grid shows only C, A, B.
     */
    private void addImage(String path) {
        if (containsImage(path)) {
            return;
        }
        UploadImageEntity entity = new UploadImageEntity();
        entity.path = path;
        entities.add(0, entity);
        imageAdapter.notifyItemInserted(0);
        if (entities.size() >= 4) {
            entities.remove(placeholderEntity);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares paths with TextUtils.equals, so two null paths count as equal.
     */
    private boolean containsImage(String path) {
        for (Entity entity : entities) {
            if (entity instanceof UploadImageEntity) {
                if (TextUtils.equals(path, ((UploadImageEntity) entity).path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Enables submit only when title and content contain non-whitespace text, the mobile field is
     * non-empty and a label is selected. Before showLabels runs, labelAdapter is null, which keeps
     * the button disabled. The mobile format itself is checked only in onSubmit.
     */
    private void updateSubmitState() {
        String title = mTitleView.getText().toString();
        String content = mInputFeedbackView.getText().toString();
        String mobile = mMobileView.getText().toString();
        String label = labelAdapter != null ? labelAdapter.getSelectedValue() : null;
        if (TextUtils.isEmpty(title) || TextUtils.getTrimmedLength(title) <= 0
                || TextUtils.isEmpty(content) || TextUtils.getTrimmedLength(content) <= 0
                || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(label)) {
            mSubmitView.setEnabled(false);
        } else {
            mSubmitView.setEnabled(true);
        }
    }

    /**
     * Finds each image entry whose path matches, sets its state to -1 and redraws the grid. The
     * update is observed on the main thread because adapter notifications must happen there.
     */
    private void markImageUploadFailed(String imagePath) {
        Observable.fromIterable(entities)
                .filter(new Predicate<Entity>() {
                    @Override
                    public boolean test(@NonNull Entity entity) throws Exception {
                        return entity instanceof UploadImageEntity;
                    }
                })
                .filter(new Predicate<Entity>() {
                    @Override
                    public boolean test(@NonNull Entity entity) throws Exception {
                        return TextUtils.equals(((UploadImageEntity) entity).path, imagePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        ((UploadImageEntity) entity).state = -1;
                        imageAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Replaces entities with a fresh list holding just the placeholder before handing it to the
     * adapter, so earlier images are discarded whenever the view is recreated.
     */
    private void initRecyclerView() {
        entities = new ArrayList<>();
        placeholderEntity = new Entity();
        entities.add(placeholderEntity);
        imageAdapter = new FeedbackUploadImageAdapter(entities, this);
        mRecyclerView.setAdapter(imageAdapter);
        // Layout can run while entities has changed without a matching notification. That
        // IndexOutOfBoundsException is logged and the pass is skipped.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), GRID_SPAN_COUNT) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    //ignore
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the path that onSubmit sends when the video option is checked, swaps the add button
     * for the info block, and loads the thumbnail center-cropped with 8 dp rounded corners.
     */
    private void showVideo(String videoPath, String thumbnail, String time) {
        this.videoPath = videoPath;
        mAddVideoView.setVisibility(View.GONE);
        mVideoInfoView.setVisibility(View.VISIBLE);
        mVideoTimeView.setText(time);
        Glide.with(this).load(thumbnail)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(AppContextHolder.dp2px(8f))))
                .into(mVideoThumbnail);
    }

    @Override
    public void onSubmitSuccess(UserPressResponse response) {
        // The activity is finished only after the user confirms the dialog, but the analytics
        // event below is sent at once, when the dialog is shown.
        OkDialog dialog = new OkDialog(getActivity())
                .setMessage("已提交成功，感谢您的报料！我们将尽快致电核实内容，如被采纳，工作人员会联系您并给予相应稿费。")
                .setConfirmText("确定");
        dialog.setOnConfirmListener(new OkDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                ScoreNotify scoreNotify = response.score_notify;
                if (scoreNotify != null) {
                    if (scoreNotify.isPopup()) {
                        StringBuffer message = new StringBuffer();
                        if (!TextUtils.isEmpty(scoreNotify.getTask())) {//任务存在，拼接任务描述与空格
                            message.append(scoreNotify.getTask()).append(" ");
                        }

                        // Non-negative scores get an explicit plus sign, and negative ones already
                        // carry their minus. With task T and obtained 5 the toast reads T +5分;
                        // with obtained -2 it reads T -2分.
                        if (scoreNotify.getObtained() >= 0) {
                            message.append('+');
                        }
                        message = message.append(scoreNotify.getObtained()).append("分");
                        ZBToast.showByType(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT);
                    }
                }
                getActivity().finish();
            }
        });
        dialog.show();
        new Analytics.AnalyticsBuilder(getContext(), "700053", "AppTabClick", false)
                .setEventName("用户报料成功").setPageType("用户中心页").setClickTabName("用户报料").build().send();
    }

    @Override
    public void showError(Throwable e) {
        // An image upload failure marks only that image as failed and leaves the other entries
        // untouched; any other error shows its own message.
        if (e instanceof UploadImageException) {
            markImageUploadFailed(((UploadImageException) e).imagePath);
            ZBToast.showByType(getContext(), "图片上传失败", Toast.LENGTH_LONG);
        } else {
            ZBToast.showByType(getContext(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * finishLoad is called on the holder built in showLoading, so showLoading must have run first.
     */
    @Override
    public void showLoadError(Throwable e) {
        loadViewHolder.finishLoad();
    }

    @Override
    public void showLoading() {
        // A new holder is built on every call and replaces the previous one.
        loadViewHolder = new LoadViewHolder(mContentView, mProgressBarContainer);
        loadViewHolder.setOnRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void setPresenter(UserPressContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Assumes that showProgress created the dialog earlier.
     */
    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        loadViewHolder.finishLoad();
    }

    /**
     * Images always come before the placeholder, so a grid position equals the index in values:
     * with [A, B, placeholder], tapping B sends position 1 and values [A, B].
     */
    @Override
    public void onItemClick(int position) {
        ArrayList<String> values = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof UploadImageEntity) {
                values.add(((UploadImageEntity) entity).path);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("values", values);
        bundle.putInt("position", position);
        Nav.with(this)
                .setExtras(bundle)
                .toPath("/native/image/preview", REQUEST_CODE_PREVIEW_IMAGE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenter must already be set at this point, because labels are requested as soon as the
        // activity exists.
        presenter.loadLabels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the complete selection, so the list is rebuilt from the placeholder
        // instead of being appended to. Because addImage inserts at the front, picks A then B end
        // up as [B, A, placeholder].
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            List<MediaEntity> values = data.getParcelableArrayListExtra("key_data");
            entities.clear();
            entities.add(placeholderEntity);
            for (MediaEntity value : values) {
                addImage(value.getPath());
            }
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            // The thumbnail and duration text are only displayed, while the path is kept for
            // submit.
            showVideo(data.getStringExtra("key_data"),
                    data.getStringExtra("video_thumbnail"),
                    data.getStringExtra("video_time"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_press, container, false);
        // Binding must happen before initRecyclerView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }


    @Override
    public void onDeleteClick(int position) {
        // After the removal, the placeholder is appended at the end if it is missing and fewer
        // than three entries remain. Deleting one of three images leaves two, so the placeholder
        // returns as the third cell.
        entities.remove(position);
        if (entities.size() < MAX_IMAGE_COUNT && !entities.contains(placeholderEntity)) {
            entities.add(placeholderEntity);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick(5533)
    public void onDeleteVideo(View view) {
        mAddVideoView.setVisibility(View.VISIBLE);
        mVideoInfoView.setVisibility(View.GONE);
        videoPath = null;
    }

    @Override
    public void onDestroyView() {
        // Releasing the bindings, the presenter's subscriptions, the dialog and location updates
        // here keeps late callbacks from touching views that are gone.
        super.onDestroyView();
        unbinder.unbind();
        presenter.unsubscribe();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (location != null) {
            location.stop();
            location.destroy();
        }
    }

    @OnTextChanged(value = 5585, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onInputContent(Editable editable) {
        // Shows the count as length/500, for example 120/500. Reaching 500 or more only warns; the
        // text itself is not cut.
        if (editable != null) {
            mInputCountView.setText(String.format(Locale.getDefault(),
                    "%d/%d", editable.length(), MAX_CONTENT_LENGTH));
            if (editable.length() >= MAX_CONTENT_LENGTH) {
                Toast.makeText(AppContextHolder.getApplicationContext(), "字数过多", Toast.LENGTH_SHORT).show();
            }
            updateSubmitState();
        }
    }

    @OnTextChanged(value = 5590, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onInputTitle(Editable editable) {
        updateSubmitState();
    }

    @OnTextChanged(value = 5589, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMobile() {
        updateSubmitState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user is logged in, the account's phone number is written into the field on
        // every resume if it is non-empty, overwriting whatever the user typed there.
        if (UserBiz.get().isLoginUser()) {
            AccountBean accountBean = UserBiz.get().getAccount();
            if (accountBean != null) {
                String mobileNumber = accountBean.getPhone_number();
                if (!TextUtils.isEmpty(mobileNumber)) {
                    mMobileView.setText(mobileNumber);
                }
            }
        }
    }

    @Override
    public void onRetry() {
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
        }
        presenter.loadLabels();
    }

    @OnClick(5592)
    public void onSubmit() {
        String title = mTitleView.getText().toString();
        String content = mInputFeedbackView.getText().toString();
        String mobile = mMobileView.getText().toString();

        // The button is enabled as soon as the mobile field is non-empty, so the actual number
        // format is checked here.
        if (!com.zjrb.core.utils.CheckUtils.isMobileNumber(mobile)) {
            Toast.makeText(getContext(), "手机号码格式错误,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }

        String label = labelAdapter.getSelectedValue();
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("mobile", mobile);
        params.put("label", label);
        // The location is sent only when the field holds an address, not the prompt or the failure
        // text that refreshLocation and onLocated can set.
        String locationText = mLocationView.getText().toString();
        if (!TextUtils.equals("获取位置", locationText)
                && !TextUtils.equals("获取位置失败，请检查是否开启定位服务", locationText)) {
            params.put("location", mLocationView.getText().toString());
        }
        // 无视频就提交照片
        if (!mVideoTypeView.isChecked()) {
            // The image list, placeholder included, is sent in both branches; only the video path
            // differs, and it is an empty string when the picture option is chosen.
            presenter.submitPress(params, entities, "");
        } else {
            presenter.submitPress(params, entities, videoPath);
        }
    }

    @OnClick({5531, 5588})
    public void refreshLocation() {
        // Only checks the fine-location permission and never requests it, so without an earlier
        // grant the failure text appears.
        if (PermissionX.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // One Location is reused across refreshes, and its result arrives in onLocated.
            if (location == null) {
                location = new Location(getContext(), this);
            }
            location.start();
        } else {
            mLocationView.setText("获取位置失败，请检查是否开启定位服务");
        }
    }

    @Override
    public void onLocated(String address) {
        // An empty address is treated as a failure.
        mLocationView.setText(TextUtils.isEmpty(address) ? "获取位置失败，请检查是否开启定位服务" : address);
    }

    @Override
    public void showLabels(UserPressLabelResponse response) {
        // Each new label list replaces the adapter, so any earlier selection is lost; later picks
        // come back through onSelected.
        List<Label> labels = new ArrayList<>();
        for (String l : response.label_list) {
            labels.add(new Label(l));
        }
        labelAdapter = new LabelAdapter(labels);
        labelAdapter.setOnLabelSelectedListener(this);
        mLabelContainer.setAdapter(labelAdapter);
    }

    @OnCheckedChanged({5595, 5596})
    public void switchUploadType(CompoundButton button, boolean checked) {
        int id = button.getId();
        // Both buttons fire on every switch, one unchecked and one checked. Only the checked event
        // changes visibility, so each switch is handled once.
        if (id == R.id.user_press_upload_pic) {
            // 按钮被选中
            if (checked) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mVideoContainer.setVisibility(View.GONE);
            }
        } else if (id == R.id.user_press_upload_video) {
            // 按钮被选中
            if (checked) {
                mRecyclerView.setVisibility(View.GONE);
                mVideoContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(5519)
    public void addVideo(View view) {
        // Opens the video picker only after storage read permission is granted. A denial shows the
        // settings hint, and a partial result does nothing.
        PermissionManager.get().request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean isFirstGranted) {
                Nav.with(UserPressFragment.this).toPath("/native/select/video", REQUEST_CODE_SELECT_VIDEO);
            }
            @Override
            public void onDenied(List<String> permissions) {
                PermissionManager.showSettingTips(getActivity());
            }

            @Override
            public void onElse(List<String> grantedList, List<String> deniedList) {

            }
        }, Permission.STORAGE_READE);
    }

    @Override
    public void onAddClick() {
        PermissionManager.get().request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean isFirstGranted) {
                Bundle bundle = new Bundle();
                ArrayList<String> selectedImages = new ArrayList<>();
                // More than one entry means at least one image exists besides the placeholder.
                // Those paths are sent as the picker's preselection along with the cap of three.
                if (entities != null && entities.size() > 1) {
                    for (Entity entity : entities) {
                        if (entity instanceof UploadImageEntity) {
                            selectedImages.add(((UploadImageEntity) entity).path);
                        }
                    }
                }
                bundle.putInt("max_num", MAX_IMAGE_COUNT);
                bundle.putStringArrayList("selected_image", selectedImages);
                Nav.with(UserPressFragment.this)
                        .setExtras(bundle)
                        .toPath("/core/MediaSelectActivity",
                                REQUEST_CODE_SELECT_IMAGE);
            }
            @Override
            public void onDenied(List<String> permissions) {
                PermissionManager.showSettingTips(getActivity());
            }

            @Override
            public void onElse(List<String> grantedList, List<String> deniedList) {

            }
        }, Permission.STORAGE_READE);
    }

    @Override
    public void onSelected() {
        // Called by the label adapter after a pick, to re-check whether submit can be enabled.
        updateSubmitState();
    }

    @OnClick(5591)
    public void onCancel() {
        // Leaves the screen without keeping anything that was entered.
        getActivity().finish();
    }


}
