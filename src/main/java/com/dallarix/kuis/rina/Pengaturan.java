/*
 * Lets the player switch the background music and the button sound on or off. Each choice is
 * stored as a string in the "pengaturan" shared preferences, which the home screen reads at start.
 * A button's label is both the display and the state: it is set from the stored value on open, and
 * a click reads it to decide the new value. Leaving always starts a new home screen, since the
 * home screen finished itself when it opened this one.
 */
package com.dallarix.kuis.rina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Pengaturan extends Activity {
	public Button sback, sbut;
	SharedPreferences sp;
	SharedPreferences.Editor spe;
	String _sback, _sbut;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pengaturan);
		
		Typeface fonts = Typeface.createFromAsset(getAssets(), "font.ttf");
		TextView peng = (TextView) findViewById(R.id.txtvpeng);
		peng.setTypeface(fonts);
		
		sback = (Button) findViewById(R.id.Suaraback);
		sbut = (Button) findViewById(R.id.Suaratombol);
		//shared pref
		sp = getSharedPreferences("pengaturan", Context.MODE_PRIVATE);
		spe = sp.edit();
		//setting
		if (sp.contains("sback")) {
			_sback = sp.getString("sback", "");
			if (_sback.equals("sbackOFF")) {
				sback.setText("Background Sound : OFF");
			} else if (_sback.equals("sbackON")) {
				sback.setText("Background Sound : ON");
			}
		}
		
		if (sp.contains("sbut")) {
			_sbut = sp.getString("sbut", "");
			if (_sbut.equals("sbutOFF")) {
				sbut.setText("Button Sound : OFF");
			} else if (_sbut.equals("sbutON")) {
				sbut.setText("Button Sound : ON");
			}
		}
		
		sback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (sback.getText().toString().equals("Background Sound : ON")) {
					spe.putString("sback", "sbackOFF");
					// commit writes synchronously, so the home screen created on return reads the
					// new value.
					spe.commit();
					sback.setText("Background Sound : OFF");
				} else {
					spe.putString("sback", "sbackON");
					spe.commit();
					sback.setText("Background Sound : ON");
				}
			}
		});
		
		sbut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (sbut.getText().toString().equals("Button Sound : ON")) {
					spe.putString("sbut", "sbutOFF");
					spe.commit();
					sbut.setText("Button Sound : OFF");
				} else {
					spe.putString("sbut", "sbutON");
					spe.commit();
					sbut.setText("Button Sound : ON");
				}
			}
		});
	}
	
	public void kembali(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("set", "pengaturan");
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Replaces the default back behaviour with the same path as kembali.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("set", "pengaturan");
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
		startActivity(intent);
		finish();
	}
}
