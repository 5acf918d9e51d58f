package app.zenvivel.common.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.via.library.R;

/**
 * Abstract Class to show tick and cross for EditText Validation in all required EditTexts
 *by subclassing this with isValid(String enteredDetail) methods.
 */
public abstract class AbstractValidationEditText extends AppCompatEditText {

    /** Depictors to be shown with boolean value & path is set below */
    private Drawable error = getResources().getDrawable(R.drawable.error1);
    /**
     * Both icons are loaded once per instance and reused on every text change.
     */
    private Drawable tick = getResources().getDrawable(R.drawable.tickvalid);

	/**
	 * Only this constructor registers the watcher, so every subclass must call it through
	 * super(context, attrs).
	 */
	public AbstractValidationEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Text Watcher to detect change in Text Of EditText
		this.addTextChangedListener(new TextWatcher() {

			// when Text Is Changed, check for Validation of EditTextDetails
			public void afterTextChanged(Editable s) {}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			// Runs on every change, including programmatic setText, and passes the whole current
			// text to isValid.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				boolean isValid = isValid(s.toString());

				// If Valid Set Tick Icon Drawable As Depictor else as Cross Icon
				if (isValid) {
					correctDetails();
				} else {
					wrongDetails();
				}
			}
		});
	}

    /**
     * Utility function to reset drawable = cross icon
     */
    public void wrongDetails() {
        // setCompoundDrawables draws nothing unless bounds are set. It also clears any left, top
        // or bottom drawable.
        error.setBounds(0, 0, error.getIntrinsicWidth(), error.getIntrinsicHeight());
        this.setCompoundDrawables(null, null, error, null);
    }

    /**
     * Utility function to reset drawable = tick icon
     */
    public void correctDetails() {
        // Same bounds rule as the cross icon; the tick takes the right-hand slot.
        tick.setBounds(0, 0, tick.getIntrinsicWidth(), tick.getIntrinsicHeight());
        this.setCompoundDrawables(null, null, tick, null);
    }

    /**
     * Subclasaes must override this method with there own Validation Logic as per EditText
     * if true => tick
     * false => cross
     * @param enteredDetail - Generally called from TextWatcher given current text in EditText
     * @return - true if Valid EditText details.
     */
    protected abstract boolean isValid(String enteredDetail);
}
