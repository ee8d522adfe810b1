/*
 * On click, opens the feedback screen through UMFeedbackService, with MoreActivity as the context.
 */
package com.aldarix.idiomapp;

import android.view.View;

import com.feedback.UMFeedbackService;

final class FeedbackClickListener implements View.OnClickListener {
	final MoreActivity activity;
	FeedbackClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		UMFeedbackService.openUmengFeedbackSDK(activity);
	}
}
