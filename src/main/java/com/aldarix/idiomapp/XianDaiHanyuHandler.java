/*
 * Runs on the handler's thread and applies the messages sent by XianDaiHanyuSearchTask. Message 1
 * means nothing was found or the search threw. It re-enables the search button, hides loading,
 * shakes the search layout and shows a toast. Message 0 means results holds hits, which become the
 * new list.
 */
package com.aldarix.idiomapp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.widget.NewDataToast;

final class XianDaiHanyuHandler extends Handler {
	
	private final XianDaiHanyu xianDaiHanyu;
	
	XianDaiHanyuHandler(XianDaiHanyu xianDaiHanyu){
		this.xianDaiHanyu=xianDaiHanyu;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		Animation shake;
		
		switch(msg.what) {
		case 1:
			this.xianDaiHanyu.searchButton.setClickable(true);
			this.xianDaiHanyu.loadingLayout.setVisibility(View.GONE);
			shake=AnimationUtils.loadAnimation(this.xianDaiHanyu,R.anim.search_shake);
			this.xianDaiHanyu.searchLayout.startAnimation(shake);
			NewDataToast.makeText(this.xianDaiHanyu,"读取失败,请检查sd卡是否存在！",true).show();
			break;
		case 0:
			// If results is empty by the time message 0 is handled, 88 is sent through the
			// activity's handler. The switch here passes 88 to default.
			if(this.xianDaiHanyu.results==null||this.xianDaiHanyu.results.size()<=0) {
				this.xianDaiHanyu.handler.sendEmptyMessage(88);
			} else {
				this.xianDaiHanyu.searchButton.setClickable(true);
				// The toast reads its count from results before results is cleared below.
				NewDataToast.makeText(this.xianDaiHanyu,"共检索到了"+this.xianDaiHanyu.results.size()+"个",true).show();
				// Results move into wordList before the adapter is built, because the adapter
				// reads wordList. results is then cleared for the next search.
				this.xianDaiHanyu.wordList=this.xianDaiHanyu.results;
				this.xianDaiHanyu.results=null;
				this.xianDaiHanyu.adapter=new XianDaiHanyuAdapter(this.xianDaiHanyu);
				this.xianDaiHanyu.listView.setAdapter(this.xianDaiHanyu.adapter);
				this.xianDaiHanyu.listView.setVisibility(View.VISIBLE);
				this.xianDaiHanyu.emptyImage.setVisibility(View.GONE);
				this.xianDaiHanyu.loadingLayout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
