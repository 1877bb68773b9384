/*
 * Drives the sticker picker screen under Robolectric: each test starts it from the launcher
 * intent, then checks the 89-sticker grid, the result given on a tap or on back, and how the
 * banner area follows the static ads settings in Constants. Tests change those settings before
 * launch, and the @After method restores them.
 */
package com.melbera.womentraditionaldressphotosuit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melbera.womentraditionaldressphotosuit.R;
import com.melbera.womentraditionaldressphotosuit.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    @After
    public void resetAds() {
        // Restores ads to on with an empty type, since these static fields can outlive one test
        // and would otherwise steer the banner in the next.
        Constants.ADS_STATUS = true;
        Constants.ADS_TYPE = "";
    }

    /** Starts the screen as the host does: from the manifest's launcher entry. */
    private static ActivityController<StickerActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // This is null if the manifest has no launcher activity, which makes the next line fail
        // with a NullPointerException instead of an assertion.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StickerActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the views are laid out and
        // ready to be found and clicked.
        return Robolectric.buildActivity(StickerActivity.class, intent).setup();
    }

    private static int drawable(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // getIdentifier gives 0 for a name that has no drawable, so a missing sticker compares as
        // 0 rather than throwing.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Test
    public void opensWithBackControlGridAndBannerContainer() {
        StickerActivity activity = launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageBack).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.imageBack)).getDrawable());
        assertNotNull(activity.findViewById(R.id.rv_stickers));
        assertNotNull(activity.findViewById(R.id.linearAds));
    }

    @Test
    public void gridShowsStickersInOrderInThreeSpacedColumnsLoadedByPicasso() throws Exception {
        StickerActivity activity = launch().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_stickers);
        assertEquals(89, grid.getAdapter().getItemCount());
        for (int i = 0; i < 89; i++) {
            // List index i must hold drawable s(i+1): index 0 is s1 and index 88 is s89.
            assertEquals(drawable("s" + (i + 1)), (int) activity.stickerIds.get(i));
        }
        GridLayoutManager layoutManager = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(3, layoutManager.getSpanCount());
        int space = activity.getResources().getDimensionPixelSize(R.dimen._1sdp);
        // A positive size keeps the four decoration checks below from passing trivially with zero.
        assertTrue(space > 0);
        // Child 4 is the middle cell of the second row (children 0 to 2 fill the first row of
        // three), so the space is checked on a cell with neighbours on every side.
        View cell = grid.getChildAt(4);
        assertEquals(space, layoutManager.getLeftDecorationWidth(cell));
        assertEquals(space, layoutManager.getRightDecorationWidth(cell));
        assertEquals(space, layoutManager.getTopDecorationHeight(cell));
        assertEquals(space, layoutManager.getBottomDecorationHeight(cell));

        ImageView image = (ImageView) cell.findViewById(R.id.imageSticker);
        // Picasso decodes off the main thread, so each pass sleeps in real time and then runs
        // pending main-looper work; 40 passes allow about two seconds of sleep before the
        // assertion fails.
        for (int i = 0; i < 40 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        // The bitmap's shadow records the resource it was decoded from, which proves that cell 4
        // shows s5.
        assertEquals(drawable("s5"),
                shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void tappingACellReturnsItsStickerEvenAfterScrollingRecyclesCells() {
        StickerActivity activity = launch().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_stickers);
        for (int i = 0; i < 40; i++) {
            grid.scrollBy(0, 200);
        }
        // 40 scrolls of 200 px move 8000 px; a first visible position above 60 means cells have
        // been recycled and rebound several times.
        assertTrue(grid.getChildAdapterPosition(grid.getChildAt(0)) > 60);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            cell.findViewById(R.id.imageSticker).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            int expected = drawable("s" + (grid.getChildAdapterPosition(cell) + 1));
            // A cell at adapter position p must answer with drawable s(p+1), so the click must use
            // the position bound now, not the one the view was first created for.
            assertEquals(expected, shadowOf(activity).getResultIntent().getIntExtra("stickerId", 0));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backControlAndBackKeyCancel() {
        StickerActivity activity = launch().get();
        activity.findViewById(R.id.imageBack).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        activity = launch().get();
        // Both DOWN and UP are sent because back is acted on when the key is released after a
        // tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void admobBannerIsAddedOnceLoadedAndFollowsTheScreen() {
        Constants.ADS_TYPE = "admob";
        Constants.ADS_ADMOB_BANNER_ID = "admob-unit";
        ActivityController<StickerActivity> controller = launch();
        StickerActivity activity = controller.get();
        activity.addBannnerAds();
        LinearLayout ads = (LinearLayout) activity.findViewById(R.id.linearAds);
        assertEquals(1, ads.getChildCount());
        com.google.android.gms.ads.AdView banner = (com.google.android.gms.ads.AdView) ads.getChildAt(0);
        assertEquals(com.google.android.gms.ads.AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals("admob-unit", banner.getAdUnitId());
        assertTrue(banner.isLoading());
        // The stubbed banner measures 50 dp high, so the grid must still keep more height than the
        // ad strip.
        assertTrue(activity.findViewById(R.id.rv_stickers).getHeight() > ads.getHeight());

        // Pausing, resuming and destroying the screen must be passed on to the banner's pause,
        // resume and destroy.
        controller.pause();
        assertTrue(banner.isPaused());
        controller.resume();
        assertFalse(banner.isPaused());
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void facebookBannerIsAddedOnceLoadedAndDestroyed() {
        Constants.ADS_TYPE = "facebook";
        Constants.ADS_FACEBOOK_BANNER_ID = "fb-placement";
        ActivityController<StickerActivity> controller = launch();
        StickerActivity activity = controller.get();
        activity.addFBBannnerAds();
        LinearLayout ads = (LinearLayout) activity.findViewById(R.id.linearAds);
        assertEquals(1, ads.getChildCount());
        com.facebook.ads.AdView banner = (com.facebook.ads.AdView) ads.getChildAt(0);
        assertEquals("fb-placement", banner.getPlacementId());
        assertEquals(com.facebook.ads.AdSize.BANNER_HEIGHT_50, banner.getAdSize());
        assertTrue(banner.isLoading());

        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void noBannerForOtherTypeOfflineOrAdsOff() {
        Constants.ADS_TYPE = "other";
        // Each case launches a new activity and expects no child in linearAds.
        assertEquals(0, ((LinearLayout) launch().get().findViewById(R.id.linearAds)).getChildCount());

        Constants.ADS_TYPE = "admob";
        Constants.ADS_STATUS = false;
        assertEquals(0, ((LinearLayout) launch().get().findViewById(R.id.linearAds)).getChildCount());

        Constants.ADS_STATUS = true;
        Context context = RuntimeEnvironment.getApplication();
        // ADS_TYPE stays admob and ADS_STATUS is on again, so the lack of an active network is the
        // only thing that can keep the banner out here.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals(0, ((LinearLayout) launch().get().findViewById(R.id.linearAds)).getChildCount());
    }
}
