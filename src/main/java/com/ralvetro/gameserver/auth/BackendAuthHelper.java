/*
 * Adds no behaviour to the base handler and only passes its constructor arguments through. Either
 * it targets a given domain and peer id, or it takes both from a handler list, which also
 * registers it.
 */
package com.ralvetro.gameserver.auth;

import com.ralvetro.gameserver.IPGPokerBackend;
import com.ralvetro.gameserver.impl.BaseMessageHandlerList;
import com.ralvetro.gameserver.impl.BaseMessagesHandler;

public class BackendAuthHelper extends BaseMessagesHandler {
    public BackendAuthHelper(IPGPokerBackend.Domain domain, int peerId) {
        super(domain, peerId);
    }

    public BackendAuthHelper(BaseMessageHandlerList handlerList) {
        super(handlerList);
    }
}
