/*
 * Animation listener for removing a word. It shows a success toast at the start and makes
 * popupImage INVISIBLE at the end. Because INVISIBLE is not GONE, the image keeps its layout
 * space.
 */
package com.aldarix.idiomapp;

import android.view.View;
import android.view.animation.Animation;

import com.aldarix.widget.NewDataToast;

final class WordDetailRemoveAnimListener implements Animation.AnimationListener {
	
	private final WordDetail wordDetail;
	
	WordDetailRemoveAnimListener(WordDetail wordDetail){
		this.wordDetail=wordDetail;
	}
	
	public final void onAnimationEnd(Animation animation) {
		this.wordDetail.popupImage.setVisibility(View.INVISIBLE);
	}
	
	public final void onAnimationRepeat(Animation animation) {
		
	}
	
	public final void onAnimationStart(Animation animation) {
		NewDataToast.makeText(this.wordDetail,"删除生词成功！",true).show();
	}
}
