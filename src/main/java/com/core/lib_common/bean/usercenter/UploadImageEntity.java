package com.core.lib_common.bean.usercenter;

/**
 * A picked picture of an upload grid: id once uploaded, state -1 when its upload failed.
 */
public class UploadImageEntity extends Entity {
    public String id;
    public String tempPath;
}
