/*
 * Saves each change of the checkbox through AppHelper.setNotifSound; AppManager.destoryWork reads
 * this setting back to decide whether to post its notification.
 */
package com.aldarix.idiomapp;

import android.widget.CompoundButton;

import com.aldarix.util.AppHelper;

final class NotifSoundCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MoreCenter center;
	NotifSoundCheckListener(MoreCenter center) {
		this.center = center;
	}
	@Override
	public final void onCheckedChanged(CompoundButton button,boolean isChecked) {
		if(isChecked) {
			AppHelper.setNotifSound(center, true);
		}
		else {
			AppHelper.setNotifSound(center, false);
		}
	}
}
