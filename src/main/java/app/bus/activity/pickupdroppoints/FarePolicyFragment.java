package app.bus.activity.pickupdroppoints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.bus.activity.confirmbooking.CancellationPolicyDialog;
import app.bus.activity.selectseats.BusSeatsMapActivity;

/**
 * Third tab of the bus details view: the fare (cancellation) policy that the pickup/drop handler
 * loaded into the activity before building the pager. A missing policy shows the call-support
 * text, as the policy dialog does.
 */
public class FarePolicyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusSeatsMapActivity activity = (BusSeatsMapActivity) getActivity();
        String policy = activity.busCancellationPolicyResponse == null ? null
                : activity.busCancellationPolicyResponse.getCancellationPolicy();
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(new CancellationPolicyDialog(activity, policy).getCancellationPolicyFragmentView());
        return frame;
    }
}
