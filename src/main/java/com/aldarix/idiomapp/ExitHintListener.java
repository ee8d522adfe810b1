/*
 * Click handler that shows a short toast telling the user to tap outside the window to close it.
 */
package com.aldarix.idiomapp;

import android.view.View;
import android.widget.Toast;

final class ExitHintListener implements View.OnClickListener {
	final ExitApp app;

	ExitHintListener(ExitApp a) {
		super();
		app = a;
	}

	@Override
	public final void onClick(View v) {
		Toast.makeText(app.getApplicationContext(),
				"提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
	}
}
