/*
 * Fetches the online ranking as JSON in a background task and shows it as a numbered list sorted
 * by score, with a spinner dialog while loading. The task fills mylist off the main thread.
 * onPostExecute then binds the list to the view, dismisses the dialog and shows a connection
 * message when nothing arrived.
 */
package com.dallarix.kuis.rina;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SkorInt extends Activity {
	private ListView lv;
	private ArrayList<HashMap<String, String>> mylist;
	private JSONObject json;
	protected ProgressDialog waitDialog;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skorint);
		TextView skor = (TextView) findViewById(R.id.skor);
		Typeface fonts = Typeface.createFromAsset(getAssets(), "font.ttf");
		skor.setTypeface(fonts);
		waitDialog = new ProgressDialog(SkorInt.this);
		waitDialog.setCancelable(true);
		waitDialog.setTitle("Please Wait");
		waitDialog.setMessage("Loading Score Internet...");
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitDialog.show();
		new PrepareData().execute();
		// The list view is looked up after the task starts, but still before onPostExecute uses
		// it, because that callback runs on the main thread only after onCreate returns.
		lv = (ListView) findViewById(R.id.lv);
	}
	
	public void kembali(View v) {
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
		finish();
	}

	class PrepareData extends AsyncTask<Void, Void, Void>{
		protected Void doInBackground(Void... arg0) {
			// A fresh list is made on each run, so when json is null the list stays empty. The
			// adapter still builds, and its emptiness triggers the message.
			mylist = new ArrayList<HashMap<String, String>>();
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			try {
				InetAddress.getByName("http://scores.example/ambilskor.php");
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			}
			try {
				json = JSONfunctions.getJSONfromURL("http://scores.example/ambilskor.php");
			} 	catch (Exception e) {
				Toast.makeText(SkorInt.this, "We Cannot Connect to The Server. Check Internet Connection And Please Try Again.", Toast.LENGTH_SHORT).show();
			}
			try {
				if(json != null) {
					// The response must hold an array under "skor" whose objects carry "name" and
					// "score". A missing key or a non-numeric score throws into the empty catch
					// below, leaving the rows added so far unsorted and without ranks.
					JSONArray listskor = json.getJSONArray("skor");
					for(int i = 0; i < listskor.length(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						JSONObject jsonobj = listskor.getJSONObject(i);
						map.put("name", jsonobj.getString("name"));
						map.put("score", jsonobj.getString("score"));
						mylist.add(map);
					}
					Collections.sort(mylist, new MapComparator("score"));
					// Ranks are prefixed after sorting, so for scores 30 and 50 the entry with 50
					// gets "1. " before its name and the one with 30 gets "2. ".
					int slNo = 1;
					for(HashMap<String, String> map : mylist){
						String name = slNo+". "+map.get("name");
						map.put("name", name);
						slNo++;
					}
				}
			} catch(Exception e) {}
			return null;
		}

		protected void onPostExecute(Void args) {
			super.onPostExecute(args);
			ListAdapter adapter = new SimpleAdapter(SkorInt.this, mylist , R.layout.list_item,
		 										new String[] { "name", "score"}, new int[] { R.id.name, R.id.score });
		 	lv.setAdapter(adapter);
		    	waitDialog.dismiss();
			if(adapter.isEmpty())
            	Toast.makeText(SkorInt.this, "We Cannot Connect to The Server. Check Internet Connection And Please Try Again.", Toast.LENGTH_SHORT).show();
		}

    }
    	
    /**
     * Parses the values under the given key as integers, so "100" sorts ahead of "99" instead of
     * after it as plain strings would.
     */
    class MapComparator implements Comparator<Map<String, String>> {
    		private final String key;
			public MapComparator(String key) {
       			this.key = key;
      		}
	
			// Sorts by descending score
			public int compare(Map<String, String> first, Map<String, String> second) {
				int i = Integer.valueOf(first.get(key));
				int j = Integer.valueOf(second.get(key));
				if(i < j)
					return 1;
				else if(i > j)
					return -1;
				else
					return 0;
       		}
    	}
}
