package com.aldarix.xdhycd.more;

import android.os.Handler;

/**
 * The word detail screen's handler; the screen sends it no messages.
 */
final class NewWordDetailHandler extends Handler {

	final NewWordDetail owner;

	NewWordDetailHandler(NewWordDetail newWordDetail) {
		owner = newWordDetail;
	}
}
