/*
 * Preference screen in which each public method taking a View handles one control. Most start an
 * activity from the more package by explicit Intent, feedBack opens UMFeedbackService, exitApp
 * replays the back key and shareApp shows a three-choice share dialog. The single View parameter
 * is the signature Android requires for handlers named by android:onClick in a layout. onCreate
 * hides both header buttons, loads two sound flags from AppHelper into the toggles and only then
 * attaches their listeners.
 */
package com.aldarix.idiomapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.feedback.UMFeedbackService;
import com.aldarix.parentview.ActivityBase;
import com.aldarix.xdhycd.more.About;
import com.aldarix.xdhycd.more.AwayTask;
import com.aldarix.xdhycd.more.CopyRight;
import com.aldarix.xdhycd.more.FontSet;
import com.aldarix.xdhycd.more.HistoryWord;
import com.aldarix.xdhycd.more.NewWord;
import com.aldarix.xdhycd.more.Suggest;
import com.aldarix.util.AppHelper;

public class MoreCenter extends ActivityBase
{
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	private ToggleButton notifSoundToggle;
	public void aboutUs(View paramView)
	{
		Intent intent = new Intent();
		intent.setClass(this,About.class);
		startActivity(intent);
	}
	public void earnMoney(View paramView)
	{
		Intent intent = new Intent();
		intent.setClass(this,AwayTask.class);
		startActivity(intent);
	}
	public void emailFeed(View paramView)
	{
		Intent intent =  new Intent();
		intent.setClass(this, Suggest.class);
		startActivity(intent);
	}
	
	public void exitApp(View paramView)
	{
		// Sends exit through the same onKeyDown handling as the hardware back key; the KeyEvent is
		// null, so that handling gets only the key code.
		this.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
	public void feedBack(View paramView)
	{
		UMFeedbackService.openUmengFeedbackSDK(this);
	}

	public void fontCheck(View paramView)
	{
		Intent intent = new Intent();
		intent.setClass(this,FontSet.class);
		startActivity(intent);
	}
	public void historyWord(View paramView)
	{
		Intent intent =  new Intent();
		intent.setClass(this, HistoryWord.class);
		startActivity(intent);
	}
	
	public void lawMessage(View paramView)
	{
		Intent intent = new Intent();
		intent.setClass(this,CopyRight.class);
		startActivity(intent);
	}

	public void newWordWork(View paramView)
	{
		Intent intent = new Intent();
		intent.setClass(this,NewWord.class);
		startActivity(intent);
	}
	private ToggleButton toastSoundToggle = null;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preference_center);
		rightButton = (Button)this.findViewById(R.id.rightButton);
		this.titleView  = ((TextView)this.findViewById(R.id.title));
		this.leftButton = ((Button)this.findViewById(R.id.leftButton));
		this.titleView.setText("偏好设置");
		this.leftButton.setVisibility(View.GONE);
		this.rightButton.setVisibility(View.GONE);
		notifSoundToggle = (ToggleButton)findViewById(R.id.toggle01);
		this.toastSoundToggle = (ToggleButton)findViewById(R.id.toggle02);
		// The stored value is set before the listener is attached, so restoring it does not fire
		// ToastSoundCheckListener; the notification toggle below follows the same order.
		this.toastSoundToggle.setChecked(AppHelper.getToastSound(this));
		this.toastSoundToggle.setOnCheckedChangeListener(new ToastSoundCheckListener(MoreCenter.this));
		this.notifSoundToggle.setChecked(AppHelper.getNotifSound(this));
		this.notifSoundToggle.setOnCheckedChangeListener(new NotifSoundCheckListener(MoreCenter.this));
	}

	
	public void shareApp(View paramView)
	{
		// MoreCenterDialogListener receives the index of the chosen item, so the order of this
		// array fixes which label each index 0, 1 and 2 stands for.
		String[] arrayName = { "复制到手机剪贴板", "通过短信发送", "其他分享方式" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("分享给好友");
		builder.setIcon(R.drawable.n_transfer_btn);
		builder.setItems(arrayName, new MoreCenterDialogListener(MoreCenter.this));
		builder.create().show();
	}
	
}
