/*
 * Item click handler that opens WordDetail for the tapped entry. It passes the hanzi as "title",
 * the content as "content", the id as "pid" and 1 as "flag". Before that it records the entry in
 * history under POLICE_TAGSD.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.xdhycd.more.WordStore;

final class XianDaiHanyuItemClickListener implements AdapterView.OnItemClickListener {
	
	private final XianDaiHanyu xianDaiHanyu;
	
	XianDaiHanyuItemClickListener(XianDaiHanyu xianDaiHanyu){
		this.xianDaiHanyu=xianDaiHanyu;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent();
		intent.setClass(this.xianDaiHanyu,WordDetail.class);
		// The position indexes wordList directly, because the adapter's ids are plain
		// positions.
		intent.putExtra("title",this.xianDaiHanyu.wordList.get(position).getHanzi());
		intent.putExtra("content",this.xianDaiHanyu.wordList.get(position).getContent());
		intent.putExtra("pid",this.xianDaiHanyu.wordList.get(position).getId());
		intent.putExtra("flag",1);
		// History is written before startActivity, so the entry is recorded whatever the detail
		// screen then does.
		WordStore.addHistory(this.xianDaiHanyu,this.xianDaiHanyu.wordList.get(position).getHanzi(),WordStore.POLICE_TAGSD,this.xianDaiHanyu.wordList.get(position).getId());
		this.xianDaiHanyu.startActivity(intent);
	}
}
