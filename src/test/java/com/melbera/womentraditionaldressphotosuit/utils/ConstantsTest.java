/*
 * Checks two Constants helpers under Robolectric: getFilePath must give, and create, a folder
 * named after the app on external storage, and getSuitList must give a fresh list of drawables a1
 * to a36.
 */
package com.melbera.womentraditionaldressphotosuit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.melbera.womentraditionaldressphotosuit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void filePathIsTheAppFolderOnExternalStorageAndIsCreated() {
        Context context = RuntimeEnvironment.getApplication();
        File expected = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // Removing any existing folder first lets the test show that getFilePath creates it; a
        // folder that is not empty cannot be deleted and fails here.
        assertTrue(!expected.exists() || expected.delete());
        assertEquals(expected.getAbsolutePath(), Constants.getFilePath(context));
        assertTrue(expected.isDirectory());
    }

    @Test
    public void suitListIsANewListOfA1ToA36InOrder() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Integer> suits = Constants.getSuitList();
        assertEquals(36, suits.size());
        for (int i = 0; i < 36; i++) {
            int id = context.getResources().getIdentifier("a" + (i + 1), "drawable", context.getPackageName());
            assertEquals(id, (int) suits.get(i));
        }
        // A different list on each call means changing one result cannot affect the next caller.
        assertNotSame(suits, Constants.getSuitList());
    }
}
