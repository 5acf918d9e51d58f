/*
 * Handles the install-referrer broadcast. It stores the raw referrer string, splits it into
 * key=value pairs, and saves the source, name, referral code and photo fields to preferences
 * before sending install events through Tracker. Any exception in that block is swallowed, so a
 * malformed referrer stops the remaining saves and tracking. CampaignTrackingHandler still runs
 * afterward in its own try.
 */
package app.zenvivel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;

import java.util.HashMap;
import java.util.Map;

public class ViaCampaignTrackingReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    
    try {
      
      Bundle extras = intent.getExtras();
      String referrerString = extras.getString("referrer");
      
      PreferenceManagerHelper.putString(context, PreferenceKey.REFERRER_JSON, referrerString);
      
      Log.i("Inside Campaign Tracking", "Tracking ID: ");
      
      if (!StringUtil.isNullOrEmpty(referrerString)) {
        String[] ids = referrerString.split("&");
        
        Map<String, String> idsmap = new HashMap<String, String>();
        
        for (String id : ids) {
          // Limit -1 keeps an empty value, so "code=" maps code to "", while a pair with no '='
          // has no val[1] and throws, ending the block; "utm_source=ads&utm_country=in" gives
          // utm_source=ads and utm_country=in.
          String[] val = id.split("=", -1);
          idsmap.put(val[0], val[1]);
        }
        
        String country = idsmap.get("utm_country");
        // A referrer without utm_country leaves country null and throws here, skipping every save
        // below; "in" becomes "IN".
        country = country.toUpperCase();
        
        // The flag is set only when the country switch reports success and the app is the B2C
        // type.
        if (CountryWiseFeatureController.setCountryAndServerLinks(country, context)
            && AppTypeController.isB2CApp(context))
          PreferenceManagerHelper.putBoolean(context, PreferenceKey.COUNTRY_SET_UTM, true);
        
        PreferenceManagerHelper.putString(context, PreferenceKey.REFERRER, idsmap.get("utm_source"));
        PreferenceManagerHelper.putString(context, PreferenceKey.UTM_SOURCE, idsmap.get("utm_source"));
        PreferenceManagerHelper.putString(context, PreferenceKey.REFERRER_NAME, idsmap.get("name"));
        PreferenceManagerHelper.putString(context, PreferenceKey.REFERRER_CODE, idsmap.get("referral_code"));
        PreferenceManagerHelper.putString(context, PreferenceKey.REFERRER_IMAGE, idsmap.get("photo_url"));
        
        Tracker.send(context, Tracker.PRIMARY.UTM, idsmap.get("utm_source"));
        Tracker.sendUTM(context, Tracker.SECONDORY.INSTALL.name());
      } else {
        // This overwrites the empty value stored above with a fixed marker for installs without a
        // referrer.
        PreferenceManagerHelper.putString(context, PreferenceKey.REFERRER_JSON, "utm_src=play_direct");
      }
      
      Tracker.send(context, Tracker.PRIMARY.APP_INSTALL,  Tracker.SECONDORY.REFERRER, EnumFactory.UTM_TRACK.FALSE);
    }
    
    catch (Exception e) {
      
    }
    
    try {
      new CampaignTrackingHandler(context).execute();
      
    }
    
    catch (Exception e) {
      
    }
    
  }
}
