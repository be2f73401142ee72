package com.prototype.trade.side.server.proxy;

import com.prototype.trade.common.proxy.Proxy;

/**
 * The server's proxy; the server needs nothing beyond the common one.
 */
public class SProxy extends Proxy {
}
