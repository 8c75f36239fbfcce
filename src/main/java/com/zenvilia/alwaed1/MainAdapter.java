/*
 * Shows each string of the given list as one row, using the platform's single-line text item
 * layout.
 */
package com.zenvilia.alwaed1;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The playlist: one row a title.
 */
public class MainAdapter extends ArrayAdapter<String> {

	public MainAdapter(Context context, List<String> titles) {
		super(context, android.R.layout.simple_list_item_1, titles);
	}
}
