/*
 * A serializable reply to the page, holding a code and a DataBean whose value carries the new text
 * of the field edited natively.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/**
 * Reply to the page's "modify user info" call: the new value of the field edited natively.
 */
public class ZBJTModifyUserInfoRspBean implements Serializable {
    /**
     * A fixed id keeps serialized copies readable between builds that keep these fields the same.
     */
    private static final long serialVersionUID = 1L;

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

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
