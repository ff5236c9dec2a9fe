/*
 * Fetches a URL and parses its whole UTF-8 body as one JSONObject. Any network or parse failure is
 * printed and returns null, so callers must check for null.
 */
package com.dallarix.kuis.rina;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class JSONfunctions {
	public static JSONObject getJSONfromURL(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try (Scanner s = new Scanner(conn.getInputStream(), "UTF-8")) {
				// The \A delimiter matches only at the start of input, so next() returns the
				// entire stream as a single token.
				return new JSONObject(s.useDelimiter("\\A").next());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
