package com.core.network.option;

/**
 * Turns the api of a task into the URL that is requested.
 */
public interface UrlTransform {
    String onUrlTransform(String api);
}
