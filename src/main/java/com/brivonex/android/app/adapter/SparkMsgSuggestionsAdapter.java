/*
 * Pages through suggested message strings in a ViewPager, one inflated text view per page. Each
 * message is URL-decoded, then parsed as HTML, and drawn in a white colour resolved once in the
 * constructor. instantiateItem adds a page to the container and destroyItem removes it. The page
 * view itself serves as the key object that isViewFromObject compares.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.android.app.R;

import java.util.ArrayList;

public class SparkMsgSuggestionsAdapter extends PagerAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private ArrayList<String> mMessages;
	private int mTextColor;

	public SparkMsgSuggestionsAdapter(ArrayList<String> messages,
			Context context) {
		this.mMessages = messages;
		this.mContext = context;

		this.mTextColor = ActivityCompat.getColor(context, R.color.white);
	}

	@Override public int getCount() {
		return mMessages == null ? 0 : mMessages.size();
	}

	@Override public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	@Override public Object instantiateItem(ViewGroup container, int position) {
		// The inflater is fetched lazily when the first page is built, then reused.
		if (mInflater == null) {
			mInflater = (LayoutInflater) mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}
		View view = mInflater.inflate(R.layout.layout_spark_msg_item, container,
				false);
		TextView sparkMsgTV = (TextView) view.findViewById(R.id.spark_msg);
		sparkMsgTV.setTextColor(mTextColor);
		// Decoding happens before HTML parsing, so percent-escaped tags in a message become
		// markup.
		sparkMsgTV.setText(Html.fromHtml(Uri.decode(mMessages.get(position))));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((TextView) object);
	}

	/**
	 * Replaces the backing list by reference and asks the pager to re-read the page count.
	 */
	public void changeList(ArrayList<String> mMessages) {
		this.mMessages = mMessages;
		notifyDataSetChanged();
	}
}
