/*
 * Lets code holding a stream find the StreamInitializer it came from, so it can create matching
 * streams.
 */
package com.pg.client.common;

/**
 * A message stream that knows the initializer which made it, so matching streams can be built.
 */
public interface IOStream {
    StreamInitializer getStreamInitializer();
}
