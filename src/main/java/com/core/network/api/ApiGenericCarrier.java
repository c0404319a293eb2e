package com.core.network.api;

/**
 * A callback whose class carries no type argument names the class pair that gives it.
 */
public interface ApiGenericCarrier {
    Class getGenericRealize();

    Class getGenericDefine();
}
