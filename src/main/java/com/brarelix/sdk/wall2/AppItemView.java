/*
 * Builds one row of the wall list in code. An icon is pinned left, an action button is pinned
 * right, and a vertical text panel between them holds name, description and size lines. Text sizes
 * scale with screen width so rows look alike across devices. WallAdapter creates these rows and
 * fills each one per position through the getters.
 */
package com.brarelix.sdk.wall2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.sdk.tool.device.DeviceInfo;

public final class AppItemView extends RelativeLayout {

	private ImageView icon;
	private TextView button;
	private TextView name;
	private TextView desc;
	private TextView size;

	/**
	 * Fixed ids let the RelativeLayout rules below place the text panel relative to the icon and
	 * button; they only need to be unique inside this row.
	 */
	private int iconId = 101;
	private int buttonId = 102;
	private int nameId = 103;
	private int descId = 104;
	private int sizeId = 105;

	public AppItemView(Context context) {
		super(context);
		int width = DeviceInfo.getScreenWidth(context);
		// Sizes are in proportion to a 640-pixel-wide screen: width 640 gives nameSize 18 and
		// descSize 14, and width 480 gives 13 and 10 after integer division.
		int nameSize = width * 18 / 640;
		int descSize = width * 14 / 640;

		/*
		 * icon
		 */
		this.icon = new ImageView(context);
		this.icon.setId(iconId);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 5;
		layoutParams.rightMargin = 10;
		layoutParams.addRule(ALIGN_PARENT_LEFT);
		layoutParams.addRule(CENTER_VERTICAL);
		this.icon.setLayoutParams(layoutParams);
		this.addView(this.icon);

		/*
		 * button
		 */
		this.button = new TextView(context);
		this.button.setId(buttonId);
		// The button text size sits between the two sizes: width 640 gives 18*3/4 + 14*3/4 = 13 +
		// 10 = 23.
		this.button
				.setTextSize(nameSize * 3 / 4
						+ descSize * 3 / 4);
		this.button.setGravity(Gravity.CENTER);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 10;
		layoutParams.rightMargin = 5;
		layoutParams.addRule(ALIGN_PARENT_RIGHT);
		layoutParams.addRule(CENTER_VERTICAL);
		this.button.setLayoutParams(layoutParams);
		this.addView(this.button);

		/*
		 * text panel
		 */
		LinearLayout textPanel = new LinearLayout(context);
		textPanel.setOrientation(LinearLayout.VERTICAL);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Bound by id on both sides, the panel takes the space between the icon and the button.
		layoutParams.addRule(LEFT_OF, this.buttonId);
		layoutParams.addRule(RIGHT_OF, this.iconId);
		layoutParams.addRule(CENTER_VERTICAL);
		this.addView(textPanel, layoutParams);

		{
			/*
			 * name
			 */
			this.name = new TextView(context);
			this.name.setId(nameId);
			this.name.setGravity(Gravity.LEFT);
			this.name.setTextColor(0xff505050);
			this.name.setTextSize(nameSize);
			// The name is kept to one line, while description and size may wrap.
			this.name.setSingleLine();
			this.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			textPanel.addView(this.name);

			/*
			 * desc
			 */
			this.desc = new TextView(context);
			this.desc.setId(descId);
			this.desc.setGravity(Gravity.LEFT);
			this.desc.setTextColor(0xff626262);
			this.desc.setTextSize(descSize);
			textPanel.addView(this.desc);

			/*
			 * size
			 */
			this.size = new TextView(context);
			this.size.setId(sizeId);
			this.size.setGravity(Gravity.LEFT);
			this.size.setTextColor(0xff626262);
			this.size.setTextSize(descSize);
			textPanel.addView(this.size);
		}
	}

	public final ImageView getIcon() {
		return this.icon;
	}

	public final TextView getButton() {
		return this.button;
	}

	public final TextView getName() {
		return this.name;
	}

	public final TextView getDesc() {
		return this.desc;
	}

	public final TextView getSize() {
		return this.size;
	}

}
