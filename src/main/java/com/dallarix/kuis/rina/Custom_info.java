/*
 * Adapts two parallel string lists into list rows, each row showing the header entry and the
 * footer entry at the same index in the custom_info layout. The row count and getItem use the
 * header list only, so the footer list must hold at least as many entries.
 */
package com.dallarix.kuis.rina;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Custom_info extends BaseAdapter {
	ArrayList<String> HEADER;
	ArrayList<String> FOOTER;
	private Context mContext;
    	private static LayoutInflater inflater = null;
    	public Custom_info(Context c, ArrayList<String> HEADER, ArrayList<String> FOOTER) {
        	mContext = c;
        	this.HEADER = HEADER;
        	this.FOOTER = FOOTER;
        	inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	}

    	public int getCount() {
        	return HEADER.size();
    	}

    	public Object getItem(int position) {
        	return HEADER.get(position);
    	}

    	public long getItemId(int position) {
        	return position;
    	}

    	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row already holds both text views, so only a null convertView needs a fresh
		// inflate.
		if(convertView==null)
          		vi = inflater.inflate(R.layout.custom_info, null);
        	TextView question = (TextView)vi.findViewById(R.id.header_textView);
		TextView answer = (TextView)vi.findViewById(R.id.footer_textView);
        	question.setText(HEADER.get(position));			
        	answer.setText(FOOTER.get(position));
        	return vi;
    	}
}
