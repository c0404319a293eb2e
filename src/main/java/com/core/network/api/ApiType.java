package com.core.network.api;

/**
 * How a task sends its params: GET query, POST form or POST multipart.
 */
public enum ApiType {
    GET, POST_FORM, POST_UPLOAD
}
