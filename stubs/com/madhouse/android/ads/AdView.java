/*
 * Stand-in for the Madhouse (SmartMAD) ads SDK (not the real SDK): the banner view. It loads its
 * ad once it is attached to a window and then reports to its listener on the UI thread. There is
 * no Madhouse server here: in test mode it shows a plain test banner (event 1); otherwise no ad is
 * filled (event 2).
 */
package com.madhouse.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout {
	public static final int EVENT_AD_SHOWN = 1;
	public static final int EVENT_NO_AD = 2;

	private final boolean testMode;
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs, int defStyle, String adSpaceId,
			int refreshSeconds, int animation, int type, boolean testMode) {
		super(context, attrs, defStyle);
		this.testMode = testMode;
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			@Override
			public void run() {
				int event = EVENT_NO_AD;
				if (testMode) {
					showTestBanner();
					event = EVENT_AD_SHOWN;
				}
				if (listener != null) {
					listener.onAdEvent(AdView.this, event);
				}
			}
		});
	}

	private void showTestBanner() {
		float density = getResources().getDisplayMetrics().density;
		TextView text = new TextView(getContext());
		text.setText("SmartMAD test ad");
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.rgb(0, 96, 160));
		text.setGravity(Gravity.CENTER);
		addView(text, new LayoutParams((int) (320 * density), (int) (50 * density)));
	}
}
