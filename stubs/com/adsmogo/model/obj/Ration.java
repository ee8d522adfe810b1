/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): one ration, i.e. one ad network
 * configured for the app, with its key and test-mode flag.
 */
package com.adsmogo.model.obj;

public class Ration {
	/** The network's key: a publisher id, or a JSON object of ids (per network). */
	public String key;
	public boolean testmodel;
}
