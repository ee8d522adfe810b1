/*
 * Toast that shows a full-width text banner near the bottom of the screen and can play a short
 * beep when shown. Each toast owns its own MediaPlayer: show either starts it, after which
 * ToastCompletionListener releases it when playback ends, or releases it at once.
 */
package com.aldarix.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarix.util.AppHelper;
import com.aldarix.idiomapp.R;

public class NewDataToast extends Toast{

	private boolean isSound;
	private MediaPlayer mPlayer;
	
	public NewDataToast(Context context) {
		this(context, false);		
	}

	public NewDataToast(Context context, boolean isSound) {
		super(context);
		
		this.isSound = isSound;
		this.mPlayer = MediaPlayer.create(context, R.raw.beep);
		this.mPlayer.setOnCompletionListener(new ToastCompletionListener(this));	
	}
	
	public static NewDataToast makeText(Context context, CharSequence text, boolean isSound) {
		// Whether it beeps comes from AppHelper.getToastSound, read on each call.
		NewDataToast	toast = new NewDataToast(context, AppHelper.getToastSound(context));
        
        LayoutInflater inflate = (LayoutInflater) 
                         context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        
        View view = inflate.inflate(R.layout.new_data, null);
        // A minimum width equal to the screen width makes the banner span the display.
        view.setMinimumWidth(dm.widthPixels);
        TextView textV = (TextView) view.findViewById(R.id.tv_new_data);
        textV.setText(text);
        
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The offset scales with density: at 2.0 the banner sits 150 pixels above the bottom.
        toast.setGravity(Gravity.BOTTOM, 0, (int) (dm.density * 75));
        
        return toast;
    }
	
	public void setIsSound(boolean isSound) {
		// Takes effect only if called before show, which decides once whether to play or release.
		this.isSound = isSound;
	}

	@Override
	public void show() {
		super.show();
		
		if (isSound) {
			mPlayer.start();
		} else {
			// A silent toast never plays, so its player is released here.
			mPlayer.release();
		}
	}
}
