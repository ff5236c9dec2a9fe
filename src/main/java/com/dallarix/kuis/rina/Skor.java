/*
 * Shows the five best local scores from the database and derives the highest and lowest of them.
 * Each entry has the form "nama : skor", so the number is recovered by removing everything up to
 * the last " : ".
 */
package com.dallarix.kuis.rina;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class Skor extends Activity {
	private Database database = new Database(this);
	private int max;
	private int min;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		database.openDB();
		TextView skor = (TextView) findViewById(R.id.skor);	
		Typeface fonts = Typeface.createFromAsset(getAssets(), "font.ttf");
		skor.setTypeface(fonts);
		
		String pro[] = database.AmbilSkor();
		ListView lv = (ListView) findViewById(R.id.list_view);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
												R.layout.list_item_,
												R.id.txtlistv,pro);
		lv.setAdapter(adapter);
		
		
		if (pro.length != 0 && pro.length <= 5) {
			// For "abc : 40" the greedy pattern strips "abc : " and leaves "40". The first entry
			// is the highest because the query sorts in descending order.
			this.max = Integer.parseInt(pro[0].replaceAll(".* : ", ""));
			String s="0";
			// The last entry is the lowest shown. With one entry, s stays "0", so min becomes 0
			// rather than that single score.
			switch (pro.length) {
				case 1:
					break;
				case 2:
					s = pro[1].replaceAll(".* : ", "");
					break;
				case 3:
					s = pro[2].replaceAll(".* : ", "");
					break;
				case 4:
					s = pro[3].replaceAll(".* : ", "");
					break;
				case 5:
					s = pro[4].replaceAll(".* : ", "");
					break;
				default:
					break;
			}
			this.min = Integer.valueOf(s);
		}
	}
	
	public void kembali(View v) {
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
		finish();
	}

	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	}
	
	public void onDestroy() {
		super.onDestroy();
		database.close();
	}
}
