package app.zenvivel.util;

import android.view.MotionEvent;
import android.view.View;

import app.zenvivel.activity.base.BaseDefaultActivity;

public class ActivitySwipeDetector implements View.OnTouchListener {

	// Tag for the logger
	static final String logTag = "ActivitySwipeDetector";
	private BaseDefaultActivity activity;
	// Defining X and Y co-ordinates for swipes
	private float upX;
	private float downX;
	private float upY;
	private float downY;
	// Minimum Height or Width for a swipe to be detected
	static final int MIN_DISTANCE = 10;

	public ActivitySwipeDetector(BaseDefaultActivity activity) {
		this.activity = activity;
	}

	public void onRightSwipe() {
		// Do Right Swipe Action
	}

	public void onLeftSwipe() {
		// Do Left Swipe Action
	}

	public void onDownSwipe() {
		activity.getSupportActionBar().show();
	}

	public void onUpSwipe() {
		activity.getSupportActionBar().hide();
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Detect the Touch Action
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// On Touch down, get the X and Y Co-ordinates
			downX = event.getX();
			downY = event.getY();
			return true;
		}
		case MotionEvent.ACTION_UP: {
			// On release, get the X and Y Co-ordinates
			upX = event.getX();
			upY = event.getY();
			// Horizontal Swipe Detection
			float deltaX = downX - upX;
			// Vertical Swipe Detection
			float deltaY = downY - upY;
			if (Math.abs(deltaX) > Math.abs(deltaY)) {
				// Swipe Distance
				if (Math.abs(deltaX) > MIN_DISTANCE) {
					// Right to Left swipe
					if (deltaX > 0) {
						this.onRightSwipe();
						return true;
					}
					// Left To Right Swipe
					else if (deltaX < 0) {
						this.onLeftSwipe();
						return true;
					}
				} else {
					Log.i(logTag, "Horizontal Swipe was only "
							+ Math.abs(deltaX) + " long, need at least "
							+ MIN_DISTANCE);
					return false;
				}

			} else {
				if (Math.abs(deltaY) > MIN_DISTANCE) {
					if (deltaY < 0) {
						this.onDownSwipe();
						return true;
					}
					if (deltaY > 0) {
						this.onUpSwipe();
						return true;
					}
				} else {
					Log.i(logTag, "Vertical Swipe was only "
							+ Math.abs(deltaY) + " long, need at least "
							+ MIN_DISTANCE);
					return false;
				}
			}
		}
		}

		return false;
	}

}
