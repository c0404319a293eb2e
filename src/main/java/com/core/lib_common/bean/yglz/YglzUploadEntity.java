package com.core.lib_common.bean.yglz;

import com.core.lib_common.bean.usercenter.Entity;

/**
 * A picture or video of the message form: its local path, and once uploaded its id and url.
 * state: 1 uploading, 2 uploaded, -1 failed.
 */
public class YglzUploadEntity extends Entity {
    public boolean isVideo;
    /** A copy to upload instead of path, when one was made. */
    public String tempPath;
    public String id;
    public String imageUrl;
}
