// Stand-in for the sign-in SDK (com.zjrb.passport): the passport account, its phone and third parties.
package com.zjrb.passport.Entity;

import java.util.List;

public class AccountInfo {
    private String phone_number;
    private List<ThirdPartiesBean> third_parties;

    public String getPhone_number() {
        return phone_number;
    }

    public List<ThirdPartiesBean> getThird_parties() {
        return third_parties;
    }

    /** A bound third party: type 1 WeChat, 2 QQ, 3 Weibo. */
    public static class ThirdPartiesBean {
        private int type;
        private String uid;

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }
    }
}
