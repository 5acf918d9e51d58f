/*
 * Builds the meals tab of the add-on screen from the shared SSR data, showing a "no meals" message
 * when no meal options exist. When options exist, it adds one block of meal choices for adults and
 * one for children to the same layout. The fields mView, inflater, context and ssro are inherited
 * from SSRFragment, and this method assigns the first three before using them.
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

public class MealsFragment extends SSRFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.category_ff_fragment, container, false);
		this.inflater = inflater;
		context = getActivity().getApplicationContext();
		LinearLayout categoryLayout = (LinearLayout)mView.findViewById(R.id.ff);
		// Meal options are looked up in the shared SSR map under the MEAL constant's name; a null
		// or empty list takes the message branch instead.
		List<AppSSRTypeData> mealList = ssro.getSsrHeap().get(SSRTypeV2.MEAL.name());
		if (ListUtil.isEmpty(mealList)) {
			TextView noaddon = (TextView)mView.findViewById(R.id.noaddon);
			noaddon.setText(R.string.no_meals);
			noaddon.setVisibility(View.VISIBLE);
		}else{
			// Adults are added before children in the same layout, so adult meal rows appear above
			// the child rows.
			int adultCount = PassengerCount.getAdultCount(getActivity().getApplicationContext());
			createSSRUiFromData(categoryLayout, adultCount, inflater, mealList, EnumFactory.PAX_TYPE.A, true, SSRTypeV2.MEAL);
			
			int childCount = PassengerCount.getChildCount(getActivity().getApplicationContext());
			createSSRUiFromData(categoryLayout, childCount, inflater, mealList, EnumFactory.PAX_TYPE.C, true, SSRTypeV2.MEAL);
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
