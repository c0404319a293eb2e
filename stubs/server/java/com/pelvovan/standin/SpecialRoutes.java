// Part of the news server stand-in (stubs/server): the routes of the special topic, web link and video screens, added to the
// table of Routes (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Handler;

import java.util.Map;

final class SpecialRoutes {
    private SpecialRoutes() {
    }

    static void add(Map<String, Handler> t) {
    }
}
