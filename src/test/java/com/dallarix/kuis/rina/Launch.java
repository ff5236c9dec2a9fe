/*
 * Builds MainActivity and reads the labels of its five menu buttons. It then builds SkorInt and
 * waits until its list has an adapter. Finally it prints each row's name and score, or the latest
 * toast if the list is empty.
 */
package com.dallarix.kuis.rina;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

// Starts the app in its host, Robolectric: prints the main menu's buttons, then the internet ranking.
// Run with: mvn -q test -Dtest=Launch (the default test run leaves it out)
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws InterruptedException {
		// Gives every media source a 60-second duration and no preparation delay, so the
		// activities' MediaPlayer.create and start calls work under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Kuis Rina, main menu:");
		for (int id : new int[] {R.id.mulai, R.id.highscore, R.id.setting, R.id.caramain, R.id.keluar})
			System.out.println("  [" + ((Button) menu.findViewById(id)).getText() + "]");

		ListView lv = Robolectric.buildActivity(SkorInt.class).setup().get().findViewById(R.id.lv);
		// The adapter appears only after posted work runs on the main looper. This loop sleeps and
		// drains the looper with no time limit.
		while (lv.getAdapter() == null) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Internet Ranking:");
		for (int i = 0; i < lv.getCount(); i++) {
			Map<?, ?> baris = (Map<?, ?>) lv.getItemAtPosition(i);
			System.out.println("  " + baris.get("name") + "  " + baris.get("score"));
		}
		// An empty list means the fetch failed, so the toast message is printed instead of rows.
		if (lv.getCount() == 0)
			System.out.println("  " + ShadowToast.getTextOfLatestToast());
	}
}
