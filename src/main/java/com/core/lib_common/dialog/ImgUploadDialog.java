/*
 * Shows a choice sheet for taking a photo or picking one from local storage, and turns each choice
 * into a runtime permission request whose outcome goes to a PermissionsBackListener. A tap on
 * either choice cancels the sheet. showPermissionsTip then decides whether an explanation
 * MessageDialog comes first, and startRequestPermissions issues the request and routes the result.
 * The preference key PER_FILE_W is shared state: a denial sets it, and once it is set, later taps
 * skip the explanation.
 */
package com.core.lib_common.dialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.core.lib_common.R;
import com.core.utils.SPHelper;
import com.qw.soul.permission.d_2;
import com.zjrb.core.utils.AppContextHolder;

import v1.a_2;
import v1.b;

public class ImgUploadDialog extends Dialog {

    /**
     * Kept as an Activity because it hosts the MessageDialog instances and starts the settings
     * screen.
     */
    Activity mContext;

    public ImgUploadDialog(@NonNull Activity context) {
        super(context, R.style.choose_dialog_style);
        mContext = context;
        setContentView(R.layout.dialog_choose_photo);
        setCanceledOnTouchOutside(true);
        initListener();
    }

    /**
     * Read through the getter only when a result arrives, so it can be set any time before the
     * request completes; if it is null, results are dropped.
     */
    ImgUploadDialog.PermissionsBackListener checkRequestPermissionsListener;

    /**
     * The empty cancel listener is still needed, because MessageDialog.Builder shows the cancel
     * button only after setCancelListener is called.
     */
    private void showDeniedDialog() {
        new MessageDialog.Builder(mContext)
                .setTitle("相册权限未开启")
                .setMessage("请去系统设置-隐私-照片中开启纵览的访问权限")
                .setConfirmButText("前往设置")
                .setCancelButText("取消")
                .setConfirmListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", AppContextHolder.getContext().getPackageName(), null));
                    mContext.startActivity(intent);
                }).setCancelListener(v -> {
        }).create().show();
    }
    /**
     * Unlike the MessageDialog prompts, this one cannot be dismissed by back or an outside tap, so
     * the user must choose settings or 取消.
     */
    public static void showMissingPermissionDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setMessage("缺少相应权限，功能无法正常使用。\n请点击“设置”-“权限管理”-打开所需权限")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(activity);
                    }
                }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();

        }).setCancelable(false)
                .create().show();
    }


    /**
     * 启动应用的设置
     */
    private static void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's name makes the details action open this app's own
        // settings page.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    private void showPermissionsTip(final String[] permissions) {
        // isSuccess stays true only if every element returned for the requested names has e()
        // true; an empty array leaves it true.
        a_2[] isPermission = d_2.o().i(permissions);
        boolean isSuccess = true;
        for (a_2 permission : isPermission) {
            if (!permission.e()) {
                isSuccess = false;
                break;
            }
        }
        // Only the case where some e() is false and PER_FILE_W is unset shows the explanation
        // first, and its confirm starts the same request; every other path requests at once.
        if (!isSuccess) {
            // 之前拒绝过权限时不再展示说明，直接申请
            if (SPHelper.getBoolean("PER_FILE_W", false)) {
                startRequestPermissions(permissions);
            } else {
                new MessageDialog.Builder(mContext)
                        .setTitle("存储权限使用说明")
                        .setMessage("用于在添加、制作、上传、发布、分享、下载图片和视频以及实名认证等场景中读取和写入相册和文件内容")
                        .setConfirmButText("授权")
                        .setCancelButText("稍后再说")
                        .setConfirmListener(v -> startRequestPermissions(permissions)).setCancelListener(v -> {
                }).create().show();
            }
        } else {
            startRequestPermissions(permissions);
        }
    }


    public void initListener() {
        // other_view and dialog_cancel only close the sheet without starting any permission flow.
        findViewById(R.id.other_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        findViewById(R.id.choose_by_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first removes the sheet before the explanation dialog or system
                // prompt appears.
                cancel();
                showPermissionsTip(GROUP_CAMERA_CAMERA);
            }
        });

        findViewById(R.id.choose_by_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                showPermissionsTip(GROUP_STORAGE);
            }
        });

        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    /**
     * The camera group also asks for storage, and the presence of CAMERA in the requested array is
     * what routes success to onToCamera.
     */
    public static final String[] GROUP_CAMERA_CAMERA = {
            Manifest.permission.CAMERA,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    public static final String[] GROUP_STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};


    private void startRequestPermissions(String[] data) {
        b permissions = b.a(data);
        d_2.o().g(permissions, new w1.b() {
            @Override
            public void onAllPermissionOk(a_2[] allPermissions) {
                // Example: GROUP_CAMERA_CAMERA holds CAMERA at index 0, so the loop calls
                // onToCamera and returns; GROUP_STORAGE has no CAMERA, so the loop finishes and
                // onToPicList is called.
                if (getCheckRequestPermissionsListener() != null) {
                    for (String datum : data) {
                        if (Manifest.permission.CAMERA.equals(datum)) {
                            getCheckRequestPermissionsListener().onToCamera(allPermissions);
                            return;
                        }
                    }
                    getCheckRequestPermissionsListener().onToPicList(allPermissions);
                }
            }

            @Override
            public void onPermissionDenied(a_2[] refusedPermissions) {
                // Stored before the listener check, so even with no listener the next
                // showPermissionsTip skips the explanation.
                SPHelper.putBoolean("PER_FILE_W", true);
                if (getCheckRequestPermissionsListener() != null) {
                    getCheckRequestPermissionsListener().onDenied(refusedPermissions);
                }
            }
        });
    }

    public ImgUploadDialog.PermissionsBackListener getCheckRequestPermissionsListener() {
        return checkRequestPermissionsListener;
    }

    public void setCheckRequestPermissionsListener(ImgUploadDialog.PermissionsBackListener checkRequestPermissionsListener) {
        this.checkRequestPermissionsListener = checkRequestPermissionsListener;
    }

    /**
     * Each completed request reaches exactly one of these: onToCamera or onToPicList on success,
     * and onDenied on denial.
     */
    public interface PermissionsBackListener {

        void onToCamera(a_2[] permissionResults);

        void onToPicList(a_2[] permissionResults);

        void onDenied(a_2[] permissionResults);
    }

}
