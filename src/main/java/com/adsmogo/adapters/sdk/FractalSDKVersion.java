/*
 * Holds the adapter version number, 100, as a constant.
 */
package com.adsmogo.adapters.sdk;

public class FractalSDKVersion {

	public static final int versionCode = 100;

}
