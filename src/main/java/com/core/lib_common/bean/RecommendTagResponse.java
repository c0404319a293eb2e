package com.core.lib_common.bean;

/**
 * No field of this response is read by the app.
 */
public class RecommendTagResponse {
}
