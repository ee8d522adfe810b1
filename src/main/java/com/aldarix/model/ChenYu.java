/*
 * Plain data holder with five private fields. Each getter and setter returns or stores the value
 * as given, with no checks. An unset id reads as 0 and unset strings read as null.
 */
package com.aldarix.model;

/**
 * One idiom of the chengyu table (成语).
 */
public class ChenYu {
	private int id;
	private String ciYu;
	private String faYin;
	private String jieShi;
	private String chuChu;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCiYu() {
		return ciYu;
	}

	public void setCiYu(String ciYu) {
		this.ciYu = ciYu;
	}

	public String getFaYin() {
		return faYin;
	}

	public void setFaYin(String faYin) {
		this.faYin = faYin;
	}

	public String getJieShi() {
		return jieShi;
	}

	public void setJieShi(String jieShi) {
		this.jieShi = jieShi;
	}

	public String getChuChu() {
		return chuChu;
	}

	public void setChuChu(String chuChu) {
		this.chuChu = chuChu;
	}
}
