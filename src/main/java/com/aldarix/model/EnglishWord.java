/*
 * Plain data holder with five private fields. Each getter and setter returns or stores the value
 * as given, with no checks or conversion. An unset id reads as 0 and unset strings read as null.
 */
package com.aldarix.model;

/**
 * One word of the engdict table (英汉).
 */
public class EnglishWord {
	private int id;
	private String word;
	private String mean;
	private String symbol;
	private String explain;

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

	public String getMean() {
		return mean;
	}

	public void setMean(String mean) {
		this.mean = mean;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}
}
