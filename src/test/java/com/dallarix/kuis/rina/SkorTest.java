/*
 * Tests the score screens. The menu's high-score dialog opens either the local or the internet
 * list, and the local list shows the top five. The internet ranking is read through a local HTTP
 * server set as the HTTP proxy, and a toast appears once that server is gone.
 */
package com.dallarix.kuis.rina;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkorTest {
	/**
	 * Opens the high-score dialog on a fresh menu, clicks the given button and runs pending
	 * main-thread work. It returns the class name of the activity that was started.
	 */
	private String bukaDariDialog(int tombol) {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.highscore).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(tombol).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void dialogSkorMembukaLokalAtauInternet() {
		assertEquals(Skor.class.getName(), bukaDariDialog(AlertDialog.BUTTON_POSITIVE));
		assertEquals(SkorInt.class.getName(), bukaDariDialog(AlertDialog.BUTTON_NEGATIVE));
	}

	@Test
	public void skorLokalLimaTerbaik() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.openDB();
		// Six scores are stored, but only the five highest show, highest first, as "name : score".
		// Cici's 10 drops out.
		String[] nama = {"Ani", "Budi", "Cici", "Dedi", "Eka", "Fajar Jr."};
		int[] nilai = {30, 50, 10, 40, 20, 60};
		for (int i = 0; i < nama.length; i++)
			database.tambahSkor(nama[i], nilai[i]);
		ListView lv = Robolectric.buildActivity(Skor.class).setup().get().findViewById(R.id.list_view);
		String[] harap = {"Fajar Jr. : 60", "Budi : 50", "Dedi : 40", "Ani : 30", "Eka : 20"};
		assertEquals(harap.length, lv.getCount());
		for (int i = 0; i < harap.length; i++)
			assertEquals(harap[i], lv.getItemAtPosition(i));
	}

	private ListView peringkat() throws InterruptedException {
		ListView lv = Robolectric.buildActivity(SkorInt.class).setup().get().findViewById(R.id.lv);
		// Waits up to 500 rounds of 10 ms, about five seconds, for the adapter. The caller checks
		// the list either way.
		for (int i = 0; lv.getAdapter() == null && i < 500; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return lv;
	}

	@Test
	public void peringkatInternetDariServerAtauPesan() throws Exception {
		// Port 0 lets the system choose a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ambilskor.php", ex -> {
			byte[] body = "{\"skor\":[{\"name\":\"Ani\",\"score\":20},{\"name\":\"Budi\",\"score\":90},{\"name\":\"Cici\",\"score\":50}]}".getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// Setting the JVM-wide HTTP proxy to this server routes the app's plain-HTTP ranking
		// request to this handler, whatever host its URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		ListView lv = peringkat();
		// Rows come back sorted by score with a rank prefix, and scores become strings: 20, 90, 50
		// in the reply turn into Budi 90, Cici 50, Ani 20.
		String[][] harap = {{"1. Budi", "90"}, {"2. Cici", "50"}, {"3. Ani", "20"}};
		assertEquals(harap.length, lv.getCount());
		for (int i = 0; i < harap.length; i++) {
			Map<?, ?> baris = (Map<?, ?>) lv.getItemAtPosition(i);
			assertEquals(harap[i][0], baris.get("name"));
			assertEquals(harap[i][1], baris.get("score"));
		}
		assertNull(ShadowToast.getTextOfLatestToast());

		// With the server stopped the proxy refuses connections, so the list stays empty and the
		// connection toast appears.
		server.stop(0);
		lv = peringkat();
		assertEquals(0, lv.getCount());
		assertEquals("We Cannot Connect to The Server. Check Internet Connection And Please Try Again.", ShadowToast.getTextOfLatestToast());
	}
}
