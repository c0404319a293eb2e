package com.core.base.tag;

/**
 * Marks a data type whose responses show no score toast.
 */
public interface SkipScoreInterface {
}
