/*
 * Keeps the quiz in a local SQLite file: song questions with four choices and the right answer,
 * saved player scores, and one row of sound settings. The tables and seed rows are written once,
 * when the file is first created. openDB must run before any query method, since each query reads
 * the shared mDb handle, and close releases that handle.
 */
package com.dallarix.kuis.rina;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "dangdutquizok.db";
	private SQLiteDatabase mDb = null;

	public Database(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	public void onCreate(SQLiteDatabase db){
		createTable(db);
		generateData(db);
	}

	public void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE soal (id INTEGER PRIMARY KEY, file TEXT, a TEXT, b TEXT, c TEXT, d TEXT, jawaban TEXT)");
		db.execSQL("CREATE TABLE skor (nama TEXT, skor INTEGER)");
		db.execSQL("CREATE TABLE pengaturan (id INTEGER PRIMARY KEY, sback INTEGER, sbut INTEGER)");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
	}

	public void generateData(SQLiteDatabase db) {
		String[][] soal = {
			{"lagu1", "Begadang", "Terajana", "Kopi Dangdut", "Darah Muda", "Begadang"},
			{"lagu2", "Cinta Satu Malam", "Alamat Palsu", "Keong Racun", "Kereta Malam", "Alamat Palsu"},
			{"lagu3", "Bang Toyib", "Jaran Goyang", "Iwak Peyek", "Goyang Dumang", "Iwak Peyek"},
			{"lagu4", "Mabuk Lagi", "Judi", "Sambalado", "Oplosan", "Oplosan"},
			{"lagu5", "Mandi Madu", "Lima Belas Menit", "Hamil Duluan", "Sakitnya Tuh Disini", "Mandi Madu"}
		};
		// Each row fills file, a, b, c, d and jawaban in that order and leaves id out, so SQLite
		// numbers the questions 1 to 5 in insertion order.
		for (String[] s : soal)
			db.execSQL("INSERT INTO soal (file, a, b, c, d, jawaban) VALUES (?, ?, ?, ?, ?, ?)", s);
		// The single settings row gets id 1, the row that cekpengaturan reads.
		db.execSQL("INSERT INTO pengaturan VALUES (1, 1, 1)");
	}

	public void openDB() throws SQLException {
		if (mDb == null) {
			mDb = getWritableDatabase();
		}
	}
	
	/**
	 * The column name is spliced into the SQL text, so pilihan must name a soal column such as a,
	 * b, c or d. On a missing row or a bad column the exception is printed and the placeholder
	 * string is returned.
	 */
	public String ambilPilihan(int id,String pilihan){
		String i = "Salah Semua";
		try{
			Cursor c = mDb.rawQuery("select "+pilihan+" from soal where id="+id, null);
			c.moveToFirst();
			i = c.getString(c.getColumnIndex(pilihan));
			c.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return i;
	}
	
	public String ambilLagu(int id){
		String i = "Salah Semua";
		try{
			Cursor c = mDb.rawQuery("select file from soal where id="+id, null);
			c.moveToFirst();
			i = c.getString(c.getColumnIndex("file"));
			c.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return i;
	}
	
	public int jumlahBaris(){
		Cursor cursor = mDb.query("soal", new String[] { "id" }, null, null, null, null, null);
		return cursor.getCount();
	}
	
	public int cekjawaban(int id,String answers){
		int m = 0;
		try{
			// Because id is the primary key this counts at most one row. The result is 1 when the
			// trimmed answer equals the stored jawaban exactly, and 0 otherwise or on error.
			Cursor c = mDb.rawQuery("select jawaban from soal where id="+id+" and jawaban = ?", new String[] { answers.trim() });
			c.moveToFirst();
			m = c.getCount();
			c.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return m;
	}
	
	/**
	 * Builds up to five "nama : skor" lines, highest score first. On any failure it returns one
	 * fallback line that still ends in " : 0", which Skor parses as a score.
	 */
	public String[] AmbilSkor(){
		String[] str = new String[5];
		try{
			Cursor cursor = mDb.rawQuery("select nama, skor from skor order by skor desc limit 5",null);
			str = new String[cursor.getCount()];
				int i=0;
				while(cursor.moveToNext()){
				str[i]=cursor.getString(cursor.getColumnIndex("nama"))+" : "+cursor.getString(cursor.getColumnIndex("skor"));
				i++;
			}
		}catch (Exception e) { 
			str = new String[1];
			str[0] = "Tidak Lokal Skor : 0";
		}
		return str;
	}
	
	public String cekpengaturan(String pengaturan){
		String i = " ";
		try{
			Cursor c = mDb.rawQuery("select "+pengaturan+" from pengaturan where id=1", null);
			c.moveToFirst();
			i = c.getString(c.getColumnIndex(pengaturan));
			c.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return i;
	}
	
	public boolean ubahPengaturan(int id,String nama,int jumlah){
		ContentValues editData = new ContentValues();
		editData.put(nama, jumlah);
		return mDb.update("pengaturan", editData, "id=" + id, null) > 0;
	}
	
	public boolean tambahSkor(String nama,int skor){
		ContentValues editData = new ContentValues();
		editData.put("nama", nama);
		editData.put("skor", skor);
		return mDb.insert("skor", null, editData) > 0;
	}
		
	
	public void close() {
		mDb.close();
	}
}
