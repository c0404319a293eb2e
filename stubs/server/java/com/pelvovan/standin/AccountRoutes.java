// Part of the news server stand-in (stubs/server): the routes of the account screens, added to the
// table of Routes (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Handler;

import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void add(Map<String, Handler> t) {
    }
}
