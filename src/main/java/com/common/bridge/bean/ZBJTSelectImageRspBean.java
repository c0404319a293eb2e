package com.common.bridge.bean;

import java.util.List;

/**
 * Reply to the page's "select image" call: code "1" with the images, or "0" on cancel.
 */
public class ZBJTSelectImageRspBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either the local file paths or the base64 images, depending on what the page asked for.
     */
    public static class DataBean {
        private List<String> imageList;
        private List<String> base64List;

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<String> getBase64List() {
            return base64List;
        }

        public void setBase64List(List<String> base64List) {
            this.base64List = base64List;
        }
    }
}
