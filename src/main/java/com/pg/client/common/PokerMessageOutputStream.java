/*
 * Builds an empty MessageOutputStream and keeps the given StreamInitializer, which
 * getStreamInitializer returns unchanged.
 */
package com.pg.client.common;

public class PokerMessageOutputStream extends MessageOutputStream {
    private StreamInitializer initializer;

    public PokerMessageOutputStream(StreamInitializer initializer) {
        super();
        this.initializer = initializer;
    } // PokerMessageOutputStream

    @Override
    public StreamInitializer getStreamInitializer() {
        return this.initializer;
    } // getStreamInitializer

} // PokerMessageOutputStream
