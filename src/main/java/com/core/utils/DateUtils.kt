package com.core.utils

import com.zjrb.core.utils.DateFormatUtils

/**
 * Dates as text.
 */
object DateUtils {

    /** A time stamp (ms; none = 0) in the pattern, e.g. "yyyy-MM-dd". */
    fun getDateFormatString(time: Long?, pattern: String): String = DateFormatUtils.format(time ?: 0L, pattern)
}
