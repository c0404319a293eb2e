/*
 * Sends feedback to the server and uploads attached images first. Each UploadImageEntity is
 * compressed to a temporary JPEG and uploaded as a file, and the returned id is stored on the
 * entity; the temporary file is deleted whether the upload succeeds or fails. Flowable.merge
 * subscribes to all uploads together and collects ids in completion order, so a joined id string
 * need not follow the image order. Network callbacks are wrapped in Flowable.create or
 * Single.create and check for a cancelled subscriber before emitting.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.feedback;

import android.os.Environment;
import android.text.TextUtils;

import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.bean.usercenter.UploadImageEntity;
import com.core.lib_common.bean.usercenter.UploadImageException;
import com.core.lib_common.bean.usercenter.UploadImageResponse;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.network.compatible.APIUploadTask;
import com.core.lib_common.network.compatible.ProgressCallBack;
import com.core.network.compatible.APICallBack;
import com.zjrb.core.utils.ImageCompressUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class FeedbackRepositoryImpl implements FeedbackContract.FeedbackRepository {


    /**
     * Writes a compressed copy, named by a random UUID without dashes, into a ztemp folder on
     * external storage and records it in tempPath. If compression throws, tempPath is still set
     * even though the file may not exist, which is why uploadImageFile checks that the file exists
     * before choosing which file to send.
     */
    private UploadImageEntity compressImage(UploadImageEntity imageEntity) {
        File zFolder = new File(Environment.getExternalStorageDirectory(), "ztemp");
        if (!zFolder.exists())
            zFolder.mkdir();
        File out = null;
        try {
            out = new File(zFolder, UUID.randomUUID().toString().replaceAll("-", "") + ".jpg");
            ImageCompressUtils.compress(imageEntity.path, out.getPath(), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != out) {
            imageEntity.tempPath = out.getPath();
        }
        return imageEntity;
    }

    /**
     * zip waits for the full id list and the text, and then flatMap posts them. For example, ids
     * 12 and 15 with the text "slow" become content "slow" and image ids "12,15". If any upload
     * fails, zip fails and nothing is posted.
     */
    @Override
    public Single<String> uploadImagesAndSubmit(List<Entity> feedbackImages, String desc) {
        // upload all images first, then submit the joined image ids with the text
        return Single.zip(
                uploadImages(feedbackImages),
                Single.just(desc),
                new BiFunction<List<String>, String, FeedbackPayload>() {
                    @Override
                    public FeedbackPayload apply(@NonNull List<String> strings, @NonNull String s) throws Exception {
                        FeedbackPayload payload = new FeedbackPayload();
                        payload.content = s;
                        payload.imageIds = TextUtils.join(",", strings);
                        return payload;
                    }
                }
        ).flatMap(new Function<FeedbackPayload, SingleSource<? extends String>>() {
            @Override
            public SingleSource<? extends String> apply(@NonNull FeedbackPayload feedbackPayload) throws Exception {
                return submitFeedbackWithImages(feedbackPayload.content, feedbackPayload.imageIds);
            }
        });
    }

    /**
     * Only UploadImageEntity items are uploaded, and other Entity kinds are skipped. With no
     * images the merge completes at once and the list is empty.
     */
    private Single<List<String>> uploadImages(List<Entity> feedbackImages) {
        List<Flowable<String>> itemList = new ArrayList<>();
        for (Entity imageEntity : feedbackImages) {
            if (imageEntity instanceof UploadImageEntity) {
                itemList.add(uploadImage((UploadImageEntity) imageEntity));
            }
        }
        return Flowable.merge(itemList).toList();
    }

    private Flowable<String> uploadImage(UploadImageEntity imageEntity) {
        // Both steps run inside flatMap, so compression happens only when the upload is
        // subscribed, not when this method is called.
        return Flowable.just(imageEntity)
                .flatMap(new Function<UploadImageEntity, org.reactivestreams.Publisher<UploadImageEntity>>() {
                    @Override
                    public org.reactivestreams.Publisher<UploadImageEntity> apply(@NonNull UploadImageEntity entity) throws Exception {
                        return Flowable.just(compressImage(entity));
                    }
                })
                .flatMap(new Function<UploadImageEntity, org.reactivestreams.Publisher<String>>() {
                    @Override
                    public org.reactivestreams.Publisher<String> apply(@NonNull UploadImageEntity uploadImageEntity) throws Exception {
                        return uploadImageFile(uploadImageEntity);
                    }
                });
    }

    /**
     * Removes only the compressed copy, and the original file at path is never touched.
     */
    private static void deleteTemp(UploadImageEntity entity) {
        if (!TextUtils.isEmpty(entity.tempPath)) new File(entity.tempPath).delete();
    }

    public Flowable<String> uploadImageFile(final UploadImageEntity imageEntity) {
        // An entity that already has an id from an earlier successful upload is not sent again. So
        // a retry after one image failed re-uploads only the images that have no id.
        if (!TextUtils.isEmpty(imageEntity.id)) {
            return Flowable.just(imageEntity.id);
        }
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<String> emitter) throws Exception {
                // The compressed copy is sent when it exists and otherwise the original file goes,
                // so a failed compression still uploads the image.
                new APIUploadTask<UploadImageResponse.DataBean>(new ProgressCallBack<UploadImageResponse.DataBean>() {
                    @Override
                    public void onSuccess(UploadImageResponse.DataBean data) {
                        // The temp file is deleted before the cancellation check, so it is removed
                        // even when no subscriber is waiting for the result.
                        deleteTemp(imageEntity);
                        if (emitter.isCancelled()) return;
                        // Storing the id on the entity is what lets a later call skip this image.
                        imageEntity.id = data.id;
                        emitter.onNext(imageEntity.id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        deleteTemp(imageEntity);
                        if (emitter.isCancelled()) return;
                        // The exception carries the original path so a caller can tell which image
                        // failed, and a fixed fallback message replaces an empty server error.
                        emitter.onError(new UploadImageException(
                                TextUtils.isEmpty(error) ? "上传图片失败" : error, imageEntity.path));
                    }

                }) {
                    @Override
                    public String getApi() {
                        return "/api/file/upload";
                    }

                    @Override
                    public void onSetupParams(Object... params) {
                        this.put("returnId", true);
                    }
                }
                        .putFile("file", !TextUtils.isEmpty(imageEntity.tempPath)
                                && new File(imageEntity.tempPath).exists() ? imageEntity.tempPath : imageEntity.path)
                        .exe();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Single<String> submitFeedback(final String content, final String images, final float rate,
                                         List<Entity> feedbackImages) {
        // Posts only after every upload has finished. The id list is read inside onSetupParams and
        // sent comma-joined as Prop2.
        return uploadImages(feedbackImages).flatMap(ids -> Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull final SingleEmitter<String> emitter) throws Exception {

                APICallBack<String> listener = new APICallBack<String>() {

                    @Override
                    public void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        // Skipping emission after disposal avoids reporting to a subscriber that
                        // is gone, such as after the presenter has started a newer submission.
                        if (emitter.isDisposed()) return;
                        emitter.onError(new Exception(TextUtils.isEmpty(error) ? "上传反馈内容出错!" : error));
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (emitter.isDisposed()) return;
                        // The server data is ignored, and the subscriber gets the same fixed
                        // success message.
                        emitter.onSuccess("反馈信息成功");
                    }
                };
                new APIPostTask<String>(listener) {

                    @Override
                    public void onSetupParams(Object... params) {
                        this.put("BoardID", "67");
                        this.put("SiteID", "122");
                        // Params follow the exe order: content, then images sent as Title, then
                        // rate sent as Prop1.
                        this.put("Content", params[0]);//反馈内容
                        this.put("Title", params[1]);
                        this.put("Prop1",params[2]);
                        this.put("Prop2", TextUtils.join(",", ids));
                    }

                    @Override
                    public String getApi() {
                        return "/zlcms/message/submit";
                    }
                }.exe(content, images,rate);
            }
        }));
    }

    /**
     * Posts the text and an already-joined id string to a different endpoint, and
     * uploadImagesAndSubmit passes the payload's imageIds as images.
     */
    public Single<String> submitFeedbackWithImages(final String content, final String images) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull final SingleEmitter<String> emitter) throws Exception {

                APICallBack<String> listener = new APICallBack<String>() {

                    @Override
                    public void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        if (emitter.isDisposed()) return;
                        emitter.onError(new Exception(TextUtils.isEmpty(error) ? "上传反馈内容出错!" : error));
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (emitter.isDisposed()) return;
                        emitter.onSuccess("反馈信息成功");
                    }
                };
                new APIPostTask<String>(listener) {

                    @Override
                    public void onSetupParams(Object... params) {
                        this.put("content", params[0]);
                        this.put("image_ids", params[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/add_feedback";
                    }
                }.exe(content, images);
            }
        });
    }

    /**
     * Carries the zipped text and joined ids from the zip step to the flatMap that posts them.
     */
    class FeedbackPayload {
        public String content;
        public String imageIds;
    }
}
