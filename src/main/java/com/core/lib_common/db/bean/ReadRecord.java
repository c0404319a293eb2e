/*
 * Holds one article's read time, keyed by article id, for ReadRecordDao. The no-arg constructor
 * leaves creationDate at 0, while the Builder fills in a clock time.
 */
package com.core.lib_common.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文章阅读记录：一篇文章一条，记最近一次阅读时间
 */
@Entity(nameInDb = "t_read_record")
public class ReadRecord {
    @Id
    private String newsId;
    private long creationDate;//阅读时间(毫秒)

    public ReadRecord(String newsId, long creationDate) {
        this.newsId = newsId;
        this.creationDate = creationDate;
    }

    public ReadRecord() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getNewsId() {
        return this.newsId;
    }

    public long getCreationDate() {
        return this.creationDate;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public static final class Builder {
        private String newsId;
        /**
         * Takes the clock reading when newBuilder() is called, not when build() runs, so repeated
         * builds share it unless creationDate(long) overrides it.
         */
        private long creationDate = System.currentTimeMillis();

        private Builder() {
        }

        public Builder newsId(String val) {
            newsId = val;
            return this;
        }

        public Builder creationDate(long val) {
            creationDate = val;
            return this;
        }

        public ReadRecord build() {
            return new ReadRecord(newsId, creationDate);
        }
    }
}
