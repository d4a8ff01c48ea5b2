/*
 * Tracks, per domain, which peer ids use which connection id, and hands out connection ids and
 * connection names. existingConnIdsMap maps a domain to a map from peer id to connection id;
 * lookupOrCreateConnectionId fills it using getNewConnectionId, and the lookup and remove methods
 * search or prune it. Peer id 0 is the key getGameClientConnId looks up and the value
 * getGameClientPeerId returns.
 */
package com.pg.client.connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ConnectionHandlerStrategy {
	
	/**
	 * Domain to (peer id to connection id); an inner map is created on first use for each domain.
	 */
	private Map<Integer,Map<Integer,Integer>> existingConnIdsMap = new Hashtable<Integer,Map<Integer,Integer>>();
	/**
	 * Domain to the last connection id issued; any entry here makes isConnectedToDomain return
	 * true.
	 */
	private Map<Integer,Integer> domainConnMap = new HashMap<Integer, Integer>();
	
	private Map<Integer,String> connNameMap = new HashMap<Integer, String>();
	
	
	
	
	
	/**
	 * Collects peer ids from every domain; a peer present on two domains appears twice.
	 */
	public Vector<Integer> getAllPeerIds() {
		Vector<Integer> peerList = new Vector<Integer>();
		
		Set<Integer> connIds = existingConnIdsMap.keySet();
		for (Integer connId : connIds) {
			connId.intValue();
			Map<Integer,Integer> peersOnThisConn = existingConnIdsMap.get(connId);
			if(peersOnThisConn!=null && peersOnThisConn.size()!=0){				
				Set<Integer> peerSet = peersOnThisConn.keySet();
				peerList.addAll(peerSet);
			}
        }
		
		return peerList;
		
	}
	
	/**
	 * A roboGamerId of 2 always yields "NS Default" without touching the cache; otherwise the
	 * cached name is used, or one is built and cached, e.g. domain 5 gives "JC-CONN-5".
	 */
	public String getConnectionName(int domain, int roboGamerId) {
		
		String name = connNameMap.get(domain);
		if(roboGamerId == 2) {

			name = "NS Default";
		}
		if(name == null) {
			name = "JC-CONN-"+domain;
			
			connNameMap.put(domain, name);
		}
		return name;
	}
	
	

	public Map<Integer, Integer> getDomainConnMap() {
		return domainConnMap;
	}




	public Map<Integer, Map<Integer, Integer>> getExistingConnIdsMap() {
		return existingConnIdsMap;
	}




	/**
	 * Returns the connection id of peer 0 from the first domain that has one, in the map's
	 * iteration order; throws IllegalStateException when no domain has peer 0.
	 */
	public int getGameClientConnId() {
		Set<Integer> connIds = existingConnIdsMap.keySet();
		for (Integer domain : connIds) {
			domain.intValue();
			Map<Integer,Integer> peersOnThisDomain = existingConnIdsMap.get(domain);
			if(peersOnThisDomain!=null){				
				Integer connId = peersOnThisDomain.get(0);
				if(connId!=null)
					return connId;
			}
        }
		throw new IllegalStateException("game client is not connected on any connid existingConnIdMap:"+existingConnIdsMap);
	}




	public int getGameClientPeerId() {
		return 0;
	}




	/**
	 * Example: with no entry the result is 0 and 0 is stored, so later calls return 0 again; a
	 * stored 400 yields 401, and a stored 401 is returned unchanged.
	 */
	public int getNewConnectionId(int domain) {
		Integer maxConnId = domainConnMap.get(domain);
		if(maxConnId==null){
			maxConnId = 0;
		}
		int newConnId = maxConnId;
		if(maxConnId%400 == 0 && maxConnId!=0){
			newConnId++; //move to the next connection id on every multiple of 400
		}
		domainConnMap.put(domain, newConnId);
		return newConnId;
	}




	/**
	 * Returns the domain's live key set; throws NullPointerException if the domain has no map.
	 */
	public Set<Integer> getPeerIds(int connId) {  //connId is actually domain
		
		return existingConnIdsMap.get(connId).keySet();
	}




	public int getPeersDomainId(int peerId) {
		Set<Integer> domains = existingConnIdsMap.keySet();
		for (Integer domain : domains) {
			int dom = domain;
			if(existingConnIdsMap.get(domain).containsKey(peerId)){
				return dom;
			}
		}
		throw new IllegalStateException("no domain is mapped to the peerId:"+peerId);
	}




	public boolean isConnectedToDomain(int domain) {
		return domainConnMap.containsKey(domain);
	}




	/**
	 * Finds the first domain whose map holds connId as a value and reports whether that domain key
	 * is 0; throws IllegalArgumentException when no domain holds it.
	 */
	public boolean isRealConnId(int connId) {
		Set<Integer> connIds = existingConnIdsMap.keySet();
		for (Integer tempconnId : connIds) {
			int con = tempconnId;
			if(existingConnIdsMap.get(tempconnId).containsValue(connId)){
				return con == 0;
			}
		}
		throw new IllegalArgumentException("the connectionid doesnt exist on any of the domains; existingMap"+existingConnIdsMap);
	}




	public int lookupOrCreateConnectionId(int domain, int peerId) {
		Map<Integer, Integer> peersOnTheConnection = existingConnIdsMap.get(domain);
		if(peersOnTheConnection==null){
			peersOnTheConnection = new Hashtable<Integer, Integer>();
			existingConnIdsMap.put(domain, peersOnTheConnection);
		}
		Integer connectionId = peersOnTheConnection.get(peerId);
		if(connectionId==null){
			connectionId = getNewConnectionId(domain);
			peersOnTheConnection.put(peerId, connectionId);
		}
		return connectionId;
	}




	/**
	 * Returns -1 when the peer is on no domain.
	 */
	public int lookupPeersConnectionId(int peerId) {
		Set<Integer> connIds = existingConnIdsMap.keySet();
		for (Integer connId : connIds) {
			connId.intValue();
			Map<Integer, Integer> peersOnTheConnection = existingConnIdsMap.get(connId);			
			if(peersOnTheConnection.containsKey(peerId))
				return peersOnTheConnection.get(peerId);
		}
		return -1;
	}




	/**
	 * Drops the domain's map once it is empty; domainConnMap keeps its entry, so
	 * isConnectedToDomain still returns true.
	 */
	public void removePeerFromDomain(int peerId, int domain) {
		Map<Integer, Integer> peerToConnMap = existingConnIdsMap.get(domain);
		if(peerToConnMap!=null){
			peerToConnMap.remove(peerId);
			if(peerToConnMap.size()==0){
				existingConnIdsMap.remove(domain);
			}
		}		
	}




	public void removePeersOnConnection(int connId) {
		Set<Integer> domains = existingConnIdsMap.keySet();
		for (Integer domain : domains) {
			domain.intValue();
			Map<Integer, Integer> peerToConnMap = existingConnIdsMap.get(domain);
			// Iterates a copy of the keys so entries can be removed from the map inside the loop.
			// Unlike removePeerFromDomain, emptied domain maps are left in place.
			ArrayList<Integer> peers = new ArrayList<Integer>(peerToConnMap.keySet());
            for (Integer peerId : peers) {
                peerId.intValue();
				// The stored Integer is unboxed, so ids are compared numerically.
				if(peerToConnMap.get(peerId)==connId){
					peerToConnMap.remove(peerId);
				}
			}
		}
		
	}

	
	
	
	
	
}
