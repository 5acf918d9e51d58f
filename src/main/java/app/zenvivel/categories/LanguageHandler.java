/*
 * Lets the user pick the app language from a list stored as JSON in the key value database. The
 * chosen LanguageItem goes to the application's changeLang, a configuration file for that language
 * code is requested, and the activity's current drawer action is run again. LanguageAdapter shows
 * each item's name in the same spinner row layout for both normal and drop-down rows.
 */
package app.zenvivel.categories;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.LanguageItem;
import app.common.response.GKeyValueDatabase;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.config.ConfigurationHandler;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LanguageHandler {
	
	private CategoryActivity activity;
	
	public LanguageHandler(CategoryActivity activity){
		this.activity = activity;
	}
	
	public void showLanguageDialog(){
		final LanguageAdapter adapter;
		// The list is read and parsed on every call, so changes to the stored JSON appear the next
		// time the dialog opens.
		String languageString = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.LANGUAGE_JSON);
		List<LanguageItem> languageItems = Util.parseGson(languageString, new TypeToken<List<LanguageItem>>(){}.getType());
		adapter = new LanguageAdapter(activity, R.layout.payment_spinner_item, languageItems);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setTitle(activity.getString(R.string.set_language));
		// Setting an adapter turns the dialog into a plain list; a tap calls onClick with the row
		// position, which indexes the same adapter.
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, int pos) {
	            // Steps run in order: the language change on the application, then a configuration
	            // request for the file named after item.code, then displayedDrawerAction is run on
	            // the activity. For example, code "xx" requests "/mobileconfig-xx.txt".
	            LanguageItem item = adapter.getItem(pos);
	            ((B2CIndiaApp)activity.getApplication()).changeLang(item);
	            
	            // refresh configs
	            new ConfigurationHandler(activity).executeConfigurationRequest("/mobileconfig-" + item.code + ".txt", true);
	            
	            activity.displayedDrawerAction.run(activity);
	        }
	    });
		builder.show();
	}
	
	/**
	 * Inner class of LanguageHandler, so each adapter also holds a reference to the handler that
	 * created it.
	 */
	class LanguageAdapter extends ArrayAdapter<LanguageItem>{

        public LanguageAdapter(Context context, int resource, List<LanguageItem> objects) {
            super(context, resource, objects);
        }

        /**
         * getView and getDropDownView share the same steps: inflate payment_spinner_item only when
         * no recycled view is passed in, then show item.name.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder mHolder;
			LanguageItem item = getItem(position);
            if(convertView==null){
                LayoutInflater mInflater = (LayoutInflater)
        						getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.payment_spinner_item, null);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
            	mHolder= (ViewHolder) convertView.getTag();
            }
            
            mHolder.spinnerText.setText(item.name);
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
        	ViewHolder mHolder;
            LanguageItem item = getItem(position);
            if(convertView==null){
                LayoutInflater mInflater = (LayoutInflater)
        						getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.payment_spinner_item, null);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
            	mHolder= (ViewHolder) convertView.getTag();
            }
            
            mHolder.spinnerText.setText(item.name);
            return convertView;
        }
        
        /**
         * Caches the row's single text view in the view tag, so recycled rows skip the
         * findViewById lookup.
         */
        class ViewHolder{
        	TextView spinnerText;
        	 
        	public ViewHolder(View view){
        		bindViews(view);
        	}
        	
        	/**
        	 * setting references of the views
        	 */
        	private void bindViews(View view){
        		this.spinnerText = (TextView)view.findViewById(R.id.tvPaymentSpinner);
        	}
        }
    }

}
