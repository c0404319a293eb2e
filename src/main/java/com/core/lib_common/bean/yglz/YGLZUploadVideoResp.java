package com.core.lib_common.bean.yglz;

/**
 * The result of a video upload; filePath is the local file it was sent from.
 */
public class YGLZUploadVideoResp {
    public String filePath;
    public String videoId;
    public String video;
    public boolean isSuccess;
}
