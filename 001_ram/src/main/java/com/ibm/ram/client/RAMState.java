package com.ibm.ram.client;

import com.ibm.ram.common.data.State;

/**
 * Represents a state.
 */
public class RAMState extends State {
	
	private RAMSession fSession;
	private State fState;
	
	/**
	 * Getters read through to webServiceState, so later changes to it show here.
	 */
	RAMState(RAMSession session, State webServiceState) {
		fSession = session;
		fState = webServiceState;
	}
	
	/**
	 * Get the id of the current state.
	 * 
	 * @return id of the current state
	 */
	public int getId() {
		return fState.getId();
	}
	
	/**
	 * Get the name of the current state.
	 * 
	 * @return name of the current state
	 */
	public String getName() {
		return fState.getName();
	}
	
}
