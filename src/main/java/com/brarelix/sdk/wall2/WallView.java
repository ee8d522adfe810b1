/*
 * Shows the ad wall: a header with a back button and title, a centered progress bar, and a list of
 * ads. init loads and scales the asset bitmaps and builds the views. Each notifyShown starts
 * DataLoadThread, whose result is stored and sorted through setData before WallHandler refreshes
 * the adapter and starts IconLoadThread. Package-private fields are shared with these helper
 * classes; becoming visible re-sorts the list, and notifyDismissed recycles every bitmap.
 */
package com.brarelix.sdk.wall2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.base.view.AbstractJumpView;
import com.brarelix.sdk.tool.app.FtUtils;
import com.brarelix.sdk.tool.bitmap.BitmapUtil;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.wall.FtWall;
import com.brarelix.sdk.wall.ad.AdContent;
import com.brarelix.sdk.wall.ad.AdResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WallView extends AbstractJumpView {


	static final String TAG = WallView.class.getSimpleName();
	static {
		File extStorageDir = Environment.getExternalStorageDirectory();
		String download = extStorageDir + File.separator + "download"
				+ File.separator;
	}

	/**
	 * Holds one of the three FtWall request constants accepted by setWallType, or 0 when none was
	 * set; DataLoadThread replaces 0 with REQUEST_MYAPP_WALL.
	 */
	int wallType;
	/**
	 * Set on the UI thread by setData and read by the adapter, the click listener and the icon
	 * thread; it is null until the first load finishes.
	 */
	AdResponse data;
	/**
	 * Created in notifyShown, so it stays null until the wall is first shown.
	 */
	Handler wallHandler;
	WallAdapter adapter;
	private int frameId;
	private int listId;
	private TextView backButton;
	private TextView titleView;
	ProgressBar progressBar;
	private FrameLayout header;
	private ListView listView;
	/**
	 * One listener instance is shared by every row's button, and the row position comes from the
	 * button's tag.
	 */
	final View.OnClickListener itemClickListener = new ItemClickListener(this);

	/**
	 * downBitmap and openBitmap back the row buttons, defaultIcon stands in for icons that have
	 * not loaded yet, and lineBgBitmap is the background of each row.
	 */
	Bitmap downBitmap;
	Bitmap openBitmap;
	private Bitmap squareBitmap;
	private Bitmap titleBgBitmap;
	Bitmap defaultIcon;
	Bitmap lineBgBitmap;

	public WallView(Context context) {
		super(context);
	}

	/*
	 * Resets the item states and moves already installed apps to the end.
	 */
	private final void sortItems() {
		// Null data is skipped as well, so a visibility change before the first load does nothing.
		if (data == null || data.getAds() == null || data.getAds().size() <= 0)
			return;
		for (int i = 0; i < this.data.getAds().size(); i++) {
			AdContent adContent = this.data.getAds().get(i);
			if (adContent != null) {
				// Pending and viewed are rebuilt on each sort: pending downloads are forgotten,
				// and viewed means the app is installed right now.
				adContent.setPending(false);
				adContent.setViewed(false);

				if (adContent.isClickable()
						&& FtUtils.isAppInstalled(getContext(),
								adContent.getClickParam1())) {
					adContent.setViewed(true);
				}
			}
		}

		// A stable partition keeps the order inside each group, moves installed clickable apps to
		// the end and drops null entries; for example, [A installed, B, C not clickable] becomes
		// [B, C, A].
		List<AdContent> normalAppList = new ArrayList<AdContent>();
		List<AdContent> installedAppList = new ArrayList<AdContent>();
		for (int i = 0; i < this.data.getAds().size(); i++) {
			AdContent adContent = this.data.getAds().get(i);
			if (adContent != null) {
				if (adContent.isClickable()) {
					if (FtUtils.isAppInstalled(getContext(), adContent
							.getClickParam1()))
						installedAppList.add(adContent);
					else
						normalAppList.add(adContent);
				} else {
					normalAppList.add(adContent);
				}
			}
		}
		// The list is refilled in place, so AdResponse keeps the same list object that the adapter
		// reads.
		this.data.getAds().clear();
		this.data.getAds().addAll(normalAppList);
		this.data.getAds().addAll(installedAppList);
	}

	@Override
	public final void notifyShown() {
		super.notifyShown();

		// Handler() binds to the calling thread's looper, so the handler must be created on the UI
		// thread; it is kept across repeated shows.
		if (this.wallHandler == null)
			this.wallHandler = new WallHandler(this);
		// Every show starts a fresh load, which replaces the data once it arrives.
		new DataLoadThread(this).start();
	}

	@Override
	protected final boolean canDismiss() {
		return false;
	}

	final public void setWallType(int wallType) {
		// Other values are ignored, and the current type stays unchanged.
		if (wallType == FtWall.REQUEST_MUTUAL_PROMOTION_APP
				|| wallType == FtWall.REQUEST_MYAPP_WALL
				|| wallType == FtWall.REQUEST_OFFER_WALL) {
			this.wallType = wallType;
		}
	}

	@Override
	protected final void init(Context context) {
		/*
		 * 首先加载资源图片
		 */
		int screenHeight = DeviceInfo.getScreenHeight(context);
		downBitmap = BitmapUtil.readBitmapFromAssets(getContext(),
				"ftwall", "wall_down.png");
		openBitmap = BitmapUtil.readBitmapFromAssets(getContext(),
				"ftwall", "wall_open.png");
		squareBitmap = BitmapUtil.readBitmapFromAssets(getContext(),
				"ftwall", "wall_sq.png");
		titleBgBitmap = BitmapUtil.readBitmapFromAssets(getContext(),
				"ftwall", "wall_title_bg.jpg");
		defaultIcon = BitmapUtil.readBitmapFromAssets(getContext(),
				"ftwall", "wall_default_icon.png");
		lineBgBitmap = BitmapUtil.readBitmapFromAssets(getContext(),
				"ftwall", "wall_line_bg.jpg");

		// A 1280-pixel-high screen gives a scale of 1280/960, about 1.33, applied to all six
		// bitmaps.
		if (screenHeight != 960) {
			// images are drawn for a screen height of 960
			float scale = (float) screenHeight
					/ 960;
			downBitmap = BitmapUtil.scaleBitmap(downBitmap,
					scale, true);
			openBitmap = BitmapUtil.scaleBitmap(openBitmap,
					scale, true);
			squareBitmap = BitmapUtil.scaleBitmap(squareBitmap,
					scale, true);
			titleBgBitmap = BitmapUtil.scaleBitmap(titleBgBitmap,
					scale, true);
			defaultIcon = BitmapUtil.scaleBitmap(defaultIcon, scale,
					true);
			lineBgBitmap = BitmapUtil.scaleBitmap(lineBgBitmap,
					scale, true);
		}
		if (titleBgBitmap != null) {
			// After the height scaling, the title and row backgrounds are stretched to the full
			// screen width.
			titleBgBitmap = BitmapUtil.scaleBitmapWidth(titleBgBitmap,
					DeviceInfo.getScreenWidth(context), true);
		}
		if (lineBgBitmap != null) {
			lineBgBitmap = BitmapUtil.scaleBitmapWidth(
					lineBgBitmap, DeviceInfo.getScreenWidth(context),
					true);
		}
		setPadding(0, 5, 0, 0);
		setBackgroundColor(0xffe4f2fd);
		RelativeLayout.LayoutParams layoutParams;
		FrameLayout.LayoutParams headerParams;
		int width = 0;

		/*
		 * hearder
		 */
		this.frameId = 100;
		// These ids only need to be unique among WallView's own children; the list is placed below
		// the header through frameId.
		this.listId = 104;

		this.header = new FrameLayout(context);
		this.header.setId(frameId);
		if (titleBgBitmap != null)
			this.header.setBackgroundDrawable(new BitmapDrawable(getResources(),
					titleBgBitmap));
		width = DeviceInfo.getScreenWidth(context);
		// These use the same 640-wide proportions as AppItemView, so the back button's text
		// matches the row buttons.
		int nameSize = width * 18 / 640;
		int descSize = width * 14 / 640;

		/*
		 * back button
		 */
		this.backButton = new TextView(context);
		this.backButton.setGravity(Gravity.CENTER);
		this.backButton.setText("返回");
		this.backButton.setTextColor(Color.WHITE);
		this.backButton.setTextSize(nameSize * 3 / 4
				+ descSize * 3 / 4);
		this.backButton.setBackgroundDrawable(new BitmapDrawable(getResources(), squareBitmap));
		this.backButton.setOnClickListener(new CloseClickListener(this));
		headerParams = new FrameLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
				Gravity.LEFT | Gravity.CENTER_VERTICAL);
		headerParams.setMargins(5, 0, 5, 0);
		this.header.addView(this.backButton, headerParams);
		/*
		 * title
		 */
		this.titleView = new TextView(context);
		this.titleView.setText("精品推荐");
		this.titleView.setTextColor(0xff466072);
		// At a width of 1080 the title size is 1080*25/640 = 42 after integer division.
		this.titleView.setTextSize(DeviceInfo.getScreenWidth(context)
				* 25 / 640);
		headerParams = new FrameLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);
		
		this.header.addView(this.titleView, headerParams);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		this.addView(this.header, layoutParams);

		/*
		 * progress bar
		 */
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The progress bar is visible from the start, and WallHandler hides it on either message.
		this.progressBar = new ProgressBar(context);
		this.addView(this.progressBar, layoutParams);

		/*
		 * list
		 */
		View footer = new View(context);
		// A 1-pixel footer in the divider colour draws a line under the last row.
		footer.setLayoutParams(new AbsListView.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 1));
		footer.setBackgroundColor(0xffdcdae6);

		this.listView = new ListView(context);
		this.listView.setId(this.listId);
		this.listView.addFooterView(footer);
		this.listView.setDivider(new ColorDrawable(0xffdcdae6));
		this.listView.setDividerHeight(1);
		this.listView.setVerticalFadingEdgeEnabled(false);
		// The adapter reports zero items until data arrives, so the list can be attached before
		// loading.
		this.adapter = new WallAdapter(this);
		this.listView.setAdapter(this.adapter);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, frameId);
		this.addView(this.listView, layoutParams);
	}

	/**
	 * The load thread posts this to the UI thread, so the list is already ordered before the
	 * adapter is told to refresh.
	 */
	final public void setData(AdResponse data) {
		this.data = data;
		this.sortItems();
	}

	@Override
	public final void notifyDismissed() {
		super.notifyDismissed();

		/* recycle the bitmaps */
		BitmapUtil.recyle(this.downBitmap);
		BitmapUtil.recyle(this.openBitmap);
		BitmapUtil.recyle(this.squareBitmap);
		BitmapUtil.recyle(this.titleBgBitmap);
		BitmapUtil.recyle(this.defaultIcon);
		BitmapUtil.recyle(this.lineBgBitmap);

		if (this.data != null && this.data.getAds() != null
				&& this.data.getAds().size() > 0) {
			// IconLoadThread set the downloaded icons on each AdContent, and they are recycled
			// here too.
			for (int i = 0; i < this.data.getAds().size(); i++) {
				AdContent adContent = this.data.getAds()
						.get(i);
				if (adContent != null) {
					BitmapUtil
							.recyle(adContent.getImage());
				}
			}
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		SdkLog.warning(TAG, "onWindowVisibilityChanged:", visibility);
		super.onWindowVisibilityChanged(visibility);
		// On returning to the wall, for example after installing or launching an app, the list is
		// re-sorted: newly installed apps move to the end with the open button, and pending flags
		// are cleared.
		if (visibility == View.VISIBLE) {
			this.sortItems();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

}
