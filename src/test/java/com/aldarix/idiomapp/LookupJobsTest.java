/*
 * Drives each look-up screen as a user would under Robolectric, against the dictionary database
 * that setUp rebuilds before every test. A test types into a screen's fields, taps, and waits with
 * waitUntil for a worker thread to fill the screen's result field. It then takes the started
 * intent and opens its target with open, so one test covers both the search screen and its detail
 * screen. saved reads the history and word-book stores back to check what a tap recorded. The last
 * two tests call the search methods directly to pin the matching rules with small examples.
 */
package com.aldarix.idiomapp;

import static com.aldarix.idiomapp.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldarix.model.EnglishWord;
import com.aldarix.util.AppHelper;
import com.aldarix.util.HexCodec;
import com.aldarix.xdhycd.more.NewWord;
import com.aldarix.xdhycd.more.WordStore;
import com.iflytek.ui.RecognizerDialog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.util.DataSource;

/**
 * The look-up jobs (A1-A7, A14) through their screens, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LookupJobsTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts from a freshly built database and with shanxueTag set to the
		// application's package name.
		prepareDatabase();
	}

	/**
	 * Joins the note and info text of every child of content_zone in row order, so a test can look
	 * for a phrase without knowing which row holds it. Every child must hold both ids; otherwise
	 * getText is called on null.
	 */
	private static String detailText(android.app.Activity detail) {
		StringBuilder text = new StringBuilder();
		LinearLayout zone = (LinearLayout) detail.findViewById(R.id.content_zone);
		for (int i = 0; i < zone.getChildCount(); i++) {
			text.append(((TextView) zone.getChildAt(i).findViewById(R.id.note)).getText())
					.append(((TextView) zone.getChildAt(i).findViewById(R.id.info)).getText());
		}
		return text.toString();
	}

	// A1
	@Test
	public void startBuildsDatabaseThenOpensMainScreen() throws Exception {
		// Deleting the database first makes the loading screen build it instead of finding it.
		ShanxueLoading.delFolder(HexCodec.DB_TOPATH + "NXBSELF.apk");
		ShanxueLoading loading = Robolectric.buildActivity(ShanxueLoading.class).setup().get();
		assertEquals(MainTab.class.getName(), waitForStart(loading).getComponent().getClassName());
		// The loading screen finishes itself once it has started MainTab.
		assertTrue(loading.isFinishing());
		assertTrue(ShanxueLoading.isDatabaseReady());
		assertEquals("com.aldarix.xdhycd", ShanxueLoading.shanxueTag);
	}

	@Test
	public void startFailureShowsRetryDialogAndRetryRecovers() throws Exception {
		// With INSTALLSUT cleared and the database path made into a directory holding blocked, the
		// build fails and the loading screen shows its retry dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences(AppHelper.SPF_NAME, 0).edit().putBoolean(AppHelper.INSTALLSUT, false).commit();
		File db = new File(HexCodec.DB_TOPATH + "NXBSELF.apk");
		ShanxueLoading.delFolder(db.getPath());
		assertTrue(new File(db, "blocked").mkdirs());
		ShanxueLoading loading = Robolectric.buildActivity(ShanxueLoading.class).setup().get();
		// The dialog comes after a failed build off the main thread, so the looper is run until it
		// exists.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Removes the obstacle before Retry is pressed, so the second build can succeed and start
		// MainTab.
		ShanxueLoading.delFolder(db.getPath());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(MainTab.class.getName(), waitForStart(loading).getComponent().getClassName());
	}

	// A2
	@Test
	public void mainScreenHostsTheSixScreens() {
		MainTab main = open(MainTab.class, new Intent());
		// Both arrays are in tab order: tab i must be labelled labels[i] and open screens[i].
		Class<?>[] screens = { XianDaiHanyu.class, ChenYuActivity.class, OlderWord.class, QueryIndex.class, MoreActivity.class, MoreCenter.class };
		String[] labels = { "现代汉语", "成语", "古汉语", "英汉", "更多", "设置" };
		for (int i = 0; i < screens.length; i++) {
			main.getTabHost().setCurrentTab(i);
			ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec());
			assertEquals(labels[i], tab.getIndicatorLabel());
			assertEquals(screens[i].getName(), tab.getContentAsIntent().getComponent().getClassName());
			// Each tab's screen must also build and set up without finishing itself.
			assertFalse(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), tab.getContentAsIntent()).setup().get().isFinishing());
		}
	}

	// A3
	@Test
	public void modernChineseSearchOpensWordDetail() throws Exception {
		XianDaiHanyu screen = open(XianDaiHanyu.class, new Intent());
		screen.searchEdit.setText("学");
		screen.searchButton.performClick();
		// wordList stays null until the search thread hands back its results.
		waitUntil(() -> screen.wordList != null);
		// The character 学 matches three entries in the built database; row 1 is 学生.
		assertEquals(3, screen.listView.getAdapter().getCount());
		tapRow(screen.listView, 1);
		Intent intent = started(screen);
		assertEquals("学生", intent.getStringExtra("title"));
		// The tap alone puts 学生 in the history with the POLICE_TAGSD source, before the detail
		// screen is opened.
		assertEquals(1, intent.getIntExtra("flag", 0));
		assertEquals(WordStore.POLICE_TAGSD, saved(WordStore.POLICE_HISTORY, "学生").getSource());

		WordDetail detail = open(WordDetail.class, intent);
		assertEquals("学生", ((TextView) detail.findViewById(R.id.title_info)).getText().toString());
		assertTrue(detailText(detail).contains("在学校读书的人"));
		// Adding stores 学生 in the word book with id 2, and clicking popupImage takes it out again.
		detail.findViewById(R.id.btn_add_word).performClick();
		assertEquals(2, saved(WordStore.POLICE_WORD, "学生").getId());
		detail.popupImage.performClick();
		assertNull(saved(WordStore.POLICE_WORD, "学生"));
		// The top placeholder shows the popup. Choosing btn_bdbk starts a page with place "bdbk"
		// and hides the popup again.
		detail.findViewById(R.id.top_placeholder).performClick();
		assertEquals(View.VISIBLE, detail.popupLayout.getVisibility());
		detail.findViewById(R.id.btn_bdbk).performClick();
		assertEquals("bdbk", started(detail).getStringExtra("place"));
		assertEquals(View.GONE, detail.popupLayout.getVisibility());
	}

	// A3: the pronunciation's player is released once it has played, and when its sound cannot be had.
	@Test
	public void pronunciationReleasesItsPlayer() throws Exception {
		// Collects the shadow of every MediaPlayer created, so the wait can check that both
		// players made by the two detail screens reach END.
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + URLEncoder.encode("学生", "utf-8")), new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.addException(DataSource.toDataSource("http://" + URLEncoder.encode("学校", "utf-8")), new IOException("offline"));
		open(WordDetail.class, new Intent().putExtra("title", "学生").putExtra("flag", 1));
		open(WordDetail.class, new Intent().putExtra("title", "学校").putExtra("flag", 1));
		waitUntil(() -> {
			// Each try advances the clock by 200 ms, enough for the 100 ms playback to complete.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return players.size() == 2 && players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.END);
		});
	}

	// A4
	@Test
	public void idiomSearchOpensIdiomDetail() throws Exception {
		ChenYuActivity screen = open(ChenYuActivity.class, new Intent());
		screen.searchInput.setText("一");
		screen.findViewById(R.id.searchButton).performClick();
		waitUntil(() -> screen.results != null);
		// results is read directly: the character 一 finds three idioms, and row 1 carries PID 2.
		assertEquals(3, screen.results.size());
		tapRow((ListView) screen.findViewById(R.id.wordListView), 1);
		Intent intent = started(screen);
		assertEquals(2, intent.getIntExtra("PID", 0));
		assertEquals(WordStore.POLICE_TAGTD, saved(WordStore.POLICE_HISTORY, "一帆风顺").getSource());

		ChenYuDetail detail = open(ChenYuDetail.class, intent);
		assertEquals("一帆风顺", ((TextView) detail.findViewById(R.id.title_info)).getText().toString());
		// The idiom detail includes the source line, and the word-book entry keeps the
		// POLICE_TAGTD source.
		assertTrue(detailText(detail).contains("【出处】唐·孟郊"));
		detail.findViewById(R.id.btn_add_word).performClick();
		assertEquals(WordStore.POLICE_TAGTD, saved(WordStore.POLICE_WORD, "一帆风顺").getSource());
	}

	// A5
	@Test
	public void classicalCharacterSearchOpensWordDetail() throws Exception {
		OlderWord screen = open(OlderWord.class, new Intent());
		screen.searchInput.setText("学而");
		screen.findViewById(R.id.searchButton).performClick();
		waitUntil(() -> screen.wordList != null);
		// 学而 gives two rows, and row 1 opens 而 with flag 2; the character search works per
		// character, not per phrase.
		assertEquals(2, screen.listView.getAdapter().getCount());
		tapRow(screen.listView, 1);
		Intent intent = started(screen);
		assertEquals("而", intent.getStringExtra("title"));
		assertEquals(2, intent.getIntExtra("flag", 0));
		WordDetail detail = open(WordDetail.class, intent);
		assertTrue(detailText(detail).contains("【古汉语】①连词"));
		detail.findViewById(R.id.btn_add_word).performClick();
		assertEquals(WordStore.POLICE_TAGFR, saved(WordStore.POLICE_WORD, "而").getSource());
	}

	// A6
	@Test
	public void englishTypingSuggestsAndOpensTheCard() throws Exception {
		QueryIndex screen = open(QueryIndex.class, new Intent());
		// Keys are sent with dispatchKeyEvent to the focused field, as real typing is, not with
		// setText.
		screen.searchInput.requestFocus();
		for (int key : new int[] { KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_P, KeyEvent.KEYCODE_P }) {
			// Every key must replace the adapter. Waiting for the new reference keeps the next key
			// from running ahead of the previous prefix's answer.
			QueryIndexAdapter before = screen.adapter;
			screen.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			screen.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
			waitUntil(() -> screen.adapter != before);
		}
		assertEquals("app", screen.searchInput.getText().toString());
		// app gives three suggestions, with apple at row 0 and application at row 2.
		assertEquals(3, screen.wordList.size());
		View row = screen.listView.getAdapter().getView(2, null, screen.listView);
		assertEquals("application", ((TextView) row.findViewById(R.id.word_text)).getText().toString());
		tapRow(screen.listView, 0);
		Intent intent = started(screen);
		assertEquals("apple", intent.getStringExtra("data"));
		assertEquals(WordStore.POLICE_TAGFT, saved(WordStore.POLICE_HISTORY, "apple").getSource());

		QueryResult card = open(QueryResult.class, intent);
		assertEquals("[ˈæpl]", ((TextView) card.findViewById(R.id.symbol)).getText().toString());
		assertTrue(((TextView) card.findViewById(R.id.explain)).getText().toString().contains("苹果"));
		assertTrue(((TextView) card.findViewById(R.id.example)).getText().toString().contains("An apple a day"));
		card.findViewById(R.id.addWordButton).performClick();
		assertEquals(WordStore.POLICE_TAGFT, saved(WordStore.POLICE_WORD, "apple").getSource());
		assertEquals(1, saved(WordStore.POLICE_WORD, "apple").getId());
	}

	// A6: a typed word is looked up by its text, also when the word book reopens it.
	@Test
	public void englishTypedSearchShowsTheCardAndReopensFromWordBook() throws Exception {
		QueryIndex screen = open(QueryIndex.class, new Intent());
		// A typed search starts the card directly, without a list tap.
		screen.searchInput.setText("book");
		screen.findViewById(R.id.searchButton).performClick();
		QueryResult card = open(QueryResult.class, started(screen));
		card.findViewById(R.id.addWordButton).performClick();
		NewWord wordBook = open(NewWord.class, new Intent());
		ListView words = (ListView) wordBook.findViewById(R.id.history_list);
		// The word book's adapter stays null until its list has loaded.
		waitUntil(() -> words.getAdapter() != null);
		tapRow(words, 0);
		// The card from the search and the card reopened from the word book must show the same
		// symbol, meanings and example.
		for (QueryResult shown : new QueryResult[] { card, open(QueryResult.class, started(wordBook)) }) {
			assertEquals("[bʊk]", ((TextView) shown.findViewById(R.id.symbol)).getText().toString());
			assertTrue(((TextView) shown.findViewById(R.id.explain)).getText().toString().contains("v. 预订"));
			assertTrue(((TextView) shown.findViewById(R.id.example)).getText().toString().contains("I am reading a book."));
		}
		screen.searchInput.setText("zebra");
		screen.findViewById(R.id.searchButton).performClick();
		card = open(QueryResult.class, started(screen));
		// An unknown word still opens a card, and its explanation reports that zebra has no match.
		assertTrue(((TextView) card.findViewById(R.id.explain)).getText().toString().contains("暂无与zebra"));
	}

	// A6: the suggestions keep the prefix that found them, when typing runs ahead of the answers
	// and when a longer text finds none.
	@Test
	public void suggestionsKeepThePrefixThatFoundThem() throws Exception {
		QueryIndex screen = open(QueryIndex.class, new Intent());
		AtomicInteger answers = new AtomicInteger();
		// Keeps the screen's own handler. The wrapper installed below counts each message sent and
		// passes handling on to it unchanged.
		Handler app = screen.handler;
		screen.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				answers.incrementAndGet();
				return super.sendMessageAtTime(msg, uptimeMillis);
			}

			@Override
			public void handleMessage(Message msg) {
				app.handleMessage(msg);
			}
		};
		// Two quick edits start two look-ups. The loop only sleeps and never idles the looper, so
		// both answers are queued but not yet handled when appz is typed.
		screen.searchInput.setText("ap");
		screen.searchInput.setText("app");
		for (int i = 0; i < 1000 && answers.get() < 2; i++) {
			Thread.sleep(10);
		}
		screen.searchInput.setText("appz");
		// appz makes the third answer. The final idle handles all three in order, and row 0 must
		// still read apple afterwards.
		waitUntil(() -> answers.get() == 3);
		shadowOf(Looper.getMainLooper()).idle();
		View row = screen.listView.getAdapter().getView(0, null, screen.listView);
		assertEquals("apple", ((TextView) row.findViewById(R.id.word_text)).getText().toString());
	}

	@Test
	public void cardShowsNoExampleNoteOnlyWithoutExample() {
		QueryResult card = open(QueryResult.class, new Intent().putExtra("data", "application").putExtra("position", 3));
		// Opening application with position 3 shows the no-example note in the example field.
		assertTrue(((TextView) card.findViewById(R.id.example)).getText().toString().contains("暂无该单词例子"));
	}

	// A7
	@Test
	public void onlineDefinitionLoadsSiteAndFallsBackToErrorPage() throws Exception {
		NetWord page = open(NetWord.class, new Intent().putExtra("data", "学习").putExtra("place", "bdcd"));
		WebView web = (WebView) page.findViewById(R.id.myWebView);
		// The word appears in the query URL encoded as UTF-8.
		assertEquals("http://dict.baidu.com/s?wd=%E5%AD%A6%E4%B9%A0&f=3&dt=explain", shadowOf(web).getLastLoadedUrl());
		// Triggers a load error through the page's own WebViewClient. The page must then load the
		// bundled 404.html, and opening that asset fails if it is missing.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
		assertEquals("file:///android_asset/404.html", shadowOf(web).getLastLoadedUrl());
		page.getAssets().open("404.html").close();
	}

	// A14
	@Test
	public void quickLookupSearchesAndOpensDetail() throws Exception {
		MainNotifer screen = open(MainNotifer.class, new Intent());
		screen.searchInput.setText("学");
		screen.findViewById(R.id.searchButton).performClick();
		// entries stays null until the quick look-up's search ends.
		waitUntil(() -> screen.entries != null);
		assertEquals(3, screen.contentContainer.getAdapter().getCount());
		tapRow(screen.contentContainer, 2);
		Intent intent = started(screen);
		// Row 2 carries ID 3. The history entry for 学校 is not written at once, which is why the
		// test waits for it.
		assertEquals(3, intent.getIntExtra("ID", 0));
		waitUntil(() -> saved(WordStore.POLICE_HISTORY, "学校") != null);

		MainNotiferDetail detail = open(MainNotiferDetail.class, intent);
		assertEquals("学校", ((TextView) detail.findViewById(R.id.title_info)).getText().toString());
		detail.findViewById(R.id.btn_add_word).performClick();
		assertEquals(WordStore.POLICE_TAGSD, saved(WordStore.POLICE_WORD, "学校").getSource());
		detail.findViewById(R.id.top_placeholder).performClick();
		detail.findViewById(R.id.btn_yidian).performClick();
		assertEquals("学校", started(detail).getStringExtra("data"));

		// Queues 你好 as the next recognized speech, so the voice button fills the field and the
		// search finds one entry.
		RecognizerDialog.queueSpeech("你好");
		screen.findViewById(R.id.voiceButton).performClick();
		waitUntil(() -> screen.entries.size() == 1);
		assertEquals("你好", screen.searchInput.getText().toString());
	}

	// Rules: the hex look-up matches whole characters by prefix; an empty or unmatched search shows
	// nothing and frees the search button.
	@Test
	public void hexLookupMatchesWholeCharactersByPrefix() throws Exception {
		// getSearchData takes the hex-encoded query. 学 finds three words, 学习 comes first for its
		// own code, and 习 alone finds none, though it is the second character of 学习.
		assertEquals(3, XianDaiHanyu.getSearchData(HexCodec.encode("学")).size());
		assertEquals("学习", XianDaiHanyu.getSearchData(HexCodec.encode("学习")).get(0).getHanzi());
		assertEquals(0, XianDaiHanyu.getSearchData(HexCodec.encode("习")).size());
		OlderWord older = open(OlderWord.class, new Intent());
		// The 学 part of 学z still finds one entry.
		assertEquals(1, older.guHanyu("学z").size());
		XianDaiHanyu screen = open(XianDaiHanyu.class, new Intent());
		// An empty query never disables the button. A query with no match disables it until the
		// search ends, and then leaves wordList null.
		screen.searchEdit.setText("");
		screen.searchButton.performClick();
		assertTrue(screen.searchButton.isClickable());
		screen.searchEdit.setText("无此词");
		screen.searchButton.performClick();
		assertFalse(screen.searchButton.isClickable());
		waitUntil(() -> screen.searchButton.isClickable());
		assertNull(screen.wordList);
	}

	@Test
	public void prefixSuggestionsFollowTheTypedPrefix() {
		QueryIndex screen = open(QueryIndex.class, new Intent());
		// getWordData takes the plain prefix: app finds three words, appl has apply at index 1, b
		// finds one, and z finds none.
		assertEquals(3, screen.getWordData("app").size());
		assertEquals("apply", ((EnglishWord) screen.getWordData("appl").get(1)).getWord());
		assertEquals(1, screen.getWordData("b").size());
		assertEquals(0, screen.getWordData("z").size());
	}
}
