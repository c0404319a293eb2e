/*
 * Wraps the 报料 requests in RxJava Singles. loadLabels fetches the label list. submitPress first
 * uploads either the video or the pictures, one after another, then posts the form fields together
 * with the returned file ids joined by commas. Every failure reaches the Single through fail,
 * which substitutes 提交失败 for an empty message.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.press;

import android.text.TextUtils;

import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.bean.usercenter.UploadImageEntity;
import com.core.lib_common.bean.usercenter.UserPressLabelResponse;
import com.core.lib_common.bean.usercenter.UserPressResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.cyvirex.daily.module_usercenter.ui.mvp.feedback.FeedbackRepositoryImpl;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The news tip requests: labels, and the tip posted after its files are uploaded
 * (/api/file/upload), with their ids.
 */
public class UserPressModel {

    public Single<UserPressLabelResponse> loadLabels() {
        // The request is sent when the Single is subscribed, and each new subscription sends it
        // again.
        return Single.create(emitter -> new APIGetTask<UserPressLabelResponse>(new APIExpandCallBack<UserPressLabelResponse>() {
            @Override
            public void onSuccess(UserPressLabelResponse data) {
                emitter.onSuccess(data);
            }

            @Override
            public void onError(String error, int errorCode) {
                fail(emitter, error);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/user_press/label_list";
            }

            @Override
            public void onSetupParams(Object... params) {
            }
        }.exe());
    }

    /** A video, when given, goes instead of the pictures. */
    public Single<UserPressResponse> submitPress(Map<String, String> params, List<Entity> entities, String videoPath) {
        FeedbackRepositoryImpl uploader = new FeedbackRepositoryImpl();
        List<Flowable<String>> uploads = new ArrayList<>();
        // A non-empty videoPath uploads only the video, and entities is not read at all in this
        // branch.
        if (!TextUtils.isEmpty(videoPath)) {
            UploadImageEntity video = new UploadImageEntity();
            video.path = videoPath;
            uploads.add(uploader.uploadImageFile(video));
        } else {
            for (Entity entity : entities) {
                // Only UploadImageEntity items are uploaded. Other entities are skipped.
                if (entity instanceof UploadImageEntity) uploads.add(uploader.uploadImageFile((UploadImageEntity) entity));
            }
        }
        // With a video there is exactly one upload, so video_id carries one id, while image_ids
        // can carry several.
        final String fileKey = TextUtils.isEmpty(videoPath) ? "image_ids" : "video_id";
        // concat runs the uploads in sequence, so the ids keep the picture order: ids a and b are
        // posted as "a,b". With no pictures the list is empty and image_ids is sent as an empty
        // string. Any upload error ends the Single before the post is made.
        return Flowable.concat(uploads).toList().flatMap(ids -> Single.<UserPressResponse>create(emitter -> {
            APIBaseTask<UserPressResponse> task = new APIPostTask<UserPressResponse>(new APIExpandCallBack<UserPressResponse>() {
                @Override
                public void onSuccess(UserPressResponse data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(String error, int errorCode) {
                    fail(emitter, error);
                }
            }) {
                @Override
                public String getApi() {
                    return "/api/user_press/create";
                }

                @Override
                public void onSetupParams(Object... p) {
                    // The form fields are put first and the file key last, so a form field with
                    // the same name is replaced by the ids.
                    for (Map.Entry<String, String> e : params.entrySet()) put(e.getKey(), e.getValue());
                    put(fileKey, TextUtils.join(",", ids));
                }
            };
            task.exe();
        }));
    }

    private static void fail(SingleEmitter<?> emitter, String error) {
        // tryOnError does nothing if the subscriber has already gone, rather than raising the
        // error elsewhere. An empty message becomes 提交失败.
        emitter.tryOnError(new Exception(TextUtils.isEmpty(error) ? "提交失败" : error));
    }
}
