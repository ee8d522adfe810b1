/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): the user's gender for targeting.
 */
package com.adsmogo.util;

public enum Gender {
	MALE, FEMALE
}
