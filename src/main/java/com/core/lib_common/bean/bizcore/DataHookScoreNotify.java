package com.core.lib_common.bean.bizcore;

import com.core.base.bean.ScoreNotify;

/**
 * The score_notify key any response data may carry.
 */
public class DataHookScoreNotify {
    private ScoreNotify score_notify;

    public ScoreNotify getScore_notify() {
        return score_notify;
    }
}
