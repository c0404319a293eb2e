package com.core.lib_common.bean.yglz;

/**
 * The result of a picture upload; filePath is the local file it was sent from.
 */
public class YGLZUploadImgResp {
    public String filePath;
    public String imageId;
    public String image;
    public boolean isSuccess;
}
