package com.core.lib_common.bean.sjw;

/**
 * 意见反馈提交结果. No field of it is read by the app.
 */
public class SjwFeedBackData {
}
