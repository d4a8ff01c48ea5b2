/*
 * Wraps a MessageInputStream read from either a Frame or a byte buffer starting at an offset. It
 * keeps the StreamInitializer passed in, and getStreamInitializer returns that same object.
 */
package com.pg.client.common;

import com.pg.client.connection.Frame;

import java.io.IOException;

public class PokerMessageInputStream extends MessageInputStream {
    private StreamInitializer initializer;

    public PokerMessageInputStream(StreamInitializer initializer, Frame frame) {
        super(frame);
        this.initializer = initializer;
    } // PokerMessageInputStream

    /**
     * Declares IOException because the superclass buffer constructor it calls declares it.
     */
    public PokerMessageInputStream(StreamInitializer initializer,
                                   byte[] buffer, int offset) throws IOException {
        super(buffer, offset);
        this.initializer = initializer;
    } // PokerMessageInputStream

    @Override
    public StreamInitializer getStreamInitializer() {
        return this.initializer;
    } // getStreamInitializer

} // PokerMessageInputStream
