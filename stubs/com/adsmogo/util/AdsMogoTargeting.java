/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): the user targeting that the host app
 * sets. Nothing sets it here, so no gender and no birth date are known.
 */
package com.adsmogo.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AdsMogoTargeting {
	private static Gender gender;
	private static GregorianCalendar birthDate;

	public static Gender getGender() {
		return gender;
	}

	public static GregorianCalendar getBirthDate() {
		return birthDate;
	}

	public static int getAge() {
		if (birthDate == null) {
			return -1;
		}
		return new GregorianCalendar().get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
	}
}
