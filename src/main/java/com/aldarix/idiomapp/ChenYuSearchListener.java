/*
 * Click handler that reads the search box into the activity's keyword field and then either starts
 * a search or rejects the input. Non-empty input shows the loading layout, hides the soft keyboard
 * and only then calls startSearch. Empty input shakes the root layout and shows a toast instead.
 */
package com.aldarix.idiomapp;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.util.AppHelper;
import com.aldarix.widget.NewDataToast;

final class ChenYuSearchListener implements View.OnClickListener {
	
	private final ChenYuActivity chenYuActivity;
	
	ChenYuSearchListener(ChenYuActivity chenYuActivity){
		this.chenYuActivity=chenYuActivity;
	}
	
	public final void onClick(View v) {
		Animation shake;
		// keyword is stored on the activity before the check; the search thread reads the box itself.
		this.chenYuActivity.keyword=this.chenYuActivity.searchInput.getText().toString();
		
		// TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
		// still counts as non-empty and starts a search.
		if(!TextUtils.isEmpty(this.chenYuActivity.keyword)) {
			this.chenYuActivity.loadingLayout.setVisibility(View.VISIBLE);
			AppHelper.showOrHideSoftInput(this.chenYuActivity,false);
			this.chenYuActivity.startSearch();
		} else {
			shake=AnimationUtils.loadAnimation(this.chenYuActivity,R.anim.search_shake);
			this.chenYuActivity.rootLayout.startAnimation(shake);
			NewDataToast.makeText(this.chenYuActivity,"请输入要搜索内容！",true).show();
		}
	}
}
