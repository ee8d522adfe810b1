/*
 * Click handler that calls playMusic only when AppHelper reports a network connection. Without a
 * connection it shows a long toast instead.
 */
package com.aldarix.idiomapp;

import android.view.View;
import android.widget.Toast;

import com.aldarix.util.AppHelper;

final class QueryResultPlayListener implements View.OnClickListener {
	
	private final QueryResult queryResult;
	
	QueryResultPlayListener(QueryResult queryResult){
		this.queryResult=queryResult;
	}

	public final void onClick(View v) {
		if(AppHelper.hasNetwork(this.queryResult)){
			this.queryResult.playMusic();
		}else {
			Toast.makeText(this.queryResult,"发音需要网络，当前没有网络连接！",Toast.LENGTH_LONG).show();
		}
	}
}
