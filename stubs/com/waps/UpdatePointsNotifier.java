/*
 * Stand-in for the WAPS offers SDK's points callback (no registry serves the SDK): not the real SDK.
 * AppConnect.getPoints answers through it.
 */
package com.waps;

public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
