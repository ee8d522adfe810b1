/*
 * Starts an OlderWord search from the input box, or shakes the header with a toast when the box is
 * empty.
 */
package com.aldarix.idiomapp;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.util.AppHelper;
import com.aldarix.widget.NewDataToast;

final class OlderWordSearchListener implements View.OnClickListener {
	final OlderWord word;

	OlderWordSearchListener(OlderWord word) {
		this.word = word;
	}

	@Override
	public final void onClick(View view) {
		// The query is kept on the activity so OlderWordSearchRunnable can read it.
		word.query = word.searchInput.getText().toString();
		// A null or empty query never reaches startSearch; otherwise the loading container shows
		// and the soft keyboard is hidden before the search begins.
		if (!TextUtils.isEmpty(word.query)) {
			word.container.setVisibility(View.VISIBLE);
			AppHelper.showOrHideSoftInput(word, false);
			word.startSearch();
		} else {
			Animation animation = AnimationUtils.loadAnimation(word, R.anim.shake);
			word.headerLayout.startAnimation(animation);
			NewDataToast.makeText(word, "请输入要搜索内容！", true)
			.show();
		}
	}
}
