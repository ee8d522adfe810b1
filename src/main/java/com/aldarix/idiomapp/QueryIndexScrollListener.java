/*
 * Scroll listener that hides the soft keyboard as soon as the suggestion list is dragged or flung.
 */
package com.aldarix.idiomapp;

import android.widget.AbsListView;

import com.aldarix.util.AppHelper;

final class QueryIndexScrollListener implements AbsListView.OnScrollListener {
	
	private final QueryIndex queryIndex;
	
	QueryIndexScrollListener(QueryIndex queryIndex) {
		this.queryIndex=queryIndex;
	}
	
	/**
	 * Left empty, because only changes in scroll state matter here.
	 */
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}
	
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// The idle state is ignored, so the keyboard is not hidden again when scrolling stops.
		if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_FLING||scrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			AppHelper.showOrHideSoftInput(this.queryIndex,false);
		}
	}
}
