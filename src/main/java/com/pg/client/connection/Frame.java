/*
 * Carries one message: payload bytes, a class id, a receiver peer id and a protocol version byte,
 * with msgFrmClient set true by both constructors. The payload array is stored as given, not
 * copied.
 */
package com.pg.client.connection;

public class Frame{

	private int classId;
	
	private byte[] msg;
	private int rcvrId;
	private transient byte protocolVersion;
	private boolean msgFrmClient;
	
	
	public Frame(byte[] msg_, int classInt, byte protocolVer, int peerId) {
		classId = classInt;
		rcvrId = peerId;
		protocolVersion = protocolVer;
		msgFrmClient = true;
		msg = msg_;
	}
	
	
	
	/**
	 * Uses ProtocolVersion.PROTOBUF.value, narrowed to a byte, as the version.
	 */
	public Frame(byte[] msg_, int classInt, int peerId){		
		classId = classInt;
		rcvrId = peerId;
		protocolVersion = (byte)ProtocolVersion.PROTOBUF.value;
		msgFrmClient = true;
		msg = msg_;
	}
	
	
	public int getClassId() {
		return classId;
	}
	
	
	public byte[] getMsg() {
		return msg;
	}
	
	
	
	public int getRcvrId() {
		return rcvrId;
	}
		
	
	public byte getVersion() {
		return protocolVersion;
	}
	
	
	public boolean isMsgFrmClient() {
		return msgFrmClient;
	}
	
	
	/**
	 * A receiver id of 0 counts as no receiver.
	 */
	public boolean isReceiverPresent(){		
		return rcvrId != 0;
	}
	
	
	@Override
	public String toString(){
	
		// Throws NullPointerException if the payload is null.
		return classId+":"+rcvrId+":"+protocolVersion+":"+msg.length;
	}
	
}
