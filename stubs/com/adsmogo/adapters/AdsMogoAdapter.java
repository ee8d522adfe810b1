/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): the base class of the adapters that
 * the host loads. It holds the layout and ration given to it, takes the layout's core listener,
 * and runs the request timer on the UI thread.
 */
package com.adsmogo.adapters;

import android.os.Handler;
import android.os.Looper;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdsMogoAdapter {
	/** How long startTimer waits for a result before requestTimeOut. */
	public static final long TIMEOUT_MS = 30000;

	public WeakReference<AdsMogoLayout> adMogoLayoutReference;
	public AdsMogoCoreListener adsMogoCoreListener;
	private final Ration ration;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			requestTimeOut();
		}
	};

	public AdsMogoAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		this.adMogoLayoutReference = new WeakReference<AdsMogoLayout>(adsMogoLayout);
		this.adsMogoCoreListener = adsMogoLayout.adsMogoCoreListener;
		this.ration = ration;
	}

	public Ration getRation() {
		return ration;
	}

	public abstract void handle();

	public abstract Ration click();

	public abstract void finish();

	public void clearCache() {
	}

	public void requestTimeOut() {
	}

	protected void startTimer() {
		handler.removeCallbacks(timeout);
		handler.postDelayed(timeout, TIMEOUT_MS);
	}

	protected void shoutdownTimer() {
		handler.removeCallbacks(timeout);
	}
}
