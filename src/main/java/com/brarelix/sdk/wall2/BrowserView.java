/*
 * Wraps an FtBrowser as a jump view. The URL is set before the view is shown and loaded when it is
 * shown. The click statistic is dispatched once, when the first page finishes loading, and closing
 * the browser is passed to the jump listener as a dismissal.
 */
package com.brarelix.sdk.wall2;

import android.content.Context;
import android.webkit.WebView;

import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.base.image.TrackingTokenGenerator;
import com.brarelix.sdk.base.view.AbstractJumpView;
import com.brarelix.sdk.base.view.BrowserCloseListener;
import com.brarelix.sdk.base.view.FtBrowser;
import com.brarelix.sdk.base.view.PageListener;
import com.brarelix.sdk.tool.view.ViewUtil;
import com.brarelix.sdk.wall.task.TaskDispatcher;

/**
 * A JumpView holding an FtBrowser; reports the click once the first page has loaded.
 */
public final class BrowserView extends AbstractJumpView implements
		BrowserCloseListener, PageListener {

	private FtBrowser browser;
	private String url;
	private String clickStatUrl;
	/**
	 * Cleared on the first pageFinished, so redirects and later navigations do not report the
	 * click again.
	 */
	private boolean reportPending = true;

	public BrowserView(Context context) {
		super(context);
	}

	@Override
	public final void notifyShown() {
		super.notifyShown();
		// Loading waits for notifyShown, so setUrl has to be called first.
		if (browser != null)
			browser.loadUrl(url);
	}

	@Override
	protected final boolean canDismiss() {
		// Returns true, unlike WallView, which returns false.
		return true;
	}

	@Override
	protected final void init(Context context) {
		browser = new FtBrowser(context);
		browser.setBrowserCloseListener(this);
		browser.setFtWebViewProgressChangeListener(this);
		addView(browser, ViewUtil.fflayout);
	}

	/*
	 * Parameters setters
	 */
	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setClickStatUrl(String url) {
		clickStatUrl = url;
	}

	/*
	 * CloseListener
	 */
	@Override
	public final void onClose() {
		if (this.jumpListener != null)
			this.jumpListener.onJumpViewDismiss(this);
	}

	/*
	 * PageListener
	 */
	@Override
	public final void pageStarted(WebView view, String url) {

	}

	@Override
	public final void pageFinished(WebView view, String url) {
		if (reportPending) {
			reportPending = false;
			// The report carries the clickstaturl passed by the factory and is handed to
			// TaskDispatcher instead of being sent here.
			PendingTask pendingTask = new PendingTask("2",
					clickStatUrl, TrackingTokenGenerator.generate(1), 0);
			TaskDispatcher.dispatch(getContext(), pendingTask);
		}
	}

	@Override
	public final void progressChanged(WebView view, int newProgress) {
	}

}
