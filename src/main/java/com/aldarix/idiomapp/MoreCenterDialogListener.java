/*
 * Handles the three-item share dialog of MoreCenter: the chosen index decides whether one fixed
 * share text goes to the clipboard, into a prefilled text message, or to any app that accepts
 * plain text. Indexes outside 0 to 2 do nothing.
 */
package com.aldarix.idiomapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.ClipboardManager;
import android.widget.Toast;

final class MoreCenterDialogListener implements DialogInterface.OnClickListener {
	final MoreCenter center;

	MoreCenterDialogListener(MoreCenter center) {
		this.center = center;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// Index 0 uses the older text ClipboardManager, which holds plain text only, then confirms
		// the copy with a long toast.
		case 0:
			ClipboardManager clip = (ClipboardManager) center.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText("刚使用了新华字典权威版，内容非常多,是目前最收集词语量最大的新华字典，语音搜索，简单实用，界面贴心，对学习充满热情的你hold不住了吧，赶快去看看吧！http://www.myapp.com/downcenter/a/125573?g_f=990935");
			Toast.makeText(center, "已复制到手机剪贴板",
					Toast.LENGTH_LONG).show();
			break;
		case 1:
			 Intent itt = new Intent(Intent.ACTION_VIEW); 
			 itt.putExtra("sms_body",
						"刚使用了新华字典权威版，内容非常多,是目前最收集词语量最大的新华字典，语音搜索，简单实用，界面贴心，对学习充满热情的你hold不住了吧，赶快去看看吧！http://www.myapp.com/downcenter/a/125573?g_f=990935");
			 // This MIME type targets the messaging app, with sms_body filled in ahead; a device
			 // whose messaging app does not take it gets a toast.
			 itt.setType("vnd.android-dir/mms-sms");
			 try {
				 center.startActivity(itt);
			 } catch (ActivityNotFoundException e) {
				 Toast.makeText(center, "没有可以发短信的应用", Toast.LENGTH_LONG).show();
			 }
			break;
		// Index 2 wraps the send intent in a chooser, so the user picks the target app each time;
		// the subject and title extras carry nearly the same heading.
		case 2:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"分享给你一款很实用的新华字典软件");
			intent.putExtra(Intent.EXTRA_TITLE,
					"分享给你一款很实用新华字典软件");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					"刚使用了新华字典权威版，内容非常多,是目前最收集词语量最大的新华字典，语音搜索，简单实用，界面贴心，对学习充满热情的你hold不住了吧，赶快去看看吧！http://www.myapp.com/downcenter/a/125573?g_f=990935");
			center.startActivity(Intent.createChooser(intent, "分享方式"));
			break;
		default:
			break;
		}
	}
}
