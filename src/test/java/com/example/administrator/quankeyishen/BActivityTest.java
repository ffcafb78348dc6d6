/*
 * Drives the figure tab: its buttons switch caption and picture, and a tap records a body region
 * and restarts the tab screen, whose home tab then lists that region's categories.
 */
package com.example.administrator.quankeyishen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BActivityTest extends AppTestBase {

    /**
     * radio_button1 is the tab-bar button for the figure tab; idle lets the tab switch finish
     * before the current activity is read.
     */
    private static BActivity figure() {
        MainTabActivity main = startApp();
        main.findViewById(R.id.radio_button1).performClick();
        idle();
        return tab(main);
    }

    private static void assertFigure(BActivity b, String sex, String side, int picture) {
        assertEquals(sex, ((Button) b.findViewById(R.id.button2)).getText().toString());
        assertEquals(side, ((Button) b.findViewById(R.id.button)).getText().toString());
        assertEquals(picture, shadowOf(b.findViewById(R.id.background).getBackground()).getCreatedFromResId());
    }

    /** Taps the screen at the given fractions of the figure's width and height. */
    private static Intent tap(BActivity b, float across, float down) {
        View figure = b.findViewById(R.id.background);
        int[] screen = new int[2];
        figure.getLocationOnScreen(screen);
        long now = SystemClock.uptimeMillis();
        // Coordinates are screen-relative, so the figure's on-screen origin is added: with origin
        // (x0, y0), width W and height H, tap(b, 0.5f, 0.14f) lands at (x0 + 0.5W, y0 + 0.14H).
        // Dispatching to the root view lets the event travel the hierarchy as a real touch would.
        figure.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                screen[0] + figure.getWidth() * across, screen[1] + figure.getHeight() * down, 0));
        return started();
    }

    @Test
    public void sexAndSideButtonsSwapCaptionsAndPicture() {
        BActivity b = figure();
        assertFigure(b, "男性", "正面", R.drawable.manface);
        // button2 toggles the sex and button toggles the side independently, so these four clicks
        // visit all four pictures and end where they began.
        b.findViewById(R.id.button2).performClick();
        assertFigure(b, "女性", "正面", R.drawable.womenface);
        b.findViewById(R.id.button).performClick();
        assertFigure(b, "女性", "反面", R.drawable.womanback);
        b.findViewById(R.id.button2).performClick();
        assertFigure(b, "男性", "反面", R.drawable.manback);
        b.findViewById(R.id.button).performClick();
        assertFigure(b, "男性", "正面", R.drawable.manface);
    }

    @Test
    public void tapOnTheHeadOpensItsCategories() {
        Intent started = tap(figure(), 0.5f, 0.14f);
        assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("男_头面部", Data.getRegion());
        // The started intent is replayed in a fresh MainTabActivity to check what its home tab
        // shows for the stored region.
        CActivity home = tab(Robolectric.buildActivity(MainTabActivity.class, started).setup().get());
        assertArrayEquals(new String[] {"全身症状", "皮肤", "头面部", "眼", "耳鼻", "口咽"},
                rows((ListView) home.findViewById(R.id.listView), R.id.tv_test));
    }

    @Test
    public void tapOutsideEveryRegionStartsNothing() {
        // A point 2% in from the figure's corner lies outside every region, so nothing starts and
        // the region set by startServer stays.
        assertNull(tap(figure(), 0.02f, 0.02f));
        assertEquals("baby", Data.getRegion());
    }

    @Test
    public void tapOnAWomansBackUsesHerBackTable() {
        BActivity b = figure();
        b.findViewById(R.id.button2).performClick();
        b.findViewById(R.id.button).performClick();
        tap(b, 0.5f, 0.3f);
        assertEquals("女_腰背部", Data.getRegion());
    }
}
