package com.aldarix.xdhycd.more;

/**
 * 生词本: the history screen over the word book.
 */
public class NewWord extends HistoryWord {

	@Override
	void loadData() {
		titleView.setText("生词本");
		handler = new NewWordHandler(this);
		items = WordStore.getDataAndSprilt(this, WordStore.POLICE_WORD);
		handler.sendEmptyMessage(items.size() > 0 ? 999 : 88);
	}

	@Override
	void remove(String font) {
		WordStore.removeMyWord(this, font);
	}
}
