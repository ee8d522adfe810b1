/*
 * Builds an in-app browser: an FtWebView filling the view and a bottom toolbar of five image
 * buttons drawn from bitmaps in the ftbase assets folder. The web view reports page events to this
 * browser, which updates the back and forward icons on each finished page and relays every event
 * to an optional PageListener. Button handlers hold this browser and call into its web view, or
 * into release() for close, after which the BrowserCloseListener is told. release() recycles all
 * the bitmaps, so an instance is not reused once closed.
 */
package com.brarelix.sdk.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.bitmap.BitmapUtil;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.tool.view.ViewUtil;

public class FtBrowser extends RelativeLayout implements PageListener {
    private static final String TAG = FtBrowser.class.getSimpleName();

    /**
     * Package-private so the button click listeners can reach it directly.
     */
    FtWebView webView = null;
    private LinearLayout toolbar = null;
    private ImageView backButton = null;
    private ImageView forwardButton = null;
    private ImageView refreshButton = null;
    private ImageView outButton = null;
    private ImageView closeButton = null;

    private BitmapDrawable background = null;

    private Bitmap banner = null;
    private Bitmap backGrayBitmap = null;
    private Bitmap backWhiteBitmap = null;
    private Bitmap forwardGrayBitmap = null;
    private Bitmap forwardWhiteBitmap = null;
    private Bitmap refreshBitmap = null;
    private Bitmap outBitmap = null;
    private Bitmap closeBitmap = null;

    BrowserCloseListener closeListener;
    /**
     * Receives the page events relayed from the web view; while null they only drive the toolbar.
     */
    private PageListener progressListener;

    public FtBrowser(Context context) {
        super(context);
        initView(context);
    }

    public FtBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FtBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        String assetDir = "ftbase";
        webView = new FtWebView(context);
        // Marks the web view as a browser; FtWebView reads this state when handling the back key
        // and when deciding whether setState may change anything.
        webView.setInitState(WebViewState.browser);
        webView.setDownloadManager(new BrowserDownloadManager(context));
        toolbar = new LinearLayout(context);
        backButton = new ImageView(context);
        forwardButton = new ImageView(context);
        refreshButton = new ImageView(context);
        outButton = new ImageView(context);
        closeButton = new ImageView(context);

