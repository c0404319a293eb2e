/*
 * Hosts pages that ask for a photo through a JS bridge and reports the result back through
 * JSCallback. Callers must first store the callback, the JS callback name, the photo file and path
 * and the requested data type through the setters. When the camera result arrives, the photo is
 * sent either as a base64 string or as its file path. The activity also draws under the status bar
 * with dark status-bar icons.
 */
package com.core.lib_common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTSelectImageRspBean;
import com.core.lib_common.R;
import com.core.lib_common.callback.AudioFloatMaskInterface;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.utils.ImgTypeTransform;
import com.zjrb.core.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class DailyActivity extends BaseActivity implements AudioFloatMaskInterface {


    /**
     * These five fields are filled only by the public setters and are read once the photo result
     * comes back in onActivityResult.
     */
    private File mTakePicFile;
    private String dataType;
    private String jScallback;
    private JSCallback callback;
    private String mTakePicPath;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if (requestCode == 26) {
            final ZBJTSelectImageRspBean bean = new ZBJTSelectImageRspBean();
            final ZBJTSelectImageRspBean.DataBean dataBean = new ZBJTSelectImageRspBean.DataBean();


            if (resultCode == RESULT_OK) {
                // With a missing photo file, the method returns without calling the JS callback at
                // all.
                if (mTakePicFile == null || !mTakePicFile.exists()) {
                    return;
                }

                bean.setCode("1");
                // dataType must be set before a successful result; "base64" selects encoding, and
                // any other value sends the file path.
                if (dataType.equals("base64")) {

                    // Compressing and encoding run on a new thread, so exeJs is called from that
                    // background thread and not the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String base64 = Base64.encodeToString(ImgTypeTransform.get().compressBitmap(mTakePicPath), Base64.DEFAULT);
                            // If encoding yields an empty string, no callback is sent.
                            if (!TextUtils.isEmpty(base64)) {
                                ArrayList<String> base64List = new ArrayList<>();
                                base64List.add(base64);
                                dataBean.setBase64List(base64List);
                                bean.setData(dataBean);
                                callback.exeJs(bean, jScallback);
                            }
                        }
                    }).start();

                } else {

                    ArrayList<String> filePathList = new ArrayList<>();
                    filePathList.add(mTakePicPath);
                    dataBean.setImageList(filePathList);
                    bean.setData(dataBean);
                    callback.exeJs(bean, jScallback);
                }

            } else {
                // A cancelled or failed capture reports code "0" with an empty data bean.
                bean.setCode("0");
                bean.setData(dataBean);
                callback.exeJs(bean, jScallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons for a light background.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setSupportScaleAnimation(true);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        // Turns off system-window fitting on the decor view's first child and the action bar root,
        // so content extends under the status bar.
        View contentView = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        contentView.setFitsSystemWindows(false);
        View actionBarView = findViewById(R.id.action_bar_root);
        if (actionBarView != null) {
            actionBarView.setFitsSystemWindows(false);
        }
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Wraps the inherited contentView inside mRootContainer in a LoadViewHolder.
     */
    public LoadViewHolder replaceLoad() {
        return new LoadViewHolder(contentView, mRootContainer);
    }

    public LoadViewHolder replaceLoad(View view) {
        return new LoadViewHolder(view, mRootContainer);
    }


    /**
     * Looks the id up only inside mRootContainer; if nothing matches, a null view is passed on.
     */
    public LoadViewHolder replaceLoad(@IdRes int id) {
        View view = mRootContainer.findViewById(id);
        return replaceLoad(view);
    }

    @Override
    public boolean isAudioFloatDisable() {
        return false;
    }


    public void setCallBack(JSCallback callback) {
        this.callback = callback;
    }


    public void setTakePicPath(String mTakePicPath) {
        this.mTakePicPath = mTakePicPath;
    }

    public void setPicFile(File mTakePicFile) {
        this.mTakePicFile = mTakePicFile;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setJScallback(String jScallback) {
        this.jScallback = jScallback;
    }
}
