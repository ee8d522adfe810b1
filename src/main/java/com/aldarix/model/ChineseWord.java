/*
 * Plain data holder for one row of seven fields. Setters store values as given, with no checks,
 * and id, word and explain can be read back through getters. Unset ints read as 0 and unset
 * strings read as null.
 */
package com.aldarix.model;

/**
 * One character of the oldword table (古汉语).
 */
public class ChineseWord {
	private int id;
	private String word;
	private String pinyin;
	private String bushou;
	private String explain;
	private int bshoubh;
	private int totalbh;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setBushou(String bushou) {
		this.bushou = bushou;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setBshoubh(int bshoubh) {
		this.bshoubh = bshoubh;
	}

	public void setTotalbh(int totalbh) {
		this.totalbh = totalbh;
	}
}
