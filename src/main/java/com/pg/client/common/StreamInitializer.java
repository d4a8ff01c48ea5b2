package com.pg.client.common;

import com.pg.client.connection.Frame;

import java.io.IOException;

/**
 * An interface for stream initializer.
 */
public interface StreamInitializer {
    /**
     * Gets a message output stream.
     * @return a message output stream
     */
    public MessageOutputStream getMessageOutputStream();

    /**
     * Gets a message input stream.
     * @param buffer  an input buffer
     * @param offset initial offset.
     * @return Message Input Stream
     */
    public MessageInputStream getMessageInputStream
            (byte[] buffer, int offset) throws IOException;

    /**
     * Gets a message input stream. This returns a message input stream
     * for a frame body.
     * @param frame the data frame
     * @return Message Input Stream from a frame
     */
    public MessageInputStream getMessageInputStream(Frame frame);

}
