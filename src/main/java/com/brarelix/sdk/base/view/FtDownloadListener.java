package com.brarelix.sdk.base.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.brarelix.sdk.base.log.SdkLog;

final class FtDownloadListener implements DownloadListener {
	private FtWebView webView;

	FtDownloadListener(FtWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		SdkLog.verbose(FtWebView.TAG, "onDownloadStart");
		// The test is case-insensitive over the first 10 chars, so "Attachment; filename=x" is
		// downloaded. A null header goes to the viewer.
		if (contentDisposition == null || !contentDisposition.regionMatches(true, 0, "attachment", 0, 10)) {
			// non-attachment content is handed to an external viewer
			if (webView != null && webView.getContext() != null && webView.getContext() instanceof Activity) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
				// Failures such as no matching app are only printed.
				try {
					((Activity) webView.getContext()).startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (webView != null) {
			webView.startDownload(url, userAgent, contentDisposition, mimetype);
		}
	}
}
