/*
 * Builds the baggage add-on screen: it inflates the fragment layout, looks up the baggage options
 * in the inherited SSR data under the BAGGAGE key, and either shows a no-baggage message or passes
 * the options to the inherited createSSRUiFromData, which builds rows in the ff container, adults
 * first and then children.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.EnumFactory;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.PassengerCount;

import com.pelvevan.uapi.flight.ssr.v2.AppSSRTypeData;
import com.pelvevan.uapi.flight.ssr.v2.SSRTypeV2;

import java.util.List;

public class BaggageFragment extends SSRFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.category_ff_fragment, container, false);
		this.inflater = inflater;
		context = getActivity().getApplicationContext();

		LinearLayout ff = (LinearLayout) mView.findViewById(R.id.ff);

		List<AppSSRTypeData> lst = ssro.getSsrHeap().get(SSRTypeV2.BAGGAGE.name());

		// A null or empty list shows the noaddon text with the no-baggage string and builds no
		// rows.
		if (ListUtil.isEmpty(lst)) {
			TextView noFf = (TextView) mView.findViewById(R.id.noaddon);
			noFf.setText(R.string.no_baggage);
			noFf.setVisibility(View.VISIBLE);

		} else {

			// The same option list is passed for each passenger type with that type's count from
			// PassengerCount; only adult (A) and child (C) rows are built here.
			createSSRUiFromData(ff, PassengerCount.getAdultCount(getActivity().getApplicationContext()), inflater, lst, EnumFactory.PAX_TYPE.A, false, SSRTypeV2.BAGGAGE);
			createSSRUiFromData(ff, PassengerCount.getChildCount(getActivity().getApplicationContext()), inflater, lst, EnumFactory.PAX_TYPE.C, false, SSRTypeV2.BAGGAGE);

		}

		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}
