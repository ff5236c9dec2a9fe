/*
 * Runs one quiz round. Questions are read from Database by a 1-based id from 1 up to the row
 * count, and each plays its own song and shows four options on buttons a to d. jawab takes the
 * clicked answer button, adds 10 points for a right answer and moves on. After the last question
 * it stops the song, asks for a name, stores the score and opens Skor. Whether the click sound
 * plays comes from the "pengaturan" preferences.
 */
package com.dallarix.kuis.rina;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Start extends Activity {
	/**
	 * Built with the activity before onCreate, opened only in onCreate and closed in onDestroy.
	 */
	private Database database = new Database(this);
	MediaPlayer mediaPlayer, mediaPlayer2;
	SharedPreferences sp;
	/**
	 * Click-sound flag: it stays true when "sbut" is absent and is false when the saved value is
	 * anything but "sbutON".
	 */
	private boolean cek = true;
	/**
	 * Current question id, also the key for every Database lookup in this class.
	 */
	private int id = 1;
	private int skor = 0;
	private int jumlah;
	private TextView nomor, nilai;
	private Button[] pilihan;
	private static final String[] HURUF = {"a", "b", "c", "d"};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		database.openDB();

		nomor = (TextView) findViewById(R.id.nomor);
		nilai = (TextView) findViewById(R.id.nilai);
		pilihan = new Button[] {(Button) findViewById(R.id.a), (Button) findViewById(R.id.b),
				(Button) findViewById(R.id.c), (Button) findViewById(R.id.d)};
		Typeface fonts = Typeface.createFromAsset(getAssets(), "font.ttf");
		nomor.setTypeface(fonts);
		nilai.setTypeface(fonts);
		for (Button b : pilihan)
			b.setTypeface(fonts);

		//button sound
		mediaPlayer2 = MediaPlayer.create(this, R.raw.jump);
		sp = getSharedPreferences("pengaturan", Context.MODE_PRIVATE);
		if (sp.contains("sbut"))
			cek = sp.getString("sbut", "").equals("sbutON");

		jumlah = database.jumlahBaris();
		tampilSoal();
	}

	private void tampilSoal() {
		// Releases the previous question's player before creating the next, so only one song
		// player is held at a time.
		if (mediaPlayer != null)
			mediaPlayer.release();
		// The song name stored for this id is resolved to a raw resource id by name at run time.
		mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(database.ambilLagu(id), "raw", getPackageName()));
		mediaPlayer.start();
		// HURUF maps button index 0 to 3 onto option letters a to d for ambilPilihan.
		for (int i = 0; i < pilihan.length; i++)
			pilihan[i].setText(database.ambilPilihan(id, HURUF[i]));
		nomor.setText("Question " + id + " / " + jumlah);
		nilai.setText("Score : " + skor);
	}

	public void jawab(View v) {
		if (cek)
			mediaPlayer2.start();
		// The clicked button's text is checked against the stored answer, and a result above zero
		// earns 10 points. Three right answers out of five give 30.
		if (database.cekjawaban(id, ((Button) v).getText().toString()) > 0)
			skor += 10;
		if (id < jumlah) {
			id++;
			tampilSoal();
			return;
		}
		// Reached only after the last question, so the last song stops before the name dialog
		// opens.
		mediaPlayer.stop();
		final EditText nama = new EditText(this);
		new AlertDialog.Builder(this).setTitle("Score : " + skor).setMessage("Your Name").setView(nama)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The name is read when OK is pressed, not when the dialog is built.
					database.tambahSkor(nama.getText().toString(), skor);
					startActivity(new Intent(Start.this, Skor.class));
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
					finish();
				}
			}).show();
	}

	public void kembali(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
		startActivity(intent);
		finish();
	}

	public void onBackPressed() {
		kembali(null);
	}

	public void onDestroy() {
		super.onDestroy();
		// Releases the player of the last question shown, then closes the database opened in
		// onCreate.
		mediaPlayer.release();
		database.close();
	}
}
