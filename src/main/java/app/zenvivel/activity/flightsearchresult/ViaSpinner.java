/*
 * Spinner whose setSelection calls a separately registered listener on every call, even when the
 * position is unchanged, unlike the standard listener, which fires only on a change.
 */
package app.zenvivel.activity.flightsearchresult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

public class ViaSpinner extends Spinner {
	
	AdapterView.OnItemSelectedListener listener;

	public ViaSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public SpinnerAdapter getAdapter() 
	{
		return super.getAdapter();
	}
	
	@Override
	public void setSelection(int position) 
	{
		super.setSelection(position);
		
		if (listener != null)
		{
			// The listener gets a null parent, so it must not rely on that argument.
			listener.onItemSelected(null, super.getSelectedView(), position, super.getSelectedItemId());
		}
	}
	
	@Override
	public View getSelectedView() 
	{
		return super.getSelectedView();
	}
	
	public void setOnItemSelectedEvenIfUnchangedListener(
			AdapterView.OnItemSelectedListener listener) 
	{
		this.listener = listener;
	}
}
