package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * "版权信息"关闭当前显示界面
 */
final class CopyRightCloseListener implements View.OnClickListener {

	final CopyRight owner;

	CopyRightCloseListener(CopyRight copyRight) {
		owner = copyRight;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
