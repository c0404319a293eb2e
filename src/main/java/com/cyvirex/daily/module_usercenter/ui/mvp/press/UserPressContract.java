package com.cyvirex.daily.module_usercenter.ui.mvp.press;

import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.bean.usercenter.UserPressLabelResponse;
import com.core.lib_common.bean.usercenter.UserPressResponse;

import java.util.List;
import java.util.Map;

/**
 * 用户报料: the labels to choose from, and a tip sent with its pictures or video.
 */
public interface UserPressContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showLoading();

        void hideLoading();

        void showLoadError(Throwable e);

        void showLabels(UserPressLabelResponse response);

        void showProgress();

        void hideProgress();

        void showError(Throwable e);

        void onSubmitSuccess(UserPressResponse response);
    }

    interface Presenter {
        void loadLabels();

        /** params: title, content, mobile, label [, location]; videoPath empty: the pictures go. */
        void submitPress(Map<String, String> params, List<Entity> entities, String videoPath);

        void unsubscribe();
    }
}
