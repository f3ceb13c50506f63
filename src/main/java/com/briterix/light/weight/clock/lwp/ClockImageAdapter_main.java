/*
 * Feeds a Gallery one image per drawable id in Global.clockId, each stretched to fill a 150 by 150
 * cell, with the position serving as the item id.
 */
package com.briterix.light.weight.clock.lwp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ClockImageAdapter_main extends BaseAdapter {
	private Context context;

	public ClockImageAdapter_main(Context context) {
		this.context = context;
	}

	public int getCount() {
		// The count follows the array length, so a new id in Global.clockId adds a cell here with
		// no other change.
		return Global.clockId.length;
	}

	public Object getItem(int position) {
		return Global.clockId[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh ImageView is made on each call, so convertView plays no part.
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(Global.clockId[position]);
		imageView.setLayoutParams(new Gallery.LayoutParams(150, 150));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
