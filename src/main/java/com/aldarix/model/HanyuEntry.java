package com.aldarix.model;

/**
 * One word of the hanyu table (现代汉语), or a word read for a detail screen.
 */
public class HanyuEntry {
	private int id;
	private String hanzi;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHanzi() {
		return hanzi;
	}

	public void setHanzi(String hanzi) {
		this.hanzi = hanzi;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
