package com.bravano.itzswipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bravano.itzswipe.Adapter.OperatorAdapter;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjPrepaidOperator;

import java.util.ArrayList;

/**
 * The operator list of a mobile recharge (prepaid, postpaid or data-card operators, as stored at
 * login under the pref key of the "operators" argument). The row picked is handed back to the
 * recharge screen through positionOperator and isFromOperator, and the list closes.
 */
public class OperatorFragment extends MasterFragment {

    /**
     * Row picked (-1 none); isFromOperator is set with it and cleared by the recharge screen once
     * applied; isFromSelected marks a choice made before (a repeated recharge).
     */
    public static int positionOperator = -1;
    public static boolean isFromOperator = false;
    public static boolean isFromSelected = false;

    public static OperatorFragment newInstance(String operatorsPrefKey) {
        OperatorFragment fragment = new OperatorFragment();
        Bundle args = new Bundle();
        args.putString("operators", operatorsPrefKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.operators_fragment, container, false);
        ArrayList<ObjPrepaidOperator> operators = SettingPreferences.getPreOperatorsListValueFromPref(getActivity(),
                getArguments().getString("operators"), null);
        ListView list = rootView.findViewById(R.id.operator_listView);
        list.setAdapter(new OperatorAdapter(getActivity(), operators == null ? new ArrayList<>() : operators));
        list.setOnItemClickListener((parent, view, position, id) -> {
            positionOperator = position;
            isFromOperator = true;
            isFromSelected = false;
            getActivity().getSupportFragmentManager().popBackStack();
        });
        setToolBarTitle("Select Operator");
        return rootView;
    }
}
