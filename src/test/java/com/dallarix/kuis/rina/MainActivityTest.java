/*
 * Robolectric tests of the main menu, the how-to-play screen and the sound settings. They drive
 * the activities by clicks and check views, player states, saved preferences and started intents.
 * The @Before hook gives media sources a duration so the players can be created, and klikKembali
 * acts as pressing the on-screen Back button.
 */
package com.dallarix.kuis.rina;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void media() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/**
	 * findViewsWithText matches case-insensitive substrings, so the loop clicks only views whose
	 * text is exactly "Back".
	 */
	static void klikKembali(Activity activity) {
		ArrayList<View> views = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(views, "Back", View.FIND_VIEWS_WITH_TEXT);
		for (View v : views)
			if (((Button) v).getText().toString().equals("Back"))
				v.performClick();
	}

	@Test
	public void menuUtamaTerbuka() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageView logo = menu.findViewById(R.id.animv);
		// Checks the decoded logo width, that an animation is attached and that the background
		// player is running.
		assertEquals(256, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
		assertFalse(shadowOf(logo).getAnimations().isEmpty());
		assertTrue(menu.mediaPlayer.isPlaying());
	}

	@Test
	public void keluarDanBackMenutupMenu() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.keluar).performClick();
		assertTrue(menu.isFinishing());
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void caraMainMenampilkanSemuaLangkah() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.caramain).performClick();
		assertTrue(menu.mediaPlayer2.isPlaying());
		// Info is built from the intent the menu actually started, as the app would launch it.
		Info info = Robolectric.buildActivity(Info.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		ListView lv = info.findViewById(R.id.lv);
		String[] judul = info.getResources().getStringArray(R.array.cara_judul);
		String[] isi = info.getResources().getStringArray(R.array.cara_isi);
		// Each of the 5 rows must show the title and body at the same index of the two arrays.
		assertEquals(5, lv.getCount());
		for (int i = 0; i < 5; i++) {
			View v = lv.getAdapter().getView(i, null, lv);
			assertEquals(judul[i], ((TextView) v.findViewById(R.id.header_textView)).getText().toString());
			assertEquals(isi[i], ((TextView) v.findViewById(R.id.footer_textView)).getText().toString());
		}
		klikKembali(info);
		assertTrue(info.isFinishing());
	}

	@Test
	public void pengaturanSuaraDisimpanDanDiikutiMenu() {
		Pengaturan peng = Robolectric.buildActivity(Pengaturan.class).setup().get();
		SharedPreferences sp = peng.getSharedPreferences("pengaturan", Context.MODE_PRIVATE);
		// Each click toggles the setting and saves it at once, so one click reads OFF and a second
		// reads ON again.
		peng.sback.performClick();
		assertEquals("sbackOFF", sp.getString("sback", ""));
		peng.sback.performClick();
		assertEquals("sbackON", sp.getString("sback", ""));
		peng.sbut.performClick();
		assertEquals("sbutOFF", sp.getString("sbut", ""));
		peng.sbut.performClick();
		assertEquals("sbutON", sp.getString("sbut", ""));
		// Leaves both sounds OFF so the following checks see a saved OFF state.
		peng.sback.performClick();
		peng.sbut.performClick();

		// A new Pengaturan must reflect the saved OFF state in its button labels.
		peng = Robolectric.buildActivity(Pengaturan.class).setup().get();
		assertEquals("Background Sound : OFF", peng.sback.getText().toString());
		assertEquals("Button Sound : OFF", peng.sbut.getText().toString());
		klikKembali(peng);
		// The menu started by Back reads the saved flags: background music stays off and the
		// how-to-play click plays no sound.
		MainActivity menu = Robolectric.buildActivity(MainActivity.class, shadowOf(peng).getNextStartedActivity()).setup().get();
		assertFalse(menu.mediaPlayer.isPlaying());
		menu.findViewById(R.id.caramain).performClick();
		assertFalse(menu.mediaPlayer2.isPlaying());
	}
}
