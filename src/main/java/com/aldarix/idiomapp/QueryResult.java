/*
 * Shows one English word's card. onCreate reads the word from the "data" extra, the font size from
 * SharedPreferences and the row from getWordData. It then has initHeadView fill the word and
 * phonetic line, and initView fill meaning and examples and bind the three buttons. getWordData
 * has to run before both init methods because each branches on wordInfo being null, in which case
 * a not-found message is shown. playMusic runs QueryResultAudioTask on a new thread each time it
 * is called.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.aldarix.model.EnglishWord;
import com.aldarix.parentview.BaseView;
import com.aldarix.util.AppHelper;
import com.aldarix.util.CodecUtils;
import com.aldarix.util.DateUtils;
import com.aldarix.util.HexCodec;

public class QueryResult extends BaseView {
	private EnglishWord wordInfo ;
	String word;
	int position;
	private SharedPreferences preferences = null;
	 /**
	  * Read in onCreate with a default of 22 and applied only to the meaning and example views.
	  */
	 private float fontSize = 0;
	private TextView wordTitle;
	private TextView symbolView;
	private TextView explainView;
	private TextView meanView;
	private Button leftButton;
	private Button rightButton;
	private Button backButton;
	private Typeface typeface;
	public EnglishWord getWordData(String text) {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		EnglishWord word = null;
		try {
			database  = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH
					+ "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
			// Exact match on the word; if several rows match, the loop keeps the last, and if none
			// do, the method returns null.
			cursor = database.rawQuery("SELECT * FROM engdict where word = ?", new String[]{text});
			while(cursor.moveToNext()) {
				word = new EnglishWord();
				// Takes the word from the field set in onCreate rather than the text argument;
				// onCreate passes that same value.
				word.setWord(this.word);
				// All three text columns are decoded with the key from DateUtils.xblove(); the
				// explain column fills mean and the example column fills explain.
				word.setMean(CodecUtils.decode(DateUtils.xblove(), cursor.getString(cursor.getColumnIndex("explain"))));
				word.setSymbol(CodecUtils.decode(DateUtils.xblove(), cursor.getString(cursor.getColumnIndex("symbol"))));
				word.setExplain(CodecUtils.decode(DateUtils.xblove(), cursor.getString(cursor.getColumnIndex("example"))));
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}finally{
			// The inner catch keeps errors from closing from escaping the method; a query that
			// failed leaves no cursor, and the database is closed all the same.
			try{
		if(cursor != null) cursor.close();
		// If openDatabase itself threw, database is still null here, and the inner catch absorbs
		// the resulting exception.
		database.close();
			}
			catch(Exception closeError){
			closeError.printStackTrace();
			}
		}
		
		return word;
	}

	public void initHeadView() {
		this.wordTitle = ((TextView)findViewById(R.id.word));
		symbolView = ((TextView)findViewById(R.id.symbol));
		wordTitle.setText(word);
		this.symbolView.setTypeface(this.typeface);
		if(wordInfo != null ) {
			String s = wordInfo.getSymbol();
			// Null, empty and a single space all blank the line; anything else is bracketed, so
			// "æpl" shows as "[æpl]".
			if(s == null || "".equals(s)) {
				this.symbolView.setText("");
			} else if(" ".equals(s)) {
				this.symbolView.setText("");
			} else {
				symbolView.setText("[" + this.wordInfo.getSymbol() + "]");
			}
		} else {
			symbolView.setText("");
		}
	}

	public void initView() {
		backButton = ((Button)this.findViewById(R.id.backSystemButton));
		meanView = ((TextView)this.findViewById(R.id.explain));
		explainView = ((TextView)this.findViewById(R.id.example));
		leftButton  = ((Button)this.findViewById(R.id.backButton));
		this.rightButton = ((Button)this.findViewById(R.id.addWordButton));
		meanView.setTextSize(this.fontSize);
		explainView.setTextSize(this.fontSize);
		if(this.wordInfo != null) {
			// Html.fromHtml treats newlines as spaces, so each one is turned into two breaks to
			// keep entries apart with a blank line.
			meanView.setText(Html.fromHtml("<font color=blue>基本解释:</font>" + "<br/>" 
					+ wordInfo.getMean().replaceAll("\n", "<br /><br />")));
			if(!DateUtils.isEmpty(this.wordInfo.getExplain())) {
				explainView.setText(Html.fromHtml("<font color=blue>单词例句:</font>" + "<br/>" 
						+wordInfo.getExplain().replaceAll("\n", "<br /><br />")));
			} else {
				explainView.setText(Html.fromHtml("<font color=red>暂无该单词例子!</font>" + "<br/>" ));
			}
		}
		else {
			meanView.setText(Html.fromHtml("<font color=red>非常抱歉，暂无与" + word + ":" + "相符的内容！</font>" + "<br/>"));
			explainView.setText("");
		}
			backButton.setOnClickListener(new QueryResultBackListener(QueryResult.this));
			// The button with id backButton plays audio; the back listener sits on
			// backSystemButton.
			leftButton.setOnClickListener(new QueryResultPlayListener(QueryResult.this));
			rightButton.setOnClickListener(new QueryResultAddListener(QueryResult.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.card_view_content);
		Intent intent = this.getIntent();
		this.word = intent.getStringExtra("data");
		// Defaults to 1. A typed search passes 99999; the word is looked up by its text either way.
		position = intent.getIntExtra("position", 1);
		this.preferences = this.getSharedPreferences(AppHelper.SPF_NAME, MODE_PRIVATE);
		this.fontSize = this.preferences.getFloat(AppHelper.SPFFONTSIZE, 22f);
		typeface = Typeface.createFromAsset(this.getAssets(), "fonts/arial.ttf");
		wordInfo = this.getWordData(this.word);
		initHeadView();
		initView();
	}
	
public void playMusic() {
	QueryResultAudioTask task = new QueryResultAudioTask(QueryResult.this);
	new Thread(task).start();
	}
	
}
