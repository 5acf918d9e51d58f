/*
 * Feeds an expandable FAQ list where each group is a question and its children are answer strings.
 * Only the first ObjFAQ in the supplied list is read: its arrayListQueAns gives the groups and
 * each entry's arrayListAnswer gives the children, so the list must hold at least one element.
 * Group headers change style with expansion. Expanded headers are blue, bold and may wrap;
 * collapsed ones are black, light and single-line.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.object.ObjFAQ;
import com.bravano.itzswipe.object.ObjFaqQueAns;

import java.util.ArrayList;

public class FAQExpandableAdapter extends BaseExpandableListAdapter {

	Context mContext;
	ArrayList<ObjFAQ> arrayListFAQ;
	ArrayList<ObjFaqQueAns> ans = new ArrayList<>();
	  Typeface OpenSans;
	  Typeface OpenSansLight;
	Typeface OpenSansBold;

	public FAQExpandableAdapter(Context mContext, ArrayList<ObjFAQ> arrayListObjFAQs) {

		this.mContext = mContext;
		arrayListFAQ=arrayListObjFAQs;
		initAndSetFont();
	}



	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.arrayListFAQ.get(0).arrayListQueAns.get(groupPosition).arrayListAnswer.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// The cast assumes each arrayListAnswer holds String values.
		final String childText = (String) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_item_ebix, null);
		}

		 TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);

		 txtListChild.setText(childText);
		 txtListChild.setTypeface(OpenSansLight);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.arrayListFAQ.get(0).arrayListQueAns.get(groupPosition).arrayListAnswer.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.arrayListFAQ.get(0).arrayListQueAns.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.arrayListFAQ.get(0).arrayListQueAns.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = null;

		// A failure while reading the question or inflating the header is logged through
		// ExceptionUtils, and headerTitle stays null in that case.
		try {

			headerTitle =this.arrayListFAQ.get(0).arrayListQueAns.get(groupPosition).question;
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this.mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_group, null);
			}
		} catch (Exception e) {

			ExceptionUtils.logException(e);
		}


		 TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setText(headerTitle);
		lblListHeader.setTypeface(OpenSansLight);


		// Because convertView may be recycled from a group in the other state, both branches set
		// colour, typeface and line mode explicitly.
		if (isExpanded) {
			lblListHeader.setTextColor(mContext.getResources().getColor(R.color.text_blue_color));
			lblListHeader.setTypeface(OpenSansBold);
			lblListHeader.setSingleLine(false);
		} else {
			lblListHeader.setTextColor(mContext.getResources().getColor(R.color.black));
			lblListHeader.setTypeface(OpenSansLight);
			lblListHeader.setSingleLine(true);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// The ids are the positions themselves, which stay stable only as long as the underlying
		// lists are not reordered.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Answer rows are not selectable, so child click handling is off.
		return false;
	}


	/**
	 * Loads three Roboto faces from assets during construction. Only the light and bold faces are
	 * used by the views above.
	 */
	private  void initAndSetFont() {

		// initialising the typefaces from the font assets

		OpenSans = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Light.ttf");


		OpenSansBold = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Bold.ttf");
	}


}
