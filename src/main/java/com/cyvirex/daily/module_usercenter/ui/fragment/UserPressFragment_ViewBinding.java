/*
 * Wires a UserPressFragment's views into its fields and routes their taps, text edits and radio
 * check changes to the fragment's methods. The constructor finds every view by id in the source
 * view. It keeps each view that got a listener, along with the three text watchers, so that unbind
 * can later detach those same listener objects. unbind must follow the constructor once. It clears
 * the fragment's fields, removes every listener and then drops its own references. A second unbind
 * throws.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class UserPressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here is how a second unbind call is detected.
   */
  private UserPressFragment target;
  /**
   * Each view that was given a listener. The delete, picture-type and cancel views are held only
   * here, because the fragment has no field for them, so unbind can reach them only through these.
   */
  private View viewLocation, viewMobile, viewTitle, viewContent, viewSubmit, viewAddVideo, viewVideoType,
      viewLocationRefresh, viewVideoDelete, viewPicType, viewCancel;
  /**
   * Kept because removeTextChangedListener needs the very instance that was added, or the watcher
   * stays attached.
   */
  private TextWatcher watcherMobile, watcherTitle, watcherContent;

  @UiThread
  public UserPressFragment_ViewBinding(final UserPressFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent from
    // source. A layout missing any of these ids therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.user_press_location, "field 'mLocationView' and method 'refreshLocation'");
    // castView throws if the found view is not a TextView, so a wrong widget type in the layout
    // also fails here.
    target.mLocationView = Utils.castView(view, R.id.user_press_location, "field 'mLocationView'", TextView.class);
    viewLocation = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs refreshLocation once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_press_mobile, "field 'mMobileView' and method 'onMobile'");
    target.mMobileView = Utils.castView(view, R.id.user_press_mobile, "field 'mMobileView'", EditText.class);
    viewMobile = view;
    // Runs after every edit, including text set from code. onMobile gets no argument and must read
    // the field itself.
    watcherMobile = new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onMobile();
      }
    };
    ((TextView) view).addTextChangedListener(watcherMobile);
    view = Utils.findRequiredView(source, R.id.user_press_title, "field 'mTitleView' and method 'onInputTitle'");
    target.mTitleView = Utils.castView(view, R.id.user_press_title, "field 'mTitleView'", EditText.class);
    viewTitle = view;
    // Unlike the mobile watcher, this one passes the Editable, so onInputTitle sees the text as it
    // is after the change.
    watcherTitle = new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onInputTitle(p0);
      }
    };
    ((TextView) view).addTextChangedListener(watcherTitle);
    // Kept as a plain View with no cast, so any widget type with this id is accepted.
    target.mVideoInfoView = Utils.findRequiredView(source, R.id.user_center_press_video_info, "field 'mVideoInfoView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_center_press_image_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.user_center_press_content, "field 'mContentView'");
    target.mProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.user_center_press_container_progress, "field 'mProgressBarContainer'", ViewGroup.class);
    target.mInputCountView = Utils.findRequiredViewAsType(source, R.id.user_press_content_count, "field 'mInputCountView'", TextView.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.user_center_press_video_container, "field 'mVideoContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.user_press_content, "field 'mInputFeedbackView' and method 'onInputContent'");
    target.mInputFeedbackView = Utils.castView(view, R.id.user_press_content, "field 'mInputFeedbackView'", EditText.class);
    viewContent = view;
    watcherContent = new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onInputContent(p0);
      }
    };
    ((TextView) view).addTextChangedListener(watcherContent);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.user_center_label_container, "field 'mLabelContainer'", GridView.class);
    view = Utils.findRequiredView(source, R.id.user_press_tv_submit, "field 'mSubmitView' and method 'onSubmit'");
    // The submit view is stored uncast as well. Only its click is used.
    target.mSubmitView = view;
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_press_add_video, "field 'mAddVideoView' and method 'addVideo'");
    target.mAddVideoView = view;
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_press_upload_video, "field 'mVideoTypeView' and method 'switchUploadType'");
    target.mVideoTypeView = Utils.castView(view, R.id.user_press_upload_video, "field 'mVideoTypeView'", RadioButton.class);
    viewVideoType = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchUploadType(p0, p1);
      }
    });
    target.mVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.user_center_press_video_image, "field 'mVideoThumbnail'", ImageView.class);
    target.mVideoTimeView = Utils.findRequiredViewAsType(source, R.id.user_center_press_video_time, "field 'mVideoTimeView'", TextView.class);
    // A second route to refreshLocation, besides a tap on the location text itself.
    view = Utils.findRequiredView(source, R.id.user_center_press_location_refresh, "field 'mLocationRefreshView' and method 'refreshLocation'");
    target.mLocationRefreshView = view;
    viewLocationRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshLocation();
      }
    });
    // No field is assigned. The view is needed only for its listener and is reached later through
    // viewVideoDelete.
    view = Utils.findRequiredView(source, R.id.user_center_press_video_delete, "method 'onDeleteVideo'");
    viewVideoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo(p0);
      }
    });
    // The picture radio button has no field either. Its check changes share switchUploadType with
    // the video radio.
    view = Utils.findRequiredView(source, R.id.user_press_upload_pic, "method 'switchUploadType'");
    viewPicType = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchUploadType(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_press_tv_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPressFragment target = this.target;
    // Guards against a double unbind. The target is read into a local and then cleared, so the
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the layout it was bound to.
    target.mLocationView = null;
    target.mMobileView = null;
    target.mTitleView = null;
    target.mVideoInfoView = null;
    target.mRecyclerView = null;
    target.mContentView = null;
    target.mProgressBarContainer = null;
    target.mInputCountView = null;
    target.mVideoContainer = null;
    target.mInputFeedbackView = null;
    target.mLabelContainer = null;
    target.mSubmitView = null;
    target.mAddVideoView = null;
    target.mVideoTypeView = null;
    target.mVideoThumbnail = null;
    target.mVideoTimeView = null;
    target.mLocationRefreshView = null;

    // The six views whose listener is a click listener. Setting null detaches the debouncing
    // listeners added in the constructor.
    for (View v : new View[]{viewLocation, viewSubmit, viewAddVideo, viewLocationRefresh, viewVideoDelete, viewCancel}) {
      v.setOnClickListener(null);
    }
    ((TextView) viewMobile).removeTextChangedListener(watcherMobile);
    ((TextView) viewTitle).removeTextChangedListener(watcherTitle);
    ((TextView) viewContent).removeTextChangedListener(watcherContent);
    ((CompoundButton) viewVideoType).setOnCheckedChangeListener(null);
    ((CompoundButton) viewPicType).setOnCheckedChangeListener(null);
    // Dropping the references releases the layout's views from this object as well.
    viewLocation = viewMobile = viewTitle = viewContent = viewSubmit = viewAddVideo = viewVideoType = null;
    viewLocationRefresh = viewVideoDelete = viewPicType = viewCancel = null;
  }

  /** A TextWatcher that only acts after a change. */
  private abstract static class AfterTextChanged implements TextWatcher {
    /**
     * Left empty because only afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  }
}
