/*
 * Holds the publisher id read by wall requests and setup checks.
 */
package com.brarelix.sdk.wall;

public final class WallConfig {
	public static String publisherId = null;

}
