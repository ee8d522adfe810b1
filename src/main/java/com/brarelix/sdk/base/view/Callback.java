/*
 * Declares one no-argument hook, onDismiss, for reacting to a dismissal.
 */
package com.brarelix.sdk.base.view;

public interface Callback {
	public void onDismiss();
}
