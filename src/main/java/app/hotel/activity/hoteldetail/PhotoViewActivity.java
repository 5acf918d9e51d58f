/*
 * Shows a full-screen photo gallery. The image list (JSON), base URL and start position are read
 * from intent extras, and PhotoPageAdapter builds one page per image. A "current / total" counter
 * is set on open and updated on each page change. The activity finishes when the extras are
 * missing or unreadable or the list is empty.
 */
package app.hotel.activity.hoteldetail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v3.hotels.search.response.ExtraImage;

import java.lang.reflect.Type;
import java.util.List;

public class PhotoViewActivity extends BaseDefaultActivity {

    public ViewPager viewPager;
    public PhotoPageAdapter pagerAdapter;
    public int position;

    /**
     * Read by PhotoPageAdapter and its fragments in the same package to build each page's URL and
     * caption.
     */
    protected List<ExtraImage> imageList;
    protected String imageBaseURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(PhotoViewActivity.this);
        setContentView(R.layout.activity_photo_view);
        UIUtilities.setToolBar(this);
        UIUtilities.hideActionBar(this);

        // initializeDatafromIntent may already have called finish(). Stopping here keeps the pager
        // and counter from using a null or empty list. For example, start position 0 of 5 images
        // shows "1 / 5".
        initializeDatafromIntent();
        if (isFinishing()) {
            return;
        }

        viewPager = findViewById(R.id.photoPager);

        pagerAdapter = new PhotoPageAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        ((TextView)findViewById(R.id.tvGalleryText)).setText((position+1) + " / "+imageList.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                ((TextView)findViewById(R.id.tvGalleryText)).setText((position+1) + " / "+imageList.size());
            }


        });
    }

    /**
     * Missing extras or JSON that cannot be parsed throw, and the catch finishes the activity. An
     * empty list calls finish() but still reads the remaining extras.
     */
    private void initializeDatafromIntent() {
        try {
            Bundle extras = getIntent().getExtras();

            String imagesArray = extras.getString("photo_array");
            Type imageListType = new TypeToken<List<ExtraImage>>() {
            }.getType();
            imageList = (List<ExtraImage>) Util.parseGson(imagesArray, imageListType);
            if(ListUtil.isEmpty(imageList))finish();

            this.imageBaseURL = extras.getString("imageBaseURL");
            this.position = extras.getInt("position");

        } catch (Exception e) {
            finish();
        }
    }

    protected Activity getActivity() {
        return this;
    }

}
