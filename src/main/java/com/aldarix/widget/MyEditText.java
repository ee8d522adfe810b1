/*
 * EditText that picks between two hint resources by the screen's pixel width; drawing is left to
 * the superclass.
 */
package com.aldarix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.EditText;

public class MyEditText extends EditText {

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyEditText(Context context) {
		super(context);
	}

	public void autoScalToScreen(Context co,int resBigSize,int resSmall){
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity act = (Activity)co;
	    DisplayMetrics dm = new DisplayMetrics();  
	    act.getWindowManager().getDefaultDisplay().getMetrics(dm); 
	    
	    // Raw pixels, not density units: a 480-pixel-wide screen gets resBigSize, a 240-pixel one
	    // gets resSmall.
	    if(dm.widthPixels>=320){
	    	this.setHint(resBigSize);
	    } else {
	    	this.setHint(resSmall);
	    }
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	
}
