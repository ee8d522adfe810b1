/*
 * Click handler that stores the typed keyword and then either starts a search or rejects empty
 * input. On non-empty input it shows loading, hides the keyboard and makes the search button
 * unclickable before startSearch. A second tap therefore does nothing until the handler re-enables
 * the button.
 */
package com.aldarix.idiomapp;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.util.AppHelper;
import com.aldarix.widget.NewDataToast;

final class XianDaiHanyuSearchListener implements View.OnClickListener {
	
	private final XianDaiHanyu xianDaiHanyu;
	
	XianDaiHanyuSearchListener(XianDaiHanyu xianDaiHanyu){
		this.xianDaiHanyu=xianDaiHanyu;
	}
	
	public final void onClick(View v) {
		Animation shake;
		this.xianDaiHanyu.keyword=this.xianDaiHanyu.searchEdit.getText().toString();
		
		// Text made only of spaces passes this check, and the search task trims the keyword before
		// encoding it.
		if(!TextUtils.isEmpty(this.xianDaiHanyu.keyword)) {
			this.xianDaiHanyu.loadingLayout.setVisibility(View.VISIBLE);
			AppHelper.showOrHideSoftInput(this.xianDaiHanyu,false);
			this.xianDaiHanyu.searchButton.setClickable(false);
			this.xianDaiHanyu.startSearch();
		} else {
			shake=AnimationUtils.loadAnimation(this.xianDaiHanyu,R.anim.search_shake);
			this.xianDaiHanyu.searchLayout.startAnimation(shake);
			NewDataToast.makeText(this.xianDaiHanyu,"请输入要搜索内容！",true).show();
		}
	}
}
