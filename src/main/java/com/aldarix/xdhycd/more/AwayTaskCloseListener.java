/*
 * Back-button listener that finishes the AwayTask activity passed to its constructor.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 跳转任务栏返回按钮监听器
 */
final class AwayTaskCloseListener implements View.OnClickListener {

	final AwayTask owner;

	AwayTaskCloseListener(AwayTask awayTask) {
		owner = awayTask;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
