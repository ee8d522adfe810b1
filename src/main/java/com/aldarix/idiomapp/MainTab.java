/*
 * Builds the main tab host with six tabs. Each tab gets a string tag, a label and an Intent for
 * the activity it shows.
 */
package com.aldarix.idiomapp;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Main screen: one tab for each look-up screen and for the two settings screens.
 */
public class MainTab extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab);
		TabHost tabHost = getTabHost();
		// TabHost shows the first tab added when it starts, so the modern Chinese dictionary opens
		// first. The tag strings name the tabs in code, and the indicator strings are the labels
		// the user sees.
		tabHost.addTab(tabHost.newTabSpec("xdhy").setIndicator("现代汉语").setContent(new Intent(this, XianDaiHanyu.class)));
		tabHost.addTab(tabHost.newTabSpec("cy").setIndicator("成语").setContent(new Intent(this, ChenYuActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("ghy").setIndicator("古汉语").setContent(new Intent(this, OlderWord.class)));
		tabHost.addTab(tabHost.newTabSpec("yh").setIndicator("英汉").setContent(new Intent(this, QueryIndex.class)));
		tabHost.addTab(tabHost.newTabSpec("more").setIndicator("更多").setContent(new Intent(this, MoreActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("set").setIndicator("设置").setContent(new Intent(this, MoreCenter.class)));
	}
}
