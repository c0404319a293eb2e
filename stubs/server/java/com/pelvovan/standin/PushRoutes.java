// Part of the news server stand-in (stubs/server): the push client id, added to the table of Routes
// (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;

import java.util.Map;

final class PushRoutes {

    private PushRoutes() {
    }

    static void add(Map<String, Handler> t) {
        // without a session (a first start) 402: the app makes one and sends the id again; kept on it
        t.put("/api/account/client_id", r -> {
            if (r.session == null) throw new Fail(402, "session 已失效");
            StandIn.log("push client id " + r.need("client_id") + " of session " + r.session.get("id"));
            return Routes.clientId(r);
        });
    }
}
