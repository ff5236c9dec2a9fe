/*
 * Plays a whole quiz from the menu and checks the score saved at the end. It also reads and
 * changes a row of the settings table through Database.
 */
package com.dallarix.kuis.rina;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void media() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@Test
	public void permainanPenuhBerakhirDiSkor() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.mulai).performClick();
		assertTrue(menu.isFinishing());
		Start start = Robolectric.buildActivity(Start.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		// A second Database on the same context reads the answer key straight from the soal table.
		SQLiteDatabase db = new Database(start).getReadableDatabase();
		// the first three answers right, the last two wrong
		for (int id = 1; id <= 5; id++) {
			// Each question's song must be playing before its answer is clicked.
			assertTrue(start.mediaPlayer.isPlaying());
			Cursor c = db.rawQuery("select jawaban from soal where id=" + id, null);
			c.moveToFirst();
			String jawaban = c.getString(0);
			c.close();
			for (int pilihan : new int[] {R.id.a, R.id.b, R.id.c, R.id.d}) {
				Button b = start.findViewById(pilihan);
				// Comparing the match with id <= 3 clicks the matching button when a right answer
				// is wanted, and the first non-matching one otherwise. That gives 3 × 10 = 30
				// points.
				if (b.getText().toString().equals(jawaban) == (id <= 3)) {
					b.performClick();
					break;
				}
			}
		}
		// The fifth answer stops the song and shows the name dialog.
		assertFalse(start.mediaPlayer.isPlaying());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Rina");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the OK click before checking that Start is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(start.isFinishing());

		Skor skor = Robolectric.buildActivity(Skor.class, shadowOf(start).getNextStartedActivity()).setup().get();
		ListView lv = skor.findViewById(R.id.list_view);
		// Only this game's score is listed, formatted as "name : score".
		assertEquals(1, lv.getCount());
		assertEquals("Rina : 30", lv.getItemAtPosition(0));
	}

	@Test
	public void barisPengaturanDibacaDanDiubah() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.openDB();
		// The "sback" setting starts as "1". ubahPengaturan with id 1 sets it to 0, reports
		// success, and the value reads back as the string "0".
		assertEquals("1", database.cekpengaturan("sback"));
		assertTrue(database.ubahPengaturan(1, "sback", 0));
		assertEquals("0", database.cekpengaturan("sback"));
	}
}
