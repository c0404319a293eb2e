package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 专题评论. No field of it is read by the app. Serializable because ArticleBean is.
 */
public class SubjectVoiceMassBean implements Serializable {
}
