package com.core.lib_common.bean.usercenter;

/**
 * The upload of the picture at imagePath failed.
 */
public class UploadImageException extends Exception {
    public final String imagePath;

    public UploadImageException(String message, String imagePath) {
        super(message);
        this.imagePath = imagePath;
    }
}
