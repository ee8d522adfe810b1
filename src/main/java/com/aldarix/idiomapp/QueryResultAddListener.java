/*
 * Click handler that adds the current word to the word book. It calls WordStore.addMyWord with the
 * word after CodecUtils.encode under the key from DateUtils.xblove, the POLICE_TAGFT tag and the
 * result's position.
 */
package com.aldarix.idiomapp;

import android.view.View;
import android.widget.Toast;

import com.aldarix.xdhycd.more.WordStore;
import com.aldarix.util.CodecUtils;
import com.aldarix.util.DateUtils;

final class QueryResultAddListener implements View.OnClickListener {
	
	private final QueryResult queryResult;
	
	QueryResultAddListener(QueryResult queryResult) {
		this.queryResult=queryResult;
	}

	public final void onClick(View v) {
		// Any exception, including one from encoding, is printed and swallowed, so no success
		// toast appears on failure.
		try {
			WordStore.addMyWord(this.queryResult,CodecUtils.encode(DateUtils.xblove(),this.queryResult.word),WordStore.POLICE_TAGFT,this.queryResult.position);
			Toast.makeText(this.queryResult,"添加生词本成功！",Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
