package com.core.lib_common.bean.usercenter;

import com.core.base.bean.ScoreNotify;
import com.core.base.tag.SkipScoreInterface;

/**
 * Reply to a news tip: the score it earned, if any (toasted by the page once the user confirms).
 */
public class UserPressResponse implements SkipScoreInterface {
    public ScoreNotify score_notify;
}
