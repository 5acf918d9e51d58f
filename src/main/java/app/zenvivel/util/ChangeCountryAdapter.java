/*
 * Lists country names as plain text rows and highlights the row at lastCountrySelected with a
 * light gray background.
 */
package app.zenvivel.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.via.library.R;

public class ChangeCountryAdapter extends BaseAdapter{
	
	Context context ;
	String [] items ; 
	int lastCountrySelected;

	public ChangeCountryAdapter(Context context , String[] items , int lastCountrySelected) {
		this.items = items;
		this.context = context;
		this.lastCountrySelected= lastCountrySelected;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, since the items are a plain array.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(context==null) return null;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused, so a highlight from another row never carries over to this
		// one.
		TextView tvCountryView = (TextView)inflater.inflate(android.R.layout.simple_list_item_1, null);
		
		tvCountryView.setPadding(20, 0, 0, 0);
		tvCountryView.setText((String) getItem(position)); 
		// Passing -1 or any out-of-range index highlights no row.
		if(position == lastCountrySelected){tvCountryView.setBackgroundColor(context.getResources().getColor(R.color.gray_light));}
		return tvCountryView;
		
	}

}
