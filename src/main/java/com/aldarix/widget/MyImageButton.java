/*
 * Button-like vertical LinearLayout that shows an image above a text label, both built in code
 * from resource ids. Its setters forward to the two child views.
 */
package com.aldarix.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyImageButton extends LinearLayout{
	
	private ImageView mButtonImage = null;
	private TextView mButtonText = null;    
 
  
   public MyImageButton(Context context, int imageResourceId, int stringResourceId) {   
         super(context);   
         
         // Both children must exist before the setters below, which call straight into them.
         mButtonImage = new ImageView(context);
         mButtonText = new TextView(context);
         
         this.setImageResource(imageResourceId);
         mButtonImage.setPadding(0, 0, 0, 0);
         
         this.setText(stringResourceId);
         this.setTextColor(Color.BLACK);
         mButtonText.setPadding(0, 0, 0, 0);
         
         // Clickable and focusable with the platform default button background, so it reacts and
         // looks like a button.
         this.setClickable(true);   
         this.setFocusable(true); 
         
         this.setBackgroundResource(android.R.drawable.btn_default);
         // Vertical order puts the image, added first, above the text.
         this.setOrientation(LinearLayout.VERTICAL);
         this.addView(mButtonImage);
         this.addView(mButtonText);
   }
   
   public void setImageResource(int imageResourceId) {
	   mButtonImage.setImageResource(imageResourceId);
   } 
   
   public void setText(int stringResourceId) {
	   mButtonText.setText(stringResourceId);
   } 
   
   public void setText(CharSequence charSequence) {
	   mButtonText.setText(charSequence);
   } 
   
   public void setTextColor(int color) {
	   mButtonText.setTextColor(color);
   } 
}
