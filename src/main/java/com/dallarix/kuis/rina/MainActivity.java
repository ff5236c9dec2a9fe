/*
 * Runs the home screen: it animates the logo, starts the background music and reads the sound
 * switches saved by the settings screen. It also preloads an interstitial ad and sends each menu
 * button to its screen. The cek flag, read once in onCreate, decides in every handler whether the
 * short button sound plays. The game and settings handlers release the background player and
 * finish this activity, so returning creates a fresh instance that reads the stored settings
 * again.
 */
package com.dallarix.kuis.rina;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	private Database database = new Database(this);
	MediaPlayer mediaPlayer, mediaPlayer2;
	private InterstitialAd interstitial;
	SharedPreferences sp;
	SharedPreferences.Editor spe;
	private boolean cek = true;
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
        	Display display = getWindowManager().getDefaultDisplay();
		Point size = getDisplaySize(display);
        	ImageView animImageView = (ImageView)findViewById(R.id.animv);
        	// The logo is decoded as a square at three quarters of the screen width; on a
        	// 1080-pixel-wide display that is 810 by 810.
        	int imgSize = (int)Math.round(size.x * 0.75);
		animImageView.setImageBitmap(SampledBitmap.decodeSampledBitmapFromResource(Bitmap.Config.ARGB_8888, getResources(), R.drawable.logo, imgSize, imgSize));
        	Animation magnifierslow = AnimationUtils.loadAnimation(this, R.anim.magnifiersmall);
        	animImageView.startAnimation(magnifierslow);

		//background and button sound
		mediaPlayer = MediaPlayer.create(this, R.raw.aftnoon);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.jump);
		sp = getSharedPreferences("pengaturan", Context.MODE_PRIVATE);
		spe = sp.edit();
		// A missing key counts as ON, so music plays on first launch before the settings screen
		// has saved anything.
		if (sp.contains("sback")) {
			if (sp.getString("sback", "").equals("sbackON")) {
				if (!mediaPlayer.isPlaying())
					mediaPlayer.start();
			} else
				if (mediaPlayer.isPlaying())
				mediaPlayer.pause();
		} else {
			if (!mediaPlayer.isPlaying())
				mediaPlayer.start();
		}
		// The button sound follows the same rule: only a stored value other than sbutON turns it
		// off.
		if (sp.contains("sbut")) {
			if (sp.getString("sbut", "").equals("sbutON")) {
				cek = true;
			} else
			cek = false;

		} else
		cek = true;
						
		// Opening the handle here creates the tables and seed data on the very first launch.
		database.openDB();
		
		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		// The ad is requested now so it has time to load before keluar shows it on exit.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				System.out.println("ll onAdLoaded ");
			}
		});
		
		Button mulai = (Button) findViewById(R.id.mulai);
		Button highscore = (Button) findViewById(R.id.highscore);
		Button setting = (Button) findViewById(R.id.setting);
		Button caramain = (Button) findViewById(R.id.caramain);
		Button keluar = (Button) findViewById(R.id.keluar);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		mulai.setTypeface(font);
		highscore.setTypeface(font);
		setting.setTypeface(font);
		caramain.setTypeface(font);
		keluar.setTypeface(font);
	}
	
	public void mulai(View v) {
		Intent intent = new Intent(this, Start.class);
		startActivity(intent);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
		mediaPlayer.release();
		if (cek)
		mediaPlayer2.start();
		else
		mediaPlayer2.pause();
		finish();
	}
	
	/**
	 * Offers a choice between the local top-five list and the online ranking; this screen stays
	 * open underneath either one.
	 */
	public void skor(View v) {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View scoreTypeView = inflater.inflate(R.layout.score_type_popup, null);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setView(scoreTypeView).setPositiveButton("Local Score", new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int which) {
                			Intent intent = new Intent(MainActivity.this, Skor.class);
					startActivity(intent);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
            			}
        		}).setNegativeButton("Internet Ranking", new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(MainActivity.this, SkorInt.class);
					startActivity(intent);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
            			}
        		}).setIcon(R.drawable.ic_launcher);
		AlertDialog alertDialog = alert.create();	
		alertDialog.setView(scoreTypeView, 0, 0, 0, 0);
		alertDialog.show();
		//button sound
		if (cek)
		mediaPlayer2.start();
		else
		mediaPlayer2.pause();
	}

	public void caramain(View v) {
		Intent intent = new Intent(this, Info.class);
		startActivity(intent);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
		//button sound
		if (cek)
		mediaPlayer2.start();
		else
		mediaPlayer2.pause();
	}
	
	public void pengaturan(View v) {
		Intent intent = new Intent(this, Pengaturan.class);
		startActivity(intent);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
		//button sound
		if (cek)
		mediaPlayer2.start();
		else
		mediaPlayer2.pause();
		mediaPlayer.release();
		finish();
	}
	
	/**
	 * Shows the preloaded interstitial and closes the home screen; the back key also ends up here
	 * after its default handling.
	 */
	public void keluar(View v) {
		interstitial.show();
		//button sound
		if (cek)
		mediaPlayer2.start();
		else
		mediaPlayer2.pause();
		mediaPlayer.release();
		finish();
	}

	public void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
		database.close();
	}
	
	public void onBackPressed() {
		super.onBackPressed();
		keluar(null);
	}

	/**
	 * Uses Display.getSize where the platform has it and falls back to the older width and height
	 * getters when that call is missing.
	 */
	private static Point getDisplaySize(final Display display) {
        		final Point point = new Point();
        		try {
            			display.getSize(point);
        		} 	catch (java.lang.NoSuchMethodError ignore) { 
            			point.x = display.getWidth();
            			point.y = display.getHeight();
        		}
        	return point;
    }
}
