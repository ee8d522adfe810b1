/*
 * Stores each change of the checkbox through AppHelper.setToastSound, writing true when it is
 * checked and false otherwise, with no other side effects here.
 */
package com.aldarix.idiomapp;

import android.widget.CompoundButton;

import com.aldarix.util.AppHelper;

final class ToastSoundCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MoreCenter center;
	ToastSoundCheckListener(MoreCenter center) {
		this.center = center;
	}
	@Override
	public final void onCheckedChanged(CompoundButton button,boolean isChecked) {
		if(isChecked) {
			AppHelper.setToastSound(center, true);
		}
		else {
			AppHelper.setToastSound(center, false);
		}
	}
}
