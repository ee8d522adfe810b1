package com.aldarix.idiomapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Taps 退出 on ExitApp in a JVM of its own (ExitJobTest starts it): AppManager.AppExit ends the
 * process with 0; the shutdown hook reports the notifications it left. Exit code 3 means the exit
 * did not happen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitRun {

	@Test
	public void exit() {
		AppTests.registerSounds();
		ExitApp exit = Robolectric.buildActivity(ExitApp.class, new Intent()).setup().get();
		NotificationManager notifications = (NotificationManager) exit.getSystemService(Context.NOTIFICATION_SERVICE);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("notifications: " + shadowOf(notifications).size())));
		button(exit.findViewById(R.id.exit_layout), "退出").performClick();
		System.exit(3);
	}

	private static Button button(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
