/*
 * Wraps a platform WebView in a FrameLayout, enabling JavaScript and zoom and wiring in the chrome
 * client, page client and download listener, which call back into this wrapper through its
 * package-private fields. Most methods pass straight through to the inner WebView and do nothing
 * when it is null. Download and CPA/CPC requests go to a pluggable DownloadManager. The wrapper
 * also tracks an initial and a current state, keeps the fullscreen custom view that the chrome
 * client puts on the decor view, and in browser mode detaches itself on back key release unless it
 * sits inside an AbstractJumpView.
 */
package com.brarelix.sdk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brarelix.sdk.base.image.WebUrlHandler;
import com.brarelix.sdk.tool.view.DecorViewHelper;
import com.brarelix.sdk.tool.view.ViewUtil;

public class FtWebView extends FrameLayout {

    final static String TAG = FtWebView.class.getSimpleName();

    private boolean reserved = false;

    WebView webView;

    private StateListener stateChangedListener;

    private DownloadManager downloadManager;

    /**
     * Fullscreen view that the chrome client shows on the decor view, paired below with the
     * callback that must be told when it is hidden.
     */
    View customView;

    WebChromeClient.CustomViewCallback customViewCallback;

    PageListener progressListener;

    Callback titleListener;

    /**
     * Looked up lazily by getDecorView and then cached.
     */
    private FrameLayout decorView = null;

    private WebViewState state = null;
    /**
     * Set through setInitState; it decides how setState and onKeyUp behave.
     */
    private WebViewState initState = null;

    /**
     * Stored flag only; within this class only isLock reads it.
     */
    private boolean locked = false;

    public FtWebView(Context context) {
        super(context);
        initWebView(context);
    }

    public FtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public FtWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView(context);
    }

    private void initWebView(Context context) {
        webView = new WebView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(webView, lp);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // The wrapper takes focus on creation so it can receive key events such as the back key
        // handled in onKeyUp.
        requestFocus();
        requestFocusFromTouch();

        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setWebViewClient(new FtWebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setDownloadListener(new FtDownloadListener(this));
    }

    public boolean addViewToDecorView(View child, FrameLayout.LayoutParams lp) {
        return DecorViewHelper.addViewToDecorView(child, this, lp, false);
    }

    public boolean canGoBack() {
        return webView != null ? webView.canGoBack() : false;
    }

    public boolean canGoForward() {
        return webView != null ? webView.canGoForward() : false;
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    public FrameLayout getDecorView() {
        if (decorView == null) {
            decorView = DecorViewHelper.getDecorView(this);
        }
        return decorView;
    }

    public WebViewState getInitState() {
        return initState;
    }

    public String getOriginalUrl() {
        // Returns an empty string, not null, when there is no inner WebView.
        return webView != null ? webView.getOriginalUrl() : "";
    }

    public WebViewState getState() {
        return state;
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void goForward() {
        if (webView != null) {
            webView.goForward();
        }
    }

    public boolean isLock() {
        return locked;
    }

    public void loadData(String data, String mimeType, String encoding) {
        if (webView != null) {
            webView.loadData(data, mimeType, encoding);
        }
    }

    public void loadUrl(String url) {
        // Placeholders in the URL are replaced through WebUrlHandler before loading.
        String processedUrl = WebUrlHandler.replaceUrlPlaceholders(this, url);
        if (webView != null) {
            webView.loadUrl(processedUrl);
        }
    }

    public void lock(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean done = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only a browser-mode wrapper outside an AbstractJumpView closes itself; its custom
            // view is released first so it does not stay on the decor view. Any other case falls
            // through to the default handling.
            if ((this.getParent() instanceof AbstractJumpView) == false
                    && initState == WebViewState.browser) {
                releaseCustomView();
                ViewUtil.removeViewFromSuperView(this);
                done = true;
            }
        }
        if (!done) {
            done = super.onKeyUp(keyCode, event);
        }
        return done;
    }

    public void releaseCustomView() {
        // Does nothing unless both a decor view and a custom view exist; the callback is told the
        // view is hidden and then cleared so it is not called twice.
        if (getDecorView() != null && customView != null) {
            getDecorView().removeView(customView);
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            customViewCallback = null;
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void setDownloadManager(DownloadManager manager) {
        downloadManager = manager;
    }

    /**
     * Also resets the current state to the initial one.
     */
    public void setInitState(WebViewState state) {
        initState = state;
        this.state = initState;
    }

    public void setProgressChangedListener(PageListener listener) {
        progressListener = listener;
    }

    public void setState(WebViewState state) {
        // Only banner-mode wrappers change state, and the listener hears only real changes, so
        // setting the same state twice notifies once.
        if (initState == WebViewState.banner && this.state != state) {
            this.state = state;
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(this.state);
            }
        }
    }

    public void setStateChangedListener(StateListener listener) {
        stateChangedListener = listener;
    }

    public void setTitleChangedListener(Callback listener) {
        titleListener = listener;
    }

    public void setWebBackgroundColor(int color) {
        if (webView != null) {
            webView.setBackgroundColor(color);
        }
    }

    /**
     * Only the URL reaches the manager; the user agent, content disposition and MIME type are not
     * used.
     */
    public void startDownload(String url, String userAgent, String contentDisposition,
            String mimetype) {
        if (downloadManager != null) {
            downloadManager.startDownload(url);
        }
    }

    /**
     * cpaUrl is not passed on; the other values go to startPackageDownload.
     */
    public void startDownload(String url, String cpaUrl, String packageName,
            String cpcRequest, String cpaRequest) {
        if (downloadManager != null) {
            downloadManager.startPackageDownload(url, packageName, cpcRequest, cpaRequest);
        }
    }

    /**
     * Without a DownloadManager these requests are dropped.
     */
    public void tryToProcessCpaReq(String requestUrl, int cpaType) {
        if (downloadManager != null) {
            downloadManager.processCpaReq(requestUrl, cpaType);
        }
    }

    public void tryToProcessCpcReq(String requestUrl) {
        if (downloadManager != null) {
            downloadManager.processCpcReq(requestUrl);
        }
    }
}
