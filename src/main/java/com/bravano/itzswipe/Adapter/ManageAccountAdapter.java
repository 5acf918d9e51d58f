/*
 * Shows one ManageAccountView per ObjWallet, reusing a recycled view by casting it back, so the
 * list must only hand this adapter views it created. Each row gets the serial, description,
 * family, the balance prefixed by the rs string, and the expiry, or "--" when the expiry is empty.
 * Each row then plays an entry animation.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.View.ManageAccountView;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;

public class ManageAccountAdapter extends BaseAdapter {

	Context mContext;

	ArrayList<ObjWallet> arrWallet;

	/**
	 * Starting at -1 makes the first row shown count as moving down the list.
	 */
	private int lastPosition = -1;

	public ManageAccountAdapter(Context mContext,ArrayList<ObjWallet> arrWallet) {

		this.arrWallet=arrWallet;
		this.mContext=mContext;
	}

	@Override
	public int getCount() {
		return arrWallet.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		ManageAccountView manageAccViews;

		if (convertView == null) {

			manageAccViews = new ManageAccountView(mContext);

		}else{
			manageAccViews=(ManageAccountView)convertView;
		}

		manageAccViews.setStrserial(arrWallet.get(pos).serialId);
		manageAccViews.setstrDescription(arrWallet.get(pos).familyDesc);
		manageAccViews.setStrCard(arrWallet.get(pos).family);
		manageAccViews.setStrNameWallet(arrWallet.get(pos).familyDesc);

		if(TextUtils.isEmpty(arrWallet.get(pos).expiry)) {
			manageAccViews.setStrExpiry("--");
		}else{
			manageAccViews.setStrExpiry(arrWallet.get(pos).expiry);
		}

		manageAccViews.setStrbal(mContext.getResources().getString(R.string.rs)+" "+arrWallet.get(pos).balance);

		// The direction follows the scroll: a position past the last one drawn slides up from the
		// bottom, otherwise the row comes down from the top. For example, after row 5 is shown,
		// row 6 uses up_from_bottom and row 4 uses down_from_top.
		Animation animation = AnimationUtils.loadAnimation(mContext, (pos > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		manageAccViews.startAnimation(animation);
		lastPosition = pos;

		return manageAccViews;
	}
}
