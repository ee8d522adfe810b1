/*
 * Records each adapter callback, in order, as a short string in got, and keeps the view from the
 * latest call. Tests can then compare got.toString() with text such as [success 56 320x48].
 */
package com.adsmogo.adapters;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** The host's side in tests: records what an adapter reports. */
public class Reports implements AdsMogoCoreListener {
	public final List<String> got = new ArrayList<String>();
	/**
	 * Overwritten by every call, failures included.
	 */
	public ViewGroup view;

	@Override
	public void requestAdSuccess(ViewGroup view, int type) {
		this.view = view;
		got.add("success " + type);
	}

	@Override
	public void requestAdSuccess(ViewGroup view, int type, int widthPx, int heightPx) {
		this.view = view;
		got.add("success " + type + " " + widthPx + "x" + heightPx);
	}

	@Override
	public void requestAdFail(ViewGroup view) {
		this.view = view;
		got.add("fail");
	}
}
