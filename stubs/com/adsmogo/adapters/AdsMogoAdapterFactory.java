/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): the factory's shared map of the
 * network types whose adapter class has loaded.
 */
package com.adsmogo.adapters;

import java.util.HashMap;

public class AdsMogoAdapterFactory {
	private static final HashMap<Integer, Boolean> loadedMap = new HashMap<Integer, Boolean>();

	public static HashMap<Integer, Boolean> getLoadedMap() {
		return loadedMap;
	}
}
