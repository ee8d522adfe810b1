/*
 * Stand-in for the Umeng feedback SDK's UMFeedbackService (no registry serves it): not the real
 * SDK, and no feedback service is rebuilt. It opens a plain feedback form; what is typed is sent
 * nowhere.
 */
package com.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public final class UMFeedbackService {

	private UMFeedbackService() {
	}

	/** Opens the feedback form over the given Activity. */
	public static void openUmengFeedbackSDK(Context ctx) {
		EditText input = new EditText(ctx);
		input.setHint("请输入您的意见或建议");
		new AlertDialog.Builder(ctx)
				.setTitle("意见反馈")
				.setView(input)
				.setPositiveButton("提交", null)
				.setNegativeButton("取消", null)
				.show();
	}
}
