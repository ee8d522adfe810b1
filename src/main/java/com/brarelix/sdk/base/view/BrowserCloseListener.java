/*
 * Callback a host implements to hear that the browser was closed.
 */
package com.brarelix.sdk.base.view;

public interface BrowserCloseListener {
    /**
     * 当浏览器页面关闭操作的时候回调
     */
    void onClose();
}
