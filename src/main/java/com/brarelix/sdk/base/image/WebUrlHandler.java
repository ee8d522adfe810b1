package com.brarelix.sdk.base.image;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.base.request.AdRequestParams;
import com.brarelix.sdk.base.view.FtWebView;
import com.brarelix.sdk.base.view.WebViewState;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.tool.view.FullScreenUtil;
import com.brarelix.sdk.tool.view.ViewUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebUrlHandler
{
    /**
     * Tag for the warnings logged when a url-encoded parameter fails to decode.
     */
    private static final String logTag = WebUrlHandler.class.getSimpleName();

    /**
     * Replace url place holders with correct values.
     */
    public static final String replaceUrlPlaceholders(final FtWebView fromWebView, final String originalUrl)
    {
        // Callers compare the result with their input to tell whether anything was substituted, so
        // an empty input yields null rather than an equal string.
        if (TextUtils.isEmpty(originalUrl))
        {
            return null;
        }


        String dealedUrl = originalUrl;
        int statusBarHeight = FullScreenUtil.getActivityStatusBarHeight(fromWebView);
        int screenWidth = DeviceInfo.getScreenWidth(fromWebView.getContext());
        int screenHeight = DeviceInfo.getScreenHeight(fromWebView.getContext());
        float ppi = DeviceInfo.getScreenDensity(fromWebView.getContext());
        // Pixel sizes are divided by the density and truncated. For example, a 1080x1920 screen at
        // density 3 with a 72 px status bar gives width 360, height (1920-72)/3 = 616, screenwidth
        // 360 and screenheight 640.
        int width = (int) (screenWidth / ppi);
        int height = (int) ((screenHeight - statusBarHeight) / ppi);
        int screenwidth = (int) (screenWidth / ppi);
        int screenheight = (int) (screenHeight / ppi);

        View superView = null;
        // The parent view is treated as the banner container; when the parent is not a View, every
        // banner value stays 0.
        if (fromWebView.getParent() instanceof View)
        {
            superView = (View) fromWebView.getParent();
        }

        int bannerWidth = 0;
        int bannerHeight = 0;
        int bannerX = 0;
        int bannerY = 0;
        if (superView != null)
        {
            bannerWidth = superView.getWidth();
            bannerHeight = superView.getHeight();
            bannerX = ViewUtil.getViewLeftInScreen(superView);
            // The top is measured below the status bar, so a container drawn directly under a 72
            // px status bar reports bannerY 0.
            bannerY = ViewUtil.getViewTopInScreen(superView) - FullScreenUtil.getActivityStatusBarHeight(fromWebView);
        }

        // The banner values are converted to density-independent units the same way as the screen
        // values; zeros stay zero.
        bannerWidth = (int) (bannerWidth / ppi);
        bannerHeight = (int) (bannerHeight / ppi);
        bannerX = (int) (bannerX / ppi);
        bannerY = (int) (bannerY / ppi);

        // is "getscreeninfo=true"? replace with correct values if true.
        {
            // String.replace substitutes every occurrence, so a placeholder repeated in the url is
            // expanded each time.
            if (dealedUrl.contains("getscreeninfo=true"))
            {
                // x and y come from getLeft/getTop, which are relative to the parent, while
                // bannerx/bannery are screen positions; containerwidth and containerheight repeat
                // the banner size.
                dealedUrl = dealedUrl.replace("getscreeninfo=true",
                        StringUtils.string(
                                "width=", width,
                                "&",
                                "height=", height,
                                "&",
                                "screenwidth=", screenwidth,
                                "&",
                                "screenheight=", screenheight,
                                "&",
                                "x=", (int) (fromWebView.getLeft() / ppi),
                                "&",
                                "y=", (int) (fromWebView.getTop() / ppi),
                                "&",
                                "bannerwidth=", bannerWidth,
                                "&",
                                "bannerheight=", bannerHeight,
                                "&",
                                "bannerx=", bannerX,
                                "&",
                                "bannery=", bannerY,
                                "&",
                                "containerwidth=", bannerWidth,
                                "&",
                                "containerheight=", bannerHeight));
            }
        }

        // is "getversion=true"? replace "getversion=true" with "version=1".
        {
            if (dealedUrl.contains("getversion=true"))
            {
                // The reported version is fixed at 1.
                dealedUrl = dealedUrl.replace("getversion=true", "version=1");
            }
        }

        // is "getwidth=true"? replace "getwidth=true" with "width={width}".
        {
            if (dealedUrl.contains("getwidth=true"))
            {
                dealedUrl = dealedUrl.replace("getwidth=true",
                        StringUtils.string(
                                "width=", width));
            }
        }

        // is "getheight=true"? replace "getheight=true" with "height={screenheight}".
        {
            if (dealedUrl.contains("getheight=true"))
            {
                // Unlike the height inside getscreeninfo, this uses the full screen height: 640
                // rather than 616 in the example above.
                dealedUrl = dealedUrl.replace("getheight=true",
                        StringUtils.string(
                                "height=", screenheight));
            }
        }

        // is "getscreenwidth=true"? replace "getscreenwidth=true" with "screenwidth={screenwidth}".
        {
            if (dealedUrl.contains("getscreenwidth=true"))
            {
                dealedUrl = dealedUrl.replace("getscreenwidth=true",
                        StringUtils.string(
                                "screenwidth=", screenwidth));
            }
        }

        // is "getscreenheight=true"? replace "getscreenheight=true" with "screenheight={screenheight}".
        {
            if (dealedUrl.contains("getscreenheight=true"))
            {
                dealedUrl = dealedUrl.replace("getscreenheight=true",
                        StringUtils.string(
                                "screenheight=", screenheight));
            }
        }

        // is "getx=true"? replace "getx=true" with "x={left of fromView}".
        {
            if (dealedUrl.contains("getx=true"))
            {
                // Like the getscreeninfo expansion, this is the view's left edge within its
                // parent, in density-independent units.
                dealedUrl = dealedUrl.replace("getx=true",
                        StringUtils.string(
                                "x=", (int) (fromWebView.getLeft() / ppi)));
            }
        }

        // is "gety=true"? replace "gety=true" with "y={top of fromView}".
        {
            if (dealedUrl.contains("gety=true"))
            {
                // Like the getscreeninfo expansion, this is the view's top edge within its parent,
                // in density-independent units.
                dealedUrl = dealedUrl.replace("gety=true",
                        StringUtils.string(
                                "y=", (int) (fromWebView.getTop() / ppi)));
            }
        }

        // is "getbannerwidth=true"? replace "getbannerwidth=true" with "bannerwidth={bannerwidth}".
        {
            if (dealedUrl.contains("getbannerwidth=true"))
            {
                // Uses the parent's width in density-independent units, or 0 when there is no View
                // parent.
                dealedUrl = dealedUrl.replace("getbannerwidth=true",
                        StringUtils.string(
                                "bannerwidth=", bannerWidth));
            }
        }

        // is "getbannerheight=true"? replace "getbannerheight=true" with "bannerheight={bannerheight}".
        {
            if (dealedUrl.contains("getbannerheight=true"))
            {
                // Uses the parent's height in density-independent units, or 0 when there is no
                // View parent.
                dealedUrl = dealedUrl.replace("getbannerheight=true",
                        StringUtils.string(
                                "bannerheight=", bannerHeight));
            }
        }

        // is "getbannerx=true"? replace "getbannerx=true" with "bannerx={bannerx}".
        {
            if (dealedUrl.contains("getbannerx=true"))
            {
                // The parent's left edge on screen, in density-independent units.
                dealedUrl = dealedUrl.replace("getbannerx=true",
                        StringUtils.string(
                                "bannerx=", bannerX));
            }
        }

        // is "getbannery=true"? replace "getbannery=true" with "bannery={bannery}".
        {
            if (dealedUrl.contains("getbannery=true"))
            {
                // The parent's top edge on screen below the status bar, in density-independent
                // units.
                dealedUrl = dealedUrl.replace("getbannery=true",
                        StringUtils.string(
                                "bannery=", bannerY));
            }
        }


        // is "getcontainerwidth=true"? replace "getcontainerwidth=true" with "containerwidth={containerwidth}".
        {
            if (dealedUrl.contains("getcontainerwidth=true"))
            {
                // The container is the same parent view, so this equals bannerwidth.
                dealedUrl = dealedUrl.replace("getcontainerwidth=true",
                        StringUtils.string(
                                "containerwidth=", bannerWidth));
            }
        }

        // is "getcontainerheight=true"? replace "getcontainerheight=true" with "containerheight={containerheight}".
        {
            if (dealedUrl.contains("getcontainerheight=true"))
            {
                // The container is the same parent view, so this equals bannerheight.
                dealedUrl = dealedUrl.replace("getcontainerheight=true",
                        StringUtils.string(
                                "containerheight=", bannerHeight));
            }
        }

        // is "getdeviceinfo=true"? append device info to replace "getdeviceinfo=true".
        {
            if (dealedUrl.contains("getdeviceinfo=true"))
            {
                // When no parameters are built, the placeholder is left in the url unchanged.
                StringBuffer infos = AdRequestParams.buildRequestParams(fromWebView.getContext());
                if (infos != null)
                {
                    // The placeholder already follows its own separator, so a leading '&' is
                    // dropped: "a=1&getdeviceinfo=true" becomes "a=1&k=v..." instead of
                    // "a=1&&k=v...".
                    if (infos.toString().startsWith("&"))
                    {
                        infos.deleteCharAt(0);
                    }

                    dealedUrl = dealedUrl.replace("getdeviceinfo=true", infos.toString());
                }
            }
        }

        // The input string itself comes back when no placeholder matched, which is what the equals
        // checks in handleUrl and UrlFetchThread rely on.
        return dealedUrl;
    }

    /**
     * Handles custom urls like "set://......", "ftset://.....", "ftnw://.....", "ftdown://.....", "ftget://....".
     *
     * @return true if url be dealed by WebUrlHandler.
     */
    public static final boolean handleUrl(final FtWebView fromWebView, final String url)
    {
        // An empty url is reported as not handled.
        if (TextUtils.isEmpty(url))
        {
            return false;
        }

        {
            // Is url like "set://lock&setx=0&sety=60&setwidth=360&setheight=100&unlock"?
            {
                if (url.startsWith("set://"))
                {
                    // The scheme text is removed with replace, which removes every occurrence, and
                    // the rest is applied to this same view; the result is whether any command was
                    // recognised.
                    return applyCommands(fromWebView, url.replace("set://", ""));
                }
            }

            // Is url like "ftset://lock&setx=0&sety=60&setwidth=360&setheight=100&unlock"?
            {
                if (url.startsWith("ftset://"))
                {
                    return applyCommands(fromWebView, url.replace("ftset://", ""));
                }
            }

            // Is url like "ftnw://lock&setx=0&sety=60&setwidth=360&setheight=100&url=...&unlock"?
            {
                if (url.startsWith("ftnw://"))
                {
                    String urlToParse = url.replace("ftnw://", "");
                    // The new view needs a decor view to be added to, so without one nothing is
                    // created and the url is reported as not handled.
                    if (fromWebView.getDecorView() == null)
                    {
                        return false;
                    }
                    FtWebView newWebView = new FtWebView(fromWebView.getContext());
                    // The view is marked as browser up front because the size, position and close
                    // commands in applyCommands act only when getState reports browser.
                    newWebView.setInitState(WebViewState.browser);
                    boolean result = applyCommands(newWebView, urlToParse);
                    // The new view is attached only when at least one command was recognised;
                    // otherwise it is dropped.
                    if (result)
                    {
                        fromWebView.addViewToDecorView(newWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP
                                | Gravity.LEFT));
                    }
                    return result;
                }
            }

            // Is url like "ftdown://..."?
            {
                if (url.startsWith("ftdown://"))
                {
                    return handleDownload(fromWebView, url.replace("ftdown://", ""));
                }
            }
        }

        {
            // Is url like "ftget://...&url=http://..."?
            {
                if (url.startsWith("ftget://"))
                {
                    // The fetch runs off the UI thread, so true is returned at once, before the
                    // outcome is known.
                    new UrlFetchThread(url, fromWebView).start();
                    return true;
                }
            }
        }

        // Fallback for any other scheme: the url counts as handled only when substitution changed
        // it, and the view then loads the expanded url itself.
        String replacedOriginalUrl = replaceUrlPlaceholders(fromWebView, url);
        boolean isUrlBeDealed = !url.equals(replacedOriginalUrl);
        if (isUrlBeDealed)
        {
            fromWebView.loadUrl(replacedOriginalUrl);
        }

        return isUrlBeDealed;
    }

    /**
     * handle a download event.
     */
    private static boolean handleDownload(FtWebView fromWebView, String url)
    {
        // "...&downurl=...&cpaurl=...&pkgname=...&download=...&cpcreq=...&cpareq=...&cpatype=..."
        if (url != null)
        {
            // Each '&'-separated entry is split at '='; only entries that give exactly a key and a
            // value are used, and unknown keys are ignored.
            String[] params = StringUtils.split(url, "&");
            if (params != null)
            {
                String cpaurl = "";
                String pkgname = "";
                String download = "";
                String cpcreq = "";
                String cpareq = "";
                // -1 marks a missing or non-numeric cpatype, which fails the range check below.
                int cpatype = -1;
                String downurl = "";

                for (String param : params)
                {
                    if (param != null)
                    {
                        String[] values = StringUtils.split(param, "=");
                        if (values != null && values.length == 2 && values[0] != null && values[1] != null)
                        {
                            if (values[0].equals("downurl"))
                            {
                                try
                                {
                                    // downurl and cpaurl arrive url-encoded because they carry
                                    // urls of their own; a decode failure is logged and the value
                                    // stays empty.
                                    downurl = URLDecoder.decode(values[1], "UTF-8");
                                }
                                catch (UnsupportedEncodingException | IllegalArgumentException e)
                                {
                                    SdkLog.warning(logTag, e);
                                }
                            }
                            else if (values[0].equals("cpaurl"))
                            {
                                try
                                {
                                    // Decoded like downurl; a decode failure is logged and cpaurl
                                    // stays empty.
                                    cpaurl = URLDecoder.decode(values[1], "UTF-8");
                                }
                                catch (UnsupportedEncodingException | IllegalArgumentException e)
                                {
                                    SdkLog.warning(logTag, e);
                                }
                            }
                            else if (values[0].equals("pkgname"))
                            {
                                pkgname = values[1];
                            }
                            else if (values[0].equals("download"))
                            {
                                download = values[1];
                            }
                            else if (values[0].equals("cpcreq"))
                            {
                                cpcreq = values[1];
                            }
                            else if (values[0].equals("cpareq"))
                            {
                                cpareq = values[1];
                            }
                            else if (values[0].equals("cpatype"))
                            {
                                // A non-numeric value falls back to -1.
                                cpatype = StringUtils.stringToInt(values[1], -1);
                            }
                        }
                    }
                }

                // Precedence: a downurl accepted as an http url starts a download together with
                // cpaurl; otherwise a non-empty download value is passed as is; only when neither
                // applies are the cpc and cpa requests tried.
                if (StringUtils.isStringBeHttpUrl(downurl))
                {
                    fromWebView.startDownload(downurl, cpaurl, pkgname, cpcreq, cpareq);
                }
                else if (!TextUtils.isEmpty(download))
                {
                    fromWebView.startDownload(download, pkgname, cpcreq, cpareq);
                }
                else
                {
                    if (!TextUtils.isEmpty(cpcreq))
                    {
                        fromWebView.tryToProcessCpcReq(cpcreq);
                    }
                    // The cpa request is processed only when cpatype is between 1 and 8 inclusive.
                    if (!TextUtils.isEmpty(cpareq) && cpatype > 0 && cpatype <= 8)
                    {
                        fromWebView.tryToProcessCpaReq(cpareq, cpatype);
                    }
                }

                // Any parsed ftdown url counts as handled, even when no branch above acted on it.
                return true;
            }
        }

        return false;
    }

    /**
     * Apply commands to fromWebView.
     *
     * @param fromWebView - webview.
     * @param commands    - "...&lock&setwidth=360&setheight=100&unlock..." or "...&url=...&..".
     */
    private static boolean applyCommands(FtWebView fromWebView, String commands)
    {
        // A null command string counts as handled with nothing to do.
        if (commands == null)
        {
            return true;
        }

        // Density scales the incoming units to pixels: setwidth=360 at density 3 gives 1080 px.
        float ppi = fromWebView.getContext().getResources().getDisplayMetrics().density;
        String[] params = StringUtils.split(commands, "&");
        if (params != null)
        {
            // The view's existing params object is edited in place. A fresh ViewGroup.LayoutParams
            // is not a MarginLayoutParams, so with it setx and sety have no effect.
            ViewGroup.LayoutParams paras = fromWebView.getLayoutParams();
            if (paras == null)
            {
                paras = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            boolean processed = false;

            // fast mode.
            {
                // Flags are handled in a first pass, so a settobrowser anywhere in the string
                // takes effect before the getState checks of the second pass. For example,
                // "setwidth=360&settobrowser" still resizes the view.
                for (String param : params)
                {
                    if (param != null)
                    {
                        if (param.equals("lock"))
                        {
                            fromWebView.lock(true);
                            processed = true;
                        }
                        else if (param.equals("unlock"))
                        {
                            fromWebView.lock(false);
                            processed = true;
                        }
                        else if (param.equals("settobanner"))
                        {
                            fromWebView.setState(WebViewState.banner);
                            processed = true;
                        }
                        else if (param.equals("settobrowser"))
                        {
                            fromWebView.setState(WebViewState.browser);
                            processed = true;
                        }
                    }
                }
            }

            // parse mode.
            {
                for (String param : params)
                {
                    {
                        // At least two parts are needed here, and anything after the second is
                        // ignored.
                        String[] values = StringUtils.split(param, "=");
                        if (values != null && values.length >= 2 && values[0] != null && values[1] != null)
                        {
                            if (values[0].equals("setwidth"))
                            {
                                int width = StringUtils.stringToInt(values[1], -1);
                                // -1 is the parse-failure value, so a literal setwidth=-1 is
                                // ignored as well.
                                if (width != -1)
                                {
                                    // Outside browser state the command still counts as processed
                                    // but changes nothing.
                                    if (fromWebView.getState() == WebViewState.browser)
                                    {
                                        paras.width = (int) (width * ppi);
                                    }
                                    processed = true;
                                }
                            }
                            else if (values[0].equals("setheight"))
                            {
                                int height = StringUtils.stringToInt(values[1], -1);
                                if (height != -1)
                                {
                                    if (fromWebView.getState() == WebViewState.browser)
                                    {
                                        paras.height = (int) (height * ppi);
                                    }
                                    processed = true;
                                }
                            }
                            else if (values[0].equals("setx"))
                            {
                                int x = StringUtils.stringToInt(values[1], -1);
                                if (x != -1 && paras instanceof ViewGroup.MarginLayoutParams)
                                {
                                    if (fromWebView.getState() == WebViewState.browser)
                                    {
                                        ((ViewGroup.MarginLayoutParams) paras).leftMargin = (int) (x * ppi);
                                    }
                                    processed = true;
                                }
                            }
                            else if (values[0].equals("sety"))
                            {
                                int y = StringUtils.stringToInt(values[1], -1);
                                if (y != -1 && paras instanceof ViewGroup.MarginLayoutParams)
                                {
                                    if (fromWebView.getState() == WebViewState.browser)
                                    {
                                        // topMargin is the status bar height, clamped at 0, plus y
                                        // in pixels: sety=60 at density 3 with a 72 px status bar
                                        // gives 72 + 180 = 252.
                                        final int statusBarHeight = FullScreenUtil.getActivityStatusBarHeight(fromWebView);

                                        ((ViewGroup.MarginLayoutParams) paras).topMargin
                                                = (statusBarHeight < 0 ? 0 : statusBarHeight)
                                                + (int) (y * ppi);
                                    }
                                    processed = true;
                                }
                            }
                            // Is "closewindow=true"?
                            else if (values[0].equals("closewindow"))
                            {
                                String isClose = values[1];
                                // Only the exact value "true" closes the window.
                                if (isClose.equals("true"))
                                {
                                    if (fromWebView.getState() == WebViewState.browser)
                                    {
                                        // The custom view is released before the web view is
                                        // detached from its parent.
                                        fromWebView.releaseCustomView();
                                        ViewUtil.removeViewFromSuperView(fromWebView);
                                    }
                                    processed = true;
                                }
                            }
                            // Is "url="?
                            else if (values[0].equals("url"))
                            {
                                String url = "";
                                try
                                {
                                    // The target is url-encoded so that its own '&' and '=' do not
                                    // break the command split; a decode failure leaves it empty
                                    // and it is not loaded.
                                    url = URLDecoder.decode(values[1], "UTF-8");
                                }
                                catch (UnsupportedEncodingException | IllegalArgumentException e)
                                {
                                    SdkLog.warning(logTag, e);
                                }

                                // It is loaded only when StringUtils.isStringBeHttpUrl accepts the
                                // decoded value.
                                if (StringUtils.isStringBeHttpUrl(url))
                                {
                                    fromWebView.loadUrl(url);
                                    processed = true;
                                }
                            }
                        }
                    }
                }
            }

            // The params are set back even if only edited in place, so the view picks up the new
            // size and margins.
            fromWebView.setLayoutParams(paras);

            return processed;
        }

        // A command string that does not split still counts as handled.
        return true;
    }
}
