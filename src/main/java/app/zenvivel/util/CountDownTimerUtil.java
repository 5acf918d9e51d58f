/*
 * Runs an Android countdown that passes each tick and the final finish on to a CountDownCallback,
 * but only while that callback reports it is not yet loaded.
 */
package app.zenvivel.util;

import android.content.Context;
import android.os.CountDownTimer;

public class CountDownTimerUtil extends CountDownTimer{
	
	Context context;
	CountDownCallback callback;
	long millisInFuture;
	long countDownInterval;

	public CountDownTimerUtil(Context context, CountDownCallback callback, long millisInFuture, long countDownInterval) {
		super(millisInFuture,countDownInterval);
		this.context = context;
		this.callback = callback;
		this.countDownInterval = countDownInterval;
		this.millisInFuture = millisInFuture;
	}

	@Override
	public void onTick(long millisUntilFinished) {

		if(!callback.isLoaded()) {
			callback.onTick();
		}
		else {
			// Cancelling here stops later ticks and the onFinish call once loading is done.
			this.cancel();
		}
	}

	@Override
	public void onFinish() {

		if(!callback.isLoaded()) {

			callback.onFinish();
		}
	}
}
