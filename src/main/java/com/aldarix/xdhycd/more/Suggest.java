/*
 * Suggestions screen: onCreate inflates the suggest layout, wires the back button to
 * SuggestCloseListener and sets the title text. It holds no state besides these two views.
 */
package com.aldarix.xdhycd.more;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.aldarix.parentview.BaseView;
import com.aldarix.idiomapp.R;

public class Suggest extends BaseView {

	private Button backButton = null;
	private TextView titleView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggest);
		backButton = (Button) this.findViewById(R.id.btn_back);
		titleView = (TextView) this.findViewById(R.id.title_info);
		backButton.setOnClickListener(new SuggestCloseListener(this));
		
		titleView.setText("建议和意见");
		
	}
	
}
