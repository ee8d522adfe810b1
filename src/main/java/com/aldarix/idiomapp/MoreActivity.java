/*
 * Builds a settings menu by inflating one row per entry of labels into container and giving each
 * row its own click listener. onCreate sets the more_core layout and looks up container before
 * calling initView and then nextView. Both methods add to container, so that lookup must come
 * first, and the call order fixes the row order. initView places five rows at explicit indices 0
 * to 4, and nextView appends the other four after them, the first of those with a top margin of 15
 * pixels.
 */
package com.aldarix.idiomapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.parentview.ActivityBase;

public class MoreActivity extends ActivityBase {
	private LinearLayout container = null;
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	/**
	 * Read by position: initView shows entries 0 to 4 and nextView shows 5 to 8, while each row's
	 * listener is chosen in code, so reordering the array moves text without moving behaviour.
	 */
	private String[] labels = { "更多建议", "给作者提建议", "字体大小设置", "生词本", "历史记录", "善学推荐", "赚积分去广告", "关于","退出" };

	public void initView() {
		rightButton = (Button) findViewById(R.id.rightButton);
		titleView = (TextView) findViewById(R.id.title);
		leftButton = (Button) findViewById(R.id.leftButton);

		titleView.setText("软件设置");
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		LayoutInflater inflater = LayoutInflater.from(this);
		// Each group of rows starts with an n_itemtow row, ends with an n_itemthree row and uses
		// n_item in between, the same pattern nextView follows.
		View suggestView = inflater.inflate(R.layout.n_itemtow, null);
		TextView suggestView_info = (TextView) suggestView.findViewById(R.id.info);
		suggestView_info.setText(labels[0]);
		suggestView.setOnClickListener(new SuggestClickListener(MoreActivity.this));
		// The explicit indices put these rows ahead of any children that more_core already gives
		// container, in order 0 to 4.
		container.addView(suggestView, 0);

		View feedbackView = inflater.inflate(R.layout.n_item, null);
		TextView feedbackView_info = (TextView) feedbackView.findViewById(R.id.info);
		feedbackView_info.setText(labels[1]);
		feedbackView.setOnClickListener(new FeedbackClickListener(MoreActivity.this));
		container.addView(feedbackView, 1);
		
		View font_setView = inflater.inflate(R.layout.n_item, null);
		TextView font_setView_info = (TextView) font_setView.findViewById(R.id.info);
		font_setView_info.setText(labels[2]);
		font_setView.setOnClickListener(new FontSetClickListener(MoreActivity.this));
		container.addView(font_setView, 2);
		
		View new_wordView = inflater.inflate(R.layout.n_item, null);
		TextView new_wordView_info = (TextView) new_wordView.findViewById(R.id.info);
		new_wordView_info.setText(labels[3]);
		new_wordView.setOnClickListener(new NewWordClickListener(MoreActivity.this));
		container.addView(new_wordView, 3);
		
		View history_wordView = inflater.inflate(R.layout.n_itemthree, null);
		TextView history_wordView_info = (TextView) history_wordView.findViewById(R.id.info);
		history_wordView_info.setText(labels[4]);
		history_wordView.setOnClickListener(new HistoryWordClickListener(MoreActivity.this));
		container.addView(history_wordView, 4);
		
	}

	public void nextView() {
		// These params go to moreView alone; the later rows are added without params and take the
		// container's defaults.
		LinearLayout.LayoutParams LLayoutParames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LLayoutParames.topMargin = 15;
		LayoutInflater inflater = LayoutInflater.from(this);
		View moreView = inflater.inflate(R.layout.n_itemtow, null);
		TextView more_info = (TextView) moreView.findViewById(R.id.info);
		more_info.setText(labels[5]);
		moreView.setOnClickListener(new MoreClickListener(MoreActivity.this)); 
		container.addView(moreView, LLayoutParames);



		View awaytaskView = inflater.inflate(R.layout.n_item, null);
		TextView awaytaskView_info = (TextView) awaytaskView.findViewById(R.id.info);
		awaytaskView_info.setText(labels[6]);
		awaytaskView.setOnClickListener(new AwayTaskClickListener(MoreActivity.this));
		container.addView(awaytaskView);

		View aboutView = inflater.inflate(R.layout.n_item, null);
		TextView about_info = (TextView) aboutView.findViewById(R.id.info);
		about_info.setText(labels[7]);
		aboutView.setOnClickListener(new AboutClickListener(MoreActivity.this));
		container.addView(aboutView);
		
		View exitView = inflater.inflate(R.layout.n_itemthree, null);
		TextView exit_info = (TextView) exitView.findViewById(R.id.info);
		exit_info.setText(labels[8]);
		exitView.setOnClickListener(new BackClickListener(MoreActivity.this));
		container.addView(exitView);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_core);
		container = (LinearLayout)this.findViewById(R.id.content);
		initView();
		nextView();
	}
	
}
