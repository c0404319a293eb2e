package com.core.lib_common.callback;

/**
 * Marks the page of a recommend widget's summary: titles there show no front tag.
 */
public interface RecommendSummaryPage {
}
