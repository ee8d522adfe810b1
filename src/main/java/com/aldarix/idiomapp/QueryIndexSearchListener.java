/*
 * Click handler that opens QueryResult for the typed text in lower case. When the box is empty it
 * shakes the header layout and shows a toast instead.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.widget.NewDataToast;

final class QueryIndexSearchListener implements View.OnClickListener {
	
	private final QueryIndex queryIndex;
	
	QueryIndexSearchListener(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}
	
	public final void onClick(View v) {
		Animation shake;
		String keyValue=this.queryIndex.searchInput.getText().toString().toLowerCase();
		
		if(!TextUtils.isEmpty(keyValue)) {
			Intent intent=new Intent();
			intent.setClass(this.queryIndex,QueryResult.class);
			intent.putExtra("data",keyValue.toLowerCase());
			// A fixed value goes into "position" here, where the item click listener passes the
			// chosen word's id.
			intent.putExtra("position",99999);
			this.queryIndex.startActivity(intent);
		} else {
			shake=AnimationUtils.loadAnimation(this.queryIndex,R.anim.search_shake);
			this.queryIndex.headerLayout.startAnimation(shake);
			NewDataToast.makeText(this.queryIndex,"读取失败,请检查sd卡是否存在！",true).show();
		}
	}
}
