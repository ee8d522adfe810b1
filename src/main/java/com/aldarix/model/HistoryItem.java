package com.aldarix.model;

/**
 * One saved entry of the history or the word book: the word, when, which screen (tag) and its id.
 */
public class HistoryItem {
	private int id;
	private String fontZi;
	private String dateTime;
	private String source;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFontZi() {
		return fontZi;
	}

	public void setFontZi(String fontZi) {
		this.fontZi = fontZi;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
