/*
 * Fetches the mobile configuration over HTTP and stores it. executeConfigurationRequest starts the
 * request and passes this handler as the response listener. When onEndParsingResponse gets the
 * parsed response, it saves the whole JSON under the JSON key and adds the key-value list to the
 * local database. It then reads back the server IP and, if one is set, copies it into the global
 * link settings.
 */
package app.zenvivel.config;

import app.common.GConfigResponseObject;
import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.db.KeyValueDatabaseDB;
import app.util.StringUtil;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;

public class ConfigurationHandler implements
		ResponseParserListener<GConfigResponseObject> {
	private BaseDefaultActivity activity;

	public ConfigurationHandler(BaseDefaultActivity activity) {
		super();
		this.activity = activity;
	}

	public void executeConfigurationRequest(String requestTag, boolean silent) {
		new ViaOkHttpClient<GConfigResponseObject>(activity, HttpLinks.LINK.MOBILE_CONFIG, null, this, "", "", requestTag).execute(silent);
	}

	public void executeConfigKeysRequest() {
		
	}

	@Override
	public void onEndParsingResponse(GConfigResponseObject response) {
		GKeyValueDatabase keyValueDatabase = new GKeyValueDatabase(
				GKeyValueDatabase.KEY.JSON.name(), response.getJSON().toString());
		
		KeyValueDatabase.saveKeyValue(this.activity, keyValueDatabase);

		KeyValueDatabaseDB.addAll(this.activity.getBaseContext(),
				response.keyValueList);
		
		// Called last, after the response has been stored.
		update();
	}

	private void update() {
		String serverIP = KeyValueDatabase.getValueFor(activity,
				GKeyValueDatabase.KEY.SERVER_IP);

		// A null or empty stored value keeps the current server IP.
		if (!StringUtil.isNullOrEmpty(serverIP)) {
			HttpLinks.SERVER_IP = serverIP;
		}
	}
}
