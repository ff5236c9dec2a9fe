/*
 * Shows the how-to-play screen: a title in the asset font and a list that Custom_info builds from
 * two string arrays. The arrays are paired by index, so the i-th title goes with the i-th body.
 * The on-screen back button and the system back key both finish the screen with a slide animation.
 */
package com.dallarix.kuis.rina;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class Info extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		TextView judul = (TextView) findViewById(R.id.judul);
		judul.setTypeface(Typeface.createFromAsset(getAssets(), "font.ttf"));

		ArrayList<String> header = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.cara_judul)));
		ArrayList<String> footer = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.cara_isi)));
		ListView lv = (ListView) findViewById(R.id.lv);
		lv.setAdapter(new Custom_info(this, header, footer));
	}

	public void kembali(View v) {
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
		finish();
	}

	public void onBackPressed() {
		kembali(null);
	}
}
