/*
 * Declares only the nested DataBean: the id and url of an uploaded file.
 */
package com.core.lib_common.bean.usercenter;

/**
 * Reply of /api/file/upload.
 */
public class UploadImageResponse {

    public static class DataBean {
        public String id;
        public String url;
    }
}
