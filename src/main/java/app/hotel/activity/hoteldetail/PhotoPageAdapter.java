package app.hotel.activity.hoteldetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

/**
 * Creates one fragment per image in the activity's imageList. The page count follows that list's
 * size.
 */
public class PhotoPageAdapter extends FragmentPagerAdapter {

    private PhotoViewActivity activity;

    public PhotoPageAdapter(FragmentManager fm, PhotoViewActivity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return ArrayListFragment.newInstance(position, activity);
    }

    @Override
    public int getCount() {
        return activity.imageList.size();
    }

    /**
     * The activity is held in a field, not in the arguments. A fragment the system rebuilds
     * without newInstance takes the activity from its host when its view is created.
     */
    public static class ArrayListFragment extends Fragment {
        int mNum;
        PhotoViewActivity activity;

        /**
         * Create a new instance of ArrayListFragment, providing "num"
         * as an argument.
         */
        static ArrayListFragment newInstance(int num, PhotoViewActivity activity) {
            ArrayListFragment f = new ArrayListFragment();
            f.activity = activity;

            // Supply num input as an argument.
            Bundle args = new Bundle();
            args.putInt("num", num);
            f.setArguments(args);

            return f;
        }

        /**
         * When creating, retrieve this instance's number from its arguments.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Falls back to position 1 when no arguments were set.
            mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        }

        /**
         * The Fragment's UI shows the photo at its position together with
         * the photo's caption.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.gallery_photo, container, false);
            ImageView iv = v.findViewById(R.id.ivGalleryPhoto);
            TextView tv = v.findViewById(R.id.tvImageCaption);
            String url = "";
            if (activity == null && getActivity() instanceof PhotoViewActivity) {
                activity = (PhotoViewActivity) getActivity();
            }
            // Guards against a missing activity, an empty list or a position past the end. In
            // those cases an empty url is loaded.
            if(activity != null && !ListUtil.isEmpty(activity.imageList) && activity.imageList.size() > mNum) {
                // Image paths are relative and get prefixed with imageBaseURL.
                url = activity.imageBaseURL + activity.imageList.get(mNum).getUrl();
                tv.setText(activity.imageList.get(mNum).getCaption());
            }

            UIUtilities.setImageURLWithProtocol(url, iv);

            return v;

        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }
    }
}
