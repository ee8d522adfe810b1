/*
 * On each resume it asks the offers service for the point total. The two callbacks only build
 * infoText and send a message, 666 on success and 777 on failure. AwayTaskHandler, built with the
 * activity on the main thread, then handles the message.
 */
package com.aldarix.xdhycd.more;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.aldarix.parentview.BaseView;
import com.aldarix.idiomapp.R;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

/**
 * 赚积分去广告: shows the points that the offers service reports, and opens its offers list.
 */
public class AwayTask extends BaseView implements UpdatePointsNotifier {
	TextView infoView;
	String infoText;
	Handler handler = new AwayTaskHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.away_task);
		((TextView) findViewById(R.id.title_info)).setText("赚积分去广告");
		infoView = (TextView) findViewById(R.id.points_info);
		findViewById(R.id.btn_back).setOnClickListener(new AwayTaskCloseListener(this));
		findViewById(R.id.btn_offers).setOnClickListener(new AwayTaskOffersListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the total is fetched again when the user comes back from
		// the offers list.
		AppConnect.getInstance(this).getPoints(this);
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// For example, a currency name and a total of 120 give "您当前的" followed by that name, "："
		// and 120.
		infoText = "您当前的" + currencyName + "：" + pointTotal;
		handler.sendEmptyMessage(666);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		infoText = "获取积分失败：" + error;
		handler.sendEmptyMessage(777);
	}
}
