/*
 * Animation listener for adding a word. It shows a success toast when the animation starts and
 * makes popupImage visible when it ends. Repeats do nothing.
 */
package com.aldarix.idiomapp;

import android.view.View;
import android.view.animation.Animation;

import com.aldarix.widget.NewDataToast;

final class WordDetailAddAnimListener implements Animation.AnimationListener {
	
	private final WordDetail wordDetail;
	
	WordDetailAddAnimListener(WordDetail wordDetail){
		this.wordDetail=wordDetail;
	}
	
	public final void onAnimationEnd(Animation animation) {
		this.wordDetail.popupImage.setVisibility(View.VISIBLE);
	}
	
	public final void onAnimationRepeat(Animation animation) {
		
	}
	
	public final void onAnimationStart(Animation animation) {
		NewDataToast.makeText(this.wordDetail,"添加生词成功！",true).show();
	}
}
