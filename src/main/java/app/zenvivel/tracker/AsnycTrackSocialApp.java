/*
 * An AsyncTask that stores the given activity; its background step does no work and returns null.
 */
package app.zenvivel.tracker;

import android.os.AsyncTask;

import app.zenvivel.activity.base.BaseDefaultActivity;

public class AsnycTrackSocialApp extends AsyncTask<String, Integer, Void> {

	private BaseDefaultActivity activity;

	public AsnycTrackSocialApp(BaseDefaultActivity activity) {
		this.activity=activity;
	}

	@Override
	public Void doInBackground(String... params) {
		return null;
	}

}
