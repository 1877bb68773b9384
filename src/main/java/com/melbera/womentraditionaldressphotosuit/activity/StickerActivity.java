/*
 * Shows a three-column grid of 89 sticker drawables and hands the one the user taps back to the
 * caller as an activity result. onCreate first may add one banner ad, chosen by the flags in
 * Constants and only when a network is active. It then fills stickerIds and gives that same list
 * to StickerAdapter. Tapping a sticker sets RESULT_OK with the resource id under the "stickerId"
 * extra and finishes. The back arrow ends with RESULT_CANCELED. The AdMob banner follows the
 * activity's pause, resume and destroy, while the Facebook banner is only destroyed.
 */
package com.melbera.womentraditionaldressphotosuit.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.melbera.womentraditionaldressphotosuit.R;
import com.melbera.womentraditionaldressphotosuit.utils.Constants;
import com.melbera.womentraditionaldressphotosuit.utils.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StickerActivity extends AppCompatActivity {

    RecyclerView rv_stickers;
    StickerAdapter adapter;
    ArrayList<Integer> stickerIds;
    ImageView imageBack;
    LinearLayout linearAdsBanner;

    /**
     * AdMob banner. It stays null unless addBannnerAds created it, so every lifecycle method
     * checks for null before using it.
     */
    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Facebook banner. It stays null unless addFBBannnerAds created it.
     */
    AdView adView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_activity);

        linearAdsBanner = (LinearLayout) findViewById(R.id.linearAds);
        // Ads are considered only with an active network and ADS_STATUS set. ADS_TYPE then picks
        // the provider, and any value other than "admob" or "facebook" adds no banner.
        if (isOnline()) {
            if (Constants.ADS_STATUS) {
                if (Constants.ADS_TYPE.equals("admob")) {
                    // A failure while building an ad is printed and swallowed, so the sticker grid
                    // still loads.
                    try {
                        addBannnerAds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.ADS_TYPE.equals("facebook")) {
                    try {
                        addFBBannnerAds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Must run before the adapter is built, because the adapter keeps a reference to this list
        // rather than its own copy.
        stickerList();

        rv_stickers = (RecyclerView) findViewById(R.id.rv_stickers);
        // Three columns. With the decoration below, each cell gets the _1sdp spacing on every
        // side, so neighbouring cells end up two spacings apart.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rv_stickers.setLayoutManager(gridLayoutManager);
        rv_stickers.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen._1sdp)));
        adapter = new StickerAdapter(stickerIds);
        rv_stickers.setAdapter(adapter);

        imageBack = (ImageView) findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A canceled result tells the caller that no sticker was chosen.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Adds an AdMob smart banner to linearAdsBanner and starts loading it. The child-count check
     * stops a second call from stacking another banner. The view is attached before loadAd is
     * called.
     */
    void addBannnerAds() {
        if (isOnline()) {
            if (linearAdsBanner.getChildCount() <= 0) {
                mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder().build();
                linearAdsBanner.addView(mAdView);
                mAdView.loadAd(adRequest);
            }
        }
    }

    /**
     * Same pattern for the Facebook 50dp-high banner: nothing happens offline or when the
     * container already holds a view.
     */
    void addFBBannnerAds() {
        if (isOnline()) {
            if (linearAdsBanner.getChildCount() <= 0) {
                adView = new AdView(this, Constants.ADS_FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                // Add the ad view to your activity layout
                linearAdsBanner.addView(adView);
                // Request an ad
                adView.loadAd();
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses the AdMob banner before the activity itself pauses. onResume does the reverse and
        // resumes it after super.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Both banners are released here. Either one may be null if its provider was never used.
        if (mAdView != null) {
            mAdView.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Reports whether an active network is connected or connecting. With no active network,
     * getActiveNetworkInfo returns null and the call on it throws. The catch turns that, and any
     * other failure, into false.
     */
    private boolean isOnline() {
        boolean isOnline = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            isOnline = netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            isOnline = false;
        }
        return isOnline;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Rebuilds stickerIds with the drawable ids s1 through s89 in order. A sticker's place in the
     * list is its place in the grid.
     */
    void stickerList() {
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.s1);
        stickerIds.add(R.drawable.s2);
        stickerIds.add(R.drawable.s3);
        stickerIds.add(R.drawable.s4);
        stickerIds.add(R.drawable.s5);
        stickerIds.add(R.drawable.s6);
        stickerIds.add(R.drawable.s7);
        stickerIds.add(R.drawable.s8);
        stickerIds.add(R.drawable.s9);
        stickerIds.add(R.drawable.s10);
        stickerIds.add(R.drawable.s11);
        stickerIds.add(R.drawable.s12);
        stickerIds.add(R.drawable.s13);
        stickerIds.add(R.drawable.s14);
        stickerIds.add(R.drawable.s15);
        stickerIds.add(R.drawable.s16);
        stickerIds.add(R.drawable.s17);
        stickerIds.add(R.drawable.s18);
        stickerIds.add(R.drawable.s19);
        stickerIds.add(R.drawable.s20);
        stickerIds.add(R.drawable.s21);
        stickerIds.add(R.drawable.s22);
        stickerIds.add(R.drawable.s23);
        stickerIds.add(R.drawable.s24);
        stickerIds.add(R.drawable.s25);
        stickerIds.add(R.drawable.s26);
        stickerIds.add(R.drawable.s27);
        stickerIds.add(R.drawable.s28);
        stickerIds.add(R.drawable.s29);
        stickerIds.add(R.drawable.s30);
        stickerIds.add(R.drawable.s31);
        stickerIds.add(R.drawable.s32);
        stickerIds.add(R.drawable.s33);
        stickerIds.add(R.drawable.s34);
        stickerIds.add(R.drawable.s35);
        stickerIds.add(R.drawable.s36);
        stickerIds.add(R.drawable.s37);
        stickerIds.add(R.drawable.s38);
        stickerIds.add(R.drawable.s39);
        stickerIds.add(R.drawable.s40);
        stickerIds.add(R.drawable.s41);
        stickerIds.add(R.drawable.s42);
        stickerIds.add(R.drawable.s43);
        stickerIds.add(R.drawable.s44);
        stickerIds.add(R.drawable.s45);
        stickerIds.add(R.drawable.s46);
        stickerIds.add(R.drawable.s47);
        stickerIds.add(R.drawable.s48);
        stickerIds.add(R.drawable.s49);
        stickerIds.add(R.drawable.s50);
        stickerIds.add(R.drawable.s51);
        stickerIds.add(R.drawable.s52);
        stickerIds.add(R.drawable.s53);
        stickerIds.add(R.drawable.s54);
        stickerIds.add(R.drawable.s55);
        stickerIds.add(R.drawable.s56);
        stickerIds.add(R.drawable.s57);
        stickerIds.add(R.drawable.s58);
        stickerIds.add(R.drawable.s59);
        stickerIds.add(R.drawable.s60);
        stickerIds.add(R.drawable.s61);
        stickerIds.add(R.drawable.s62);
        stickerIds.add(R.drawable.s63);
        stickerIds.add(R.drawable.s64);
        stickerIds.add(R.drawable.s65);
        stickerIds.add(R.drawable.s66);
        stickerIds.add(R.drawable.s67);
        stickerIds.add(R.drawable.s68);
        stickerIds.add(R.drawable.s69);
        stickerIds.add(R.drawable.s70);
        stickerIds.add(R.drawable.s71);
        stickerIds.add(R.drawable.s72);
        stickerIds.add(R.drawable.s73);
        stickerIds.add(R.drawable.s74);
        stickerIds.add(R.drawable.s75);
        stickerIds.add(R.drawable.s76);
        stickerIds.add(R.drawable.s77);
        stickerIds.add(R.drawable.s78);
        stickerIds.add(R.drawable.s79);
        stickerIds.add(R.drawable.s80);
        stickerIds.add(R.drawable.s81);
        stickerIds.add(R.drawable.s82);
        stickerIds.add(R.drawable.s83);
        stickerIds.add(R.drawable.s84);
        stickerIds.add(R.drawable.s85);
        stickerIds.add(R.drawable.s86);
        stickerIds.add(R.drawable.s87);
        stickerIds.add(R.drawable.s88);
        stickerIds.add(R.drawable.s89);
    }

    /**
     * The list holds the stickers' drawable resource ids.
     */
    private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object as the activity's stickerIds. Adapter positions index straight into
         * it.
         */
        ArrayList<Integer> stickerIdList;

        private StickerAdapter(ArrayList<Integer> stickerIdList) {
            this.stickerIdList = stickerIdList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // Picasso loads the drawable id at this position into the cell's ImageView, replacing
            // whatever a recycled cell showed before.
            Picasso.with(StickerActivity.this)
                    .load(stickerIdList.get(position))
                    .into(imageHolder.imageSticker);
        }

        @Override
        public int getItemCount() {
            return stickerIdList.size();
        }

        /**
         * Holds one grid cell. The click listener is set once per holder but reads the position
         * only at click time, so it stays correct after the holder is recycled for another row.
         */
        private class ImageHolder extends RecyclerView.ViewHolder {
            ImageView imageSticker;

            private ImageHolder(View itemView) {
                super(itemView);
                imageSticker = itemView.findViewById(R.id.imageSticker);
                imageSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent returnIntent = new Intent();
                        // The chosen drawable resource id goes back under the key "stickerId",
                        // where the caller reads it from the result intent.
                        returnIntent.putExtra("stickerId", stickerIdList.get(getAdapterPosition()));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });
            }
        }
    }
}
