package com.core.network.cache;

/**
 * Cache-Control value sent with the request, e.g. "no-cache" or "only-if-cached".
 */
public class CachePolicy {
    private final String policy;

    public CachePolicy(String policy) {
        this.policy = policy;
    }

    public String getPolicy() {
        return policy;
    }
}