        // Turned off here, after FtWebView's own initialisation made itself focusable and
        // requested focus.
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);

        int width = DeviceInfo.getScreenWidth(context);
        banner = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_banner.png");
        backGrayBitmap = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_leftgray.png");
        backWhiteBitmap = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_leftwhite.png");
        forwardGrayBitmap = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_rightgray.png");
        forwardWhiteBitmap = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_rightwhite.png");
        refreshBitmap = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_refresh.png");
        outBitmap = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_out.png");
        closeBitmap = BitmapUtil.readBitmapFromAssets(context, assetDir, "browser_close.png");

        // Assets are designed for a 720px wide screen
        if (width != 720) {
            // Scale factor for every bitmap: a 1080px wide screen gives 1.5 and a 480px one about
            // 0.667, while a 720px screen skips scaling.
            float sc = (float) width / 720;
            banner = BitmapUtil.scaleBitmap(banner, sc, true);
            backGrayBitmap = BitmapUtil.scaleBitmap(backGrayBitmap, sc, true);
            backWhiteBitmap = BitmapUtil.scaleBitmap(backWhiteBitmap, sc, true);
            forwardGrayBitmap = BitmapUtil.scaleBitmap(forwardGrayBitmap, sc, true);
            forwardWhiteBitmap = BitmapUtil.scaleBitmap(forwardWhiteBitmap, sc, true);
            refreshBitmap = BitmapUtil.scaleBitmap(refreshBitmap, sc, true);
            outBitmap = BitmapUtil.scaleBitmap(outBitmap, sc, true);
            closeBitmap = BitmapUtil.scaleBitmap(closeBitmap, sc, true);
        }
        background = new BitmapDrawable(banner);
        background.setTargetDensity(context.getResources().getDisplayMetrics());

        // Fixed ids are needed because the toolbar's RelativeLayout ABOVE rule refers to the web
        // view by id, so they must be set before that rule is built.
        webView.setId(100);
        toolbar.setId(200);

        // Back and forward start with the gray icons; pageFinished switches them as the history
        // allows.
        backButton.setImageBitmap(backGrayBitmap);
        forwardButton.setImageBitmap(forwardGrayBitmap);
        refreshButton.setImageBitmap(refreshBitmap);
        outButton.setImageBitmap(outBitmap);
        closeButton.setImageBitmap(closeBitmap);
        toolbar.setBackgroundDrawable(background);
        toolbar.setGravity(Gravity.CENTER);
        // This registration is how pageFinished, pageStarted and progressChanged below get called.
        webView.setProgressChangedListener(this);
        // setOnClickListener also makes each button clickable, so back and forward accept taps
        // until the first pageFinished sets their clickability.
        backButton.setOnClickListener(new BackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        outButton.setOnClickListener(new OutClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));

        LinearLayout.LayoutParams toolbarLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With weight 1 on every button, the toolbar's spare width is shared equally among the
        // five.
        toolbarLp.weight = 1;
        toolbar.addView(backButton, toolbarLp);
        toolbar.addView(forwardButton, toolbarLp);
        toolbar.addView(refreshButton, toolbarLp);
        toolbar.addView(outButton, toolbarLp);
        toolbar.addView(closeButton, toolbarLp);

        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view fills the whole browser; the toolbar is added after it, so it is drawn over
        // the web view at the bottom.
        viewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(webView, viewParams);

        RelativeLayout.LayoutParams toolbarLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        toolbarLayoutParams.addRule(RelativeLayout.ABOVE,
                webView.getId());
        addView(toolbar, toolbarLayoutParams);
    }

    /**
     * Only URLs accepted by StringUtils.isStringBeHttpUrl are loaded; anything else is ignored
     * without notice.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            if (StringUtils.isStringBeHttpUrl(url)) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void pageFinished(WebView view, String url) {
        // Each finished page refreshes both buttons: white and clickable when history allows that
        // step, gray and not clickable otherwise.
        if (webView != null) {
            if (webView.canGoBack()) {
                backButton.setImageBitmap(backWhiteBitmap);
                backButton.setClickable(true);
            } else {
                backButton.setImageBitmap(backGrayBitmap);
                backButton.setClickable(false);
            }
            if (webView.canGoForward()) {
                forwardButton.setImageBitmap(forwardWhiteBitmap);
                forwardButton.setClickable(true);
            } else {
                forwardButton.setImageBitmap(forwardGrayBitmap);
                forwardButton.setClickable(false);
            }
        }
        // getBackground is non-null here because initView sets the banner drawable as the toolbar
        // background.
        if (toolbar != null) {
            SdkLog.warning(TAG, toolbar.getBackground().getIntrinsicWidth(), " ",
                    toolbar.getBackground().getIntrinsicHeight());
        }
        // Relayed after the toolbar update, so an outside listener sees buttons that already match
        // the new page.
        if (progressListener != null) {
            progressListener.pageFinished(view, url);
        }
    }

    @Override
    public void pageStarted(WebView view, String url) {
        // Pure relay; the toolbar does not change when a page starts.
        if (progressListener != null) {
            progressListener.pageStarted(view, url);
        }
    }

    @Override
    public void progressChanged(WebView view, int newProgress) {
        if (progressListener != null) {
            progressListener.progressChanged(view, newProgress);
        }
    }

    /**
     * Tears the browser down: hides any fullscreen custom view, detaches this view from its parent,
     * destroys its web view and recycles the toolbar bitmaps. Do not show this instance again
     * afterwards, because its buttons and background would draw recycled bitmaps.
     */
    public void release() {
        // The fullscreen custom view, if any, is taken off the decor view while the browser is
        // still attached.
        if (webView != null) {
            webView.releaseCustomView();
        }
        ViewUtil.removeViewFromSuperView(this);
        if (webView != null) {
            webView.destroy();
        }
        // Recycled last, after the views that draw them have been detached and destroyed.
        BitmapUtil.recyle(banner);
        BitmapUtil.recyle(backGrayBitmap);
        BitmapUtil.recyle(backWhiteBitmap);
        BitmapUtil.recyle(forwardGrayBitmap);
        BitmapUtil.recyle(forwardWhiteBitmap);
        BitmapUtil.recyle(refreshBitmap);
        BitmapUtil.recyle(outBitmap);
        BitmapUtil.recyle(closeBitmap);
    }

    public void setBrowserCloseListener(BrowserCloseListener listener) {
        closeListener = listener;
    }

    /**
     * Replaces any earlier listener; passing null stops the relaying of page events.
     */
    public void setFtWebViewProgressChangeListener(PageListener listener) {
        progressListener = listener;
    }
}
