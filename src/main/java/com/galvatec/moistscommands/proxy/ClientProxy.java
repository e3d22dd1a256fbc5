package com.galvatec.moistscommands.proxy;

/**
 * The client, with its integrated server, does all that CommonProxy does.
 */
public class ClientProxy extends CommonProxy {
}
