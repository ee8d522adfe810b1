/*
 * Drives the word-book, history, font, settings, about, exit and points screens under Robolectric,
 * with the database rebuilt before each test. Tests put entries into the word book and history
 * directly through WordStore, then work the list screens by taps. They check either the next
 * started intent or the store contents read back through saved. The rule tests pin edit-mode
 * deletion and the one-entry-per-word store behaviour. The points test sets a static value and
 * restores it in finally.
 */
package com.aldarix.xdhycd.more;

import static com.aldarix.idiomapp.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.idiomapp.ExitApp;
import com.aldarix.idiomapp.MainNotifer;
import com.aldarix.idiomapp.MoreActivity;
import com.aldarix.idiomapp.MoreCenter;
import com.aldarix.idiomapp.QueryResult;
import com.aldarix.idiomapp.R;
import com.aldarix.idiomapp.WordDetail;
import com.aldarix.idiomapp.XianDaiHanyu;
import com.aldarix.idiomapp.ChenYuDetail;
import com.aldarix.model.HistoryItem;
import com.aldarix.util.AppHelper;
import com.waps.AppConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The word book, history, font size, settings, about and earn-points jobs (A8-A13, A15) through
 * their screens, and the store rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
	/**
	 * The application context is the same one saved() reads the stores from, so direct store calls
	 * and screen reads see the same data.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		prepareDatabase();
	}

	/**
	 * Finds a word's index in the screen's loaded items, so taps do not depend on list order.
	 * Returns -1 when the word is absent.
	 */
	private static int row(HistoryWord screen, String word) {
		for (int i = 0; i < screen.items.size(); i++) {
			if (screen.items.get(i).getFontZi().equals(word)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Reads the info text of child index in content_zone.
	 */
	private static String infoText(Activity detail, int index) {
		LinearLayout zone = (LinearLayout) detail.findViewById(R.id.content_zone);
		return ((TextView) zone.getChildAt(index).findViewById(R.id.info)).getText().toString();
	}

	// A8
	@Test
	public void wordBookListsOpensAndRemovesWords() throws Exception {
		// Seeded directly, so the word book lists exactly these two words with their tags and ids.
		WordStore.addMyWord(context, "学习", WordStore.POLICE_TAGSD, 1);
		WordStore.addMyWord(context, "而", WordStore.POLICE_TAGFR, 2);
		NewWord book = open(NewWord.class, new Intent());
		waitUntil(() -> book.listView.getAdapter() != null);
		assertEquals(2, book.items.size());
		tapRow(book.listView, row(book, "而"));
		Intent intent = started(book);
		// The tag stored with 而 is passed on as whichget. The third info row of the detail then
		// shows the classical meaning text.
		assertEquals(WordStore.POLICE_TAGFR, intent.getStringExtra("whichget"));
		NewWordDetail detail = open(NewWordDetail.class, intent);
		assertEquals("而", ((TextView) detail.findViewById(R.id.title_info)).getText().toString());
		assertEquals("①连词，表并列或承接。②你，你的。", infoText(detail, 2));

		// The first click enters edit mode, where a row tap marks the row instead of opening it.
		// The second click leaves edit mode and deletes what was marked.
		book.editButton.performClick();
		tapRow(book.listView, row(book, "学习"));
		book.editButton.performClick();
		assertNull(saved(WordStore.POLICE_WORD, "学习"));
		assertNotNull(saved(WordStore.POLICE_WORD, "而"));
		assertEquals(1, book.listView.getAdapter().getCount());
	}

	// A9
	@Test
	public void historyOpensEachSourceInItsDetailScreen() throws Exception {
		// Gives one entry per source tag. Each entry must open its own detail screen, and the
		// English card is titled in R.id.word instead of title_info.
		WordStore.addHistory(context, "学习", WordStore.POLICE_TAGSD, 1);
		WordStore.addHistory(context, "一心一意", WordStore.POLICE_TAGTD, 1);
		WordStore.addHistory(context, "apple", WordStore.POLICE_TAGFT, 1);
		WordStore.addHistory(context, "之", WordStore.POLICE_TAGFR, 3);
		HistoryWord history = open(HistoryWord.class, new Intent());
		waitUntil(() -> history.listView.getAdapter() != null);
		assertEquals(4, history.items.size());
		String[] words = { "学习", "一心一意", "apple", "之" };
		Class<?>[] screens = { NewWordDetail.class, ChenYuDetail.class, QueryResult.class, NewWordDetail.class };
		for (int i = 0; i < words.length; i++) {
			tapRow(history.listView, row(history, words[i]));
			Intent intent = started(history);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			Activity detail = open(screens[i].asSubclass(Activity.class), intent);
			int title = screens[i] == QueryResult.class ? R.id.word : R.id.title_info;
			assertEquals(words[i], ((TextView) detail.findViewById(title)).getText().toString());
		}
	}

	// Rule: leaving edit mode deletes exactly the checked entries, however many.
	@Test
	public void editModeDeletesOnlyCheckedHistory() throws Exception {
		for (String word : new String[] { "学习", "学生", "学校" }) {
			WordStore.addHistory(context, word, WordStore.POLICE_TAGSD, 1);
		}
		HistoryWord history = open(HistoryWord.class, new Intent());
		waitUntil(() -> history.listView.getAdapter() != null);
		history.editButton.performClick();
		assertTrue(history.isEditing);
		// 学校 is tapped twice, so its check toggles back off. Only 学习 and 学生 are deleted.
		tapRow(history.listView, row(history, "学习"));
		tapRow(history.listView, row(history, "学校"));
		tapRow(history.listView, row(history, "学校"));
		tapRow(history.listView, row(history, "学生"));
		history.editButton.performClick();
		assertFalse(history.isEditing);
		assertNull(saved(WordStore.POLICE_HISTORY, "学习"));
		assertNull(saved(WordStore.POLICE_HISTORY, "学生"));
		assertEquals(WordStore.POLICE_TAGSD, saved(WordStore.POLICE_HISTORY, "学校").getSource());
		// The survivor moves to index 0, and checkedMap reads FALSE there, so checks start clear
		// for the rebuilt list.
		assertEquals("学校", history.items.get(0).getFontZi());
		assertEquals(Boolean.FALSE, history.checkedMap.get(0));
	}

	// Rule: a row view that the list reuses for another position writes each check to the position
	// it shows, so checks survive scrolling and leaving edit mode deletes exactly those entries.
	@Test
	public void checksSurviveRowsReboundFromReusedViews() throws Exception {
		for (String word : new String[] { "学习", "学生", "学校", "你好", "天空", "一心一意", "一帆风顺", "一举两得" }) {
			WordStore.addHistory(context, word, WordStore.POLICE_TAGSD, 1);
		}
		HistoryWord history = open(HistoryWord.class, new Intent());
		waitUntil(() -> history.listView.getAdapter() != null);
		history.editButton.performClick();
		// items is read after editing starts, so first and last name the entries at positions 0
		// and 7 of the eight.
		String first = history.items.get(0).getFontZi(), last = history.items.get(7).getFontZi();
		// One row view is built for 0 and checked, rebound to 7 and checked there, then rebound to
		// 0, where it must show 0's check again. Leaving edit mode removes both entries, so 6 of 8
		// remain.
		View row = history.adapter.getView(0, null, history.listView);
		history.listView.performItemClick(row, 0, 0);
		history.listView.performItemClick(history.adapter.getView(7, row, history.listView), 7, 7);
		history.adapter.getView(0, row, history.listView);
		assertTrue(((CheckBox) row.findViewById(R.id.checkcontrol)).isChecked());
		history.editButton.performClick();
		assertEquals(6, history.items.size());
		assertNull(saved(WordStore.POLICE_HISTORY, first));
		assertNull(saved(WordStore.POLICE_HISTORY, last));
	}

	// Rule: storing a word again replaces its entry; the entry keeps the time, tag and id.
	@Test
	public void storeKeepsOneEntryPerWordWithItsTagAndId() {
		WordStore.addMyWord(context, "apple", WordStore.POLICE_TAGFT, 1);
		// The second add with id 2 replaces the first: one entry remains, with id 2 and a
		// yyyy-MM-dd HH:mm:ss time. The word-book add writes nothing into history.
		WordStore.addMyWord(context, "apple", WordStore.POLICE_TAGFT, 2);
		assertEquals(1, WordStore.getDataAndSprilt(context, WordStore.POLICE_WORD).size());
		HistoryItem item = saved(WordStore.POLICE_WORD, "apple");
		assertEquals(2, item.getId());
		assertTrue(item.getDateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertNull(saved(WordStore.POLICE_HISTORY, "apple"));
		WordStore.removeMyWord(context, "apple");
		assertTrue(WordStore.getDataAndSprilt(context, WordStore.POLICE_WORD).isEmpty());
	}

	// A10
	@Test
	public void fontSizeIsSavedAndReadByTheDetailScreens() {
		// The controller is kept so the screen can be paused, stopped and destroyed before the
		// stored size is read.
		org.robolectric.android.controller.ActivityController<FontSet> controller = Robolectric.buildActivity(FontSet.class).setup();
		FontSet fontSet = controller.get();
		assertEquals(18f, fontSet.sampleView.getTextSize(), 0.01f);
		fontSet.findViewById(R.id.btn_font_big).performClick();
		fontSet.findViewById(R.id.btn_font_big).performClick();
		fontSet.findViewById(R.id.btn_font_small).performClick();
		// The size starts at 18. Two bigger clicks and one smaller click end at 18.5, so each
		// click moves the size by 0.5.
		assertEquals(18.5f, fontSet.sampleView.getTextSize(), 0.01f);
		fontSet.findViewById(R.id.btn_back).performClick();
		controller.pause().stop().destroy();
		// The size has been stored under SPFFONTSIZE by the time the screen is torn down.
		assertEquals(18.5f, context.getSharedPreferences(AppHelper.SPF_NAME, 0).getFloat(AppHelper.SPFFONTSIZE, 0), 0.01f);

		// Each detail screen reads that stored size for its body text.
		QueryResult card = open(QueryResult.class, new Intent().putExtra("data", "apple").putExtra("position", 1));
		assertEquals(18.5f, ((TextView) card.findViewById(R.id.explain)).getTextSize(), 0.01f);
		NewWordDetail saved = open(NewWordDetail.class, new Intent().putExtra("PID", 1).putExtra("whichget", WordStore.POLICE_TAGSD));
		assertEquals(18.5f, ((TextView) saved.findViewById(R.id.content_zone).findViewById(R.id.info)).getTextSize(), 0.01f);
		WordDetail detail = open(WordDetail.class, new Intent().putExtra("title", "学").putExtra("content", "①学习。"));
		assertEquals(18.5f, ((TextView) detail.findViewById(R.id.content_zone).findViewById(R.id.info)).getTextSize(), 0.01f);
	}

	// A11
	@Test
	public void settingsRowsAndTogglesWork() {
		MoreActivity more = open(MoreActivity.class, new Intent());
		// The settings list has nine children. Rows are found by their visible text, not by id.
		assertEquals(9, ((LinearLayout) more.findViewById(R.id.content)).getChildCount());
		assertTrue(tapText(more.findViewById(R.id.content), "字体大小设置"));
		assertEquals(FontSet.class.getName(), started(more).getComponent().getClassName());
		assertTrue(tapText(more.findViewById(R.id.content), "赚积分去广告"));
		assertEquals(AwayTask.class.getName(), started(more).getComponent().getClassName());

		MoreCenter center = open(MoreCenter.class, new Intent());
		View page = center.getWindow().getDecorView();
		// One click on each toggle leaves its sound setting false.
		center.findViewById(R.id.toggle02).performClick();
		assertFalse(AppHelper.getToastSound(context));
		center.findViewById(R.id.toggle01).performClick();
		assertFalse(AppHelper.getNotifSound(context));
		assertTrue(tapText(page, "版权声明"));
		assertEquals(CopyRight.class.getName(), started(center).getComponent().getClassName());
		assertTrue(tapText(page, "分享给好友"));
		AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(share).clickOnItem(0);
		assertTrue(((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString().contains("http://"));
		// With checkActivities on, starting an intent that no activity resolves throws, so the SMS
		// item shows its fallback toast.
		shadowOf((android.app.Application) context).checkActivities(true);
		assertTrue(tapText(page, "分享给好友"));
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertEquals("没有可以发短信的应用", ShadowToast.getTextOfLatestToast());
		assertTrue(tapText(page, "意见反馈"));
		assertEquals("意见反馈", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
	}

	// A12
	@Test
	public void aboutScreensAndOptionsMenuOpen() {
		XianDaiHanyu screen = open(XianDaiHanyu.class, new Intent());
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// The menu has five items; four of them are checked against the screen each one starts.
		assertEquals(5, menu.size());
		int[] items = { R.id.menu3, R.id.menu4, R.id.menu5, R.id.menu8 };
		Class<?>[] screens = { About.class, HistoryWord.class, NewWord.class, ExitApp.class };
		for (int i = 0; i < items.length; i++) {
			shadowOf(screen).clickMenuItem(items[i]);
			assertEquals(screens[i].getName(), started(screen).getComponent().getClassName());
		}
		for (Class<?> page : new Class<?>[] { About.class, CopyRight.class, Suggest.class }) {
			Activity shown = open(page.asSubclass(Activity.class), new Intent());
			assertTrue(((TextView) shown.findViewById(R.id.title_info)).getText().length() > 0);
			shown.findViewById(R.id.btn_back).performClick();
			assertTrue(shown.isFinishing());
		}
	}

	// A13 (the exit itself runs in ExitJobTest): Back opens the exit window, which cancels; a
	// closed screen leaves the notification that opens the quick look-up.
	@Test
	public void backOpensExitWindowAndClosingLeavesQuickLookupNotification() {
		XianDaiHanyu screen = open(XianDaiHanyu.class, new Intent());
		// Back with a null event is enough to start ExitApp instead of closing the screen.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ExitApp exit = open(ExitApp.class, started(screen));
		assertTrue(tapText(exit.findViewById(R.id.exit_layout), "取消"));
		assertTrue(exit.isFinishing());
		// A second XianDaiHanyu is built and destroyed, which leaves the notification checked
		// below.
		Robolectric.buildActivity(XianDaiHanyu.class).setup().destroy();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reads the intent saved in the first notification's PendingIntent, which must open
		// MainNotifer.
		Intent target = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(MainNotifer.class.getName(), target.getComponent().getClassName());
		assertFalse(open(MainNotifer.class, target).isFinishing());
	}

	// A15
	@Test
	public void earnPointsShowsTheOffersServicePoints() {
		// setPoints is called statically, so finally restores 0 and later tests do not see 120.
		AppConnect.setPoints(120);
		try {
			AwayTask task = open(AwayTask.class, new Intent());
			// Runs work the screen posted before infoView is read.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertTrue(task.infoView.getText().toString().contains("120"));
			task.findViewById(R.id.btn_offers).performClick();
			assertEquals("积分墙暂不可用", ShadowToast.getTextOfLatestToast());
		} finally {
			AppConnect.setPoints(0);
		}
	}
}
