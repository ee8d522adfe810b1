/*
 * Applies search outcomes to OlderWord on the handler's thread, either showing the results in the
 * list or shaking the header with an error toast.
 */
package com.aldarix.idiomapp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.widget.NewDataToast;

final class OlderWordHandler extends Handler {
	final OlderWord word;

	OlderWordHandler(OlderWord word) {
		this.word = word;
	}

	@Override
	public final void handleMessage(Message message) {
		// 0 means results were found. 1 means the search failed or found nothing. Both come from
		// OlderWordSearchRunnable.
		switch (message.what) {
		case 0:
			NewDataToast.makeText(word,
					"搜索到" + word.resultList.size() + "个相关词语！", true)
					.show();
			// The results move into wordList, which item clicks read, and resultList is reset to
			// null for the next search; a fresh adapter is then built over them.
			word.wordList = word.resultList;
			word.resultList = null;
			word.adapter = new OlderWordAdapter(word);
			word.listView.setAdapter(word.adapter);
			word.listView.setVisibility(View.VISIBLE);
			word.imageView.setVisibility(View.GONE);
			word.container.setVisibility(View.GONE);
			break;
		case 1:
			// Only the loading container is hidden here, so the list keeps any earlier results on
			// screen.
			word.container.setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(word, R.anim.shake);
			word.headerLayout.startAnimation(animation);
			NewDataToast.makeText(word, "读取数据失败，检查sd卡是否存在！", true).show();
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
