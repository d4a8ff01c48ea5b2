/*
 * Lists the protocol variants, each with a fixed integer code from 0 to 4.
 */
package com.pg.client.connection;

public enum ProtocolVersion {

	REGULAR(0), REGULAR_ZIPPED(1), PROTOBUF(2), PROTOBUF_ZIPPED(3), PROTOBUF_BIG_PKT(
			4);

	public final int value;

	ProtocolVersion(int version) {
		value = version;
	}

}
