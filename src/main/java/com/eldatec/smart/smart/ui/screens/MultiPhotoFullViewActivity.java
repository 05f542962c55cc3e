/*
 * Shows every snapshot recorded for one store, user, project and activity as swipeable full-screen
 * pages. onCreate reads those four keys from the intent and asks the question-response helper for
 * the snap file names when the SMSnap table exists. It hands the list to a pager adapter that
 * loads each file from the image folder. A circle indicator follows the pager's position, and the
 * cancel button simply finishes the activity.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.CircularIndicator.CircleIndicator;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;

import java.io.File;
import java.util.ArrayList;

public class MultiPhotoFullViewActivity extends AppCompatActivity {

    private PlexiceDBHelper pdbh;

    ArrayList<String> imagesArray = new ArrayList<String>();

    private static ViewPager mPager;
    private static ImageView btn_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_photo_full_view);

        if (getIntent() != null) {
            String storecode = getIntent().getStringExtra("storecode");
            String userId = getIntent().getStringExtra("userid");
            String projectId = getIntent().getStringExtra("projectid");
            String activityCode = getIntent().getStringExtra("activitycode");

            // Reuses a helper that is already set; otherwise it takes the shared database helper
            // from the app data singleton.
            pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;
            // If the SMSnap table is absent the list stays empty, so the pager shows no pages
            // instead of querying a missing table.
            if (pdbh.tableExists("SMSnap")) {
                imagesArray = QuestionResponseHelper.getAllSnapsForMultiPhoto(pdbh, storecode, userId, projectId, activityCode);
            }
        }

        mPager = findViewById(R.id.pager);
        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        mPager.setAdapter(new MyAdapter(this, imagesArray));
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mPager);

        btn_cancel.setOnClickListener(view -> finish());
    }

    /**
     * Builds one page per file name. Each page is the inflated slide layout itself, so that view
     * doubles as the key object the pager hands back.
     */
    public class MyAdapter extends PagerAdapter {

        private ArrayList<String> images;
        private LayoutInflater inflater;
        private Context context;


        public MyAdapter(Context context, ArrayList<String> images) {
            this.context = context;
            this.images = images;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.slide, view, false);

            final ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);

            File imgFile = new File(Define.getLocationOfImageFolder(), images.get(position));

            // A file that no longer exists still yields a page, but with an empty image view, so
            // the page count always matches the list size.
            if (imgFile.exists()) {

                Uri imguri = Uri.fromFile(imgFile);

                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                imageView.setAdjustViewBounds(true);

                imageView.setImageURI(imguri);
            }

            view.addView(imageLayout, 0);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This matches because instantiateItem returns the page view itself as its key.
            return view.equals(object);
        }
    }
}
