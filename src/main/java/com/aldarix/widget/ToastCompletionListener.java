/*
 * Releases a toast's MediaPlayer once its playback completes, so a sounding NewDataToast frees its
 * player after the beep.
 */
package com.aldarix.widget;

import android.media.MediaPlayer;

final class ToastCompletionListener implements MediaPlayer.OnCompletionListener {
	final NewDataToast toast;
	
	ToastCompletionListener(NewDataToast toast) {
		this.toast = toast;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}	
}
