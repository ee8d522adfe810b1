/*
 * Shows an online definition of a word in a WebView. onCreate reads the word from the "data" extra
 * and a source key from "place", picks one of three URL builders by that key and loads the result.
 * Each builder encodes the word as UTF-8 with URLEncoder and appends fixed query parameters.
 * Navigation inside the page goes through NetWordWebViewClient, and the left header button through
 * NetWordBackClickListener.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.parentview.BaseView;

import java.net.URLEncoder;

public class NetWord extends BaseView
{
	WebView webView = null;
	LinearLayout container;
	private String word;
	private String source;
	private Button backButton;
	private Button hiddenButton;
	private TextView titleView;
	public String makeYidianUrl(String keyword)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://www.zdic.net/search/?q=");
		try
		{
			// URLEncoder percent-encodes each UTF-8 byte, so "马" becomes %E9%A9%AC; if encoding
			// throws, the trace is printed and the trailing parameters are still added after an
			// empty term.
			buffer.append(URLEncoder.encode(keyword, "UTF-8"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return buffer.append("&c=3").toString();
	}

	/**
	 * Set only by the matching branch in onCreate, then passed to loadUrl.
	 */
	private String url;
	public String makeBdcdUrl(String keyword) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://dict.baidu.com/s?wd=");
		try
		{
			buffer.append(URLEncoder.encode(keyword, "UTF-8"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return buffer.append("&f=3&dt=explain").toString();
	}
	public String makeBdbkUrl(String keyword)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://wapbaike.baidu.com/search?word=");
		try
		{
			buffer.append(URLEncoder.encode(keyword, "UTF-8"));
			// The fixed submit label is encoded the same way as the keyword.
			buffer.append("&submit=").append(URLEncoder.encode("进入词条", "UTF-8"));
			buffer.append("&uid=bk_1345472299_718&ssid=&st=1&bd_page_type=1&bk_fr=srch");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Unlike makeYidianUrl and makeBdcdUrl, nothing is appended after the catch, so a failure stops
		// the URL at whatever had been built up to that point.
		return buffer.toString();
	}
	
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outcore);
		Intent intent = this.getIntent();
		this.word = intent.getStringExtra("data");
		this.source = intent.getStringExtra("place");
		this.backButton = ((Button)this.findViewById(R.id.leftButton));
		this.titleView = ((TextView)this.findViewById(R.id.title));
		this.hiddenButton = ((Button)this.findViewById(R.id.rightButton));
		this.webView= ((WebView)this.findViewById(R.id.myWebView));
		this.container = ((LinearLayout)this.findViewById(R.id.mycontent));
		this.container.setVisibility(View.VISIBLE);
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.setBackgroundResource(R.drawable.net_style);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// NORMAL is the default; the branch for "yidian" raises it to LARGER.
		this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		this.hiddenButton.setVisibility(View.GONE);
		this.titleView.setText("网络释义");
		// Keys are matched exactly and case-sensitively against "yidian", "bdcd" and "bdbk".
		if(source.equals("yidian"))
		{
			this.webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
			url = makeYidianUrl(word);
		}
		else if(source.equals("bdcd"))
		{
			this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			url = makeBdcdUrl(word);
		}
		else if(source.equals("bdbk"))
		{
			this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			url = makeBdbkUrl(word);
		}
		// The client is set before loadUrl so the first page load already goes through it.
		this.webView.setWebViewClient(new NetWordWebViewClient(NetWord.this));
		this.webView.loadUrl(url);
		this.backButton.setOnClickListener(new NetWordBackClickListener(NetWord.this));
	}
	
}
