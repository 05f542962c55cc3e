/*
 * Pager adapter for banner images, one page per SMBannerImage. The constructor first reads the
 * blob storage base URL and token from the stored auth record, and instantiateItem later builds
 * each image URL from them and loads it with Glide. A banner with no image id shows a bundled
 * placeholder. Tapping a page that has a link opens that link in a browser.
 */
package com.eldatec.smart.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMBannerImage;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    List<SMBannerImage> images;
    LayoutInflater mLayoutInflater;
    /**
     * Read once in the constructor and appended to every image URL.
     */
    String token;
    /**
     * The base address from the auth record with "/BannerImages/" appended.
     */
    String blobStorageUrl;

    public ViewPagerAdapter(Context context, List<SMBannerImage> images) {
        // Runs before the other fields are assigned. It uses none of them, only the default Realm.
        getRealmObjects();
        this.context = context;
        this.images = images;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void getRealmObjects(){

        Realm realm=null;
        try {
            realm= Realm.getDefaultInstance();
            // executeTransaction runs synchronously, so both fields are set by the time the
            // constructor continues. The strings are copied out inside the transaction because the
            // managed record cannot be read after the Realm closes.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Reads the auth record whose Id is 1. If none exists, findFirst gives null,
                    // and the call on the next line throws inside the try.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    blobStorageUrl = authDetailModel.getBlobStorageUrl() + "/BannerImages/";
                    token = authDetailModel.getBlobStorageToken();
                }
            });
        } catch (Exception e){

        } finally {
            // Closes the instance opened by getDefaultInstance on every path, including the
            // caught-exception path.
            if(realm!=null)
                realm.close();
        }



    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself as the page key, so the identity
        // comparison works. The cast requires the list_img_banner root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final SMBannerImage smBannerImage = images.get(position);

        View itemView = mLayoutInflater.inflate(R.layout.list_img_banner, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageViewMain);
        // A null or empty image id falls back to the placeholder drawable and makes no network
        // load.
        if(smBannerImage.getImgId() == null || TextUtils.isEmpty(smBannerImage.getImgId())){
            imageView.setImageResource(R.drawable.banner_img);
        } else {
            // The pieces are joined with no separator. For example, base "B/BannerImages/" and id
            // "x" give "B/BannerImages/x" followed directly by the token.
            String url = blobStorageUrl + (smBannerImage).getImgId() + token;

            Glide.with(context).load(url).into(imageView);
        }

        // The page must be added to the container before it is returned, as PagerAdapter expects
        // of instantiateItem. requireNonNull fails at once on a null container.
        Objects.requireNonNull(container).addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(smBannerImage != null && TextUtils.isNotEmpty(smBannerImage.getLinkURL())) {
                    String url = smBannerImage.getLinkURL();
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The browser is started from the main activity held in AppData, not from the
                    // clicked view's context.
                    AppData.getInstance().mainActivity.startActivity(browserIntent);

                }

            }
        });


        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        // Removes the same view that instantiateItem added. The cast carries the same LinearLayout
        // requirement as isViewFromObject.
        container.removeView((LinearLayout) object);
    }


}
