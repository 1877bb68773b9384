/*
 * Holds app-wide ad settings as mutable public statics, plus two helpers. One helper makes sure a
 * folder named after the app exists on external storage and returns its path. The other lists the
 * 36 suit drawables. Activities such as StickerActivity read ADS_STATUS and ADS_TYPE before adding
 * a banner. The banner id fields supply the ad unit ids those banners use.
 */
package com.melbera.womentraditionaldressphotosuit.utils;

import android.content.Context;
import android.os.Environment;

import com.melbera.womentraditionaldressphotosuit.R;

import java.io.File;
import java.util.ArrayList;

public class Constants {
    /**
     * Scratch values used by getFilePath and overwritten on every call.
     */
    static File dir, filepath;

    public static boolean ADS_STATUS = true;
    public static String ADS_TYPE = "", ADS_ADMOB_BANNER_ID = "", ADS_ADMOB_FULLSCREEN_ID = "", ADS_FACEBOOK_BANNER_ID = "", ADS_FACEBOOK_FULLSCREEN_ID = "";

    /**
     * Returns the absolute path of the app_name folder under external storage, creating it and any
     * missing parents first. The mkdirs result is not checked, so the path comes back whether or
     * not creation succeeded.
     */
    public static String getFilePath(Context context) {
        filepath = Environment.getExternalStorageDirectory();
        dir = new File(filepath.getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Builds a new list on each call holding the drawable ids a1 through a36 in order, so callers
     * may change their copy without affecting one another.
     */
    public static ArrayList<Integer> getSuitList() {
        ArrayList<Integer> suitIds = new ArrayList<>();
        suitIds.add(R.drawable.a1);
        suitIds.add(R.drawable.a2);
        suitIds.add(R.drawable.a3);
        suitIds.add(R.drawable.a4);
        suitIds.add(R.drawable.a5);
        suitIds.add(R.drawable.a6);
        suitIds.add(R.drawable.a7);
        suitIds.add(R.drawable.a8);
        suitIds.add(R.drawable.a9);
        suitIds.add(R.drawable.a10);
        suitIds.add(R.drawable.a11);
        suitIds.add(R.drawable.a12);
        suitIds.add(R.drawable.a13);
        suitIds.add(R.drawable.a14);
        suitIds.add(R.drawable.a15);
        suitIds.add(R.drawable.a16);
        suitIds.add(R.drawable.a17);
        suitIds.add(R.drawable.a18);
        suitIds.add(R.drawable.a19);
        suitIds.add(R.drawable.a20);
        suitIds.add(R.drawable.a21);
        suitIds.add(R.drawable.a22);
        suitIds.add(R.drawable.a23);
        suitIds.add(R.drawable.a24);
        suitIds.add(R.drawable.a25);
        suitIds.add(R.drawable.a26);
        suitIds.add(R.drawable.a27);
        suitIds.add(R.drawable.a28);
        suitIds.add(R.drawable.a29);
        suitIds.add(R.drawable.a30);
        suitIds.add(R.drawable.a31);
        suitIds.add(R.drawable.a32);
        suitIds.add(R.drawable.a33);
        suitIds.add(R.drawable.a34);
        suitIds.add(R.drawable.a35);
        suitIds.add(R.drawable.a36);
        return suitIds;
    }
}
