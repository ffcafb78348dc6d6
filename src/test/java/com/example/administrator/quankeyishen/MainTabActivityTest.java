/*
 * Covers the tab screen: its four tabs, the home tab's category list, the quit menu item, and the
 * version check made at start, which shows a spinner and then stays silent, toasts, or raises an
 * alert depending on the server's reply.
 */
package com.example.administrator.quankeyishen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest extends AppTestBase {

    @Test
    public void startsWithFourTabsAndAllCategoriesAtHome() {
        MainTabActivity main = startApp();
        assertEquals(4, main.getTabHost().getTabWidget().getTabCount());
        CActivity home = tab(main);
        assertArrayEquals(CActivity.strs1, rows((ListView) home.findViewById(R.id.listView), R.id.tv_test));
    }

    @Test
    public void tabBarShowsEachTabAndHomeBringsBackAllCategories() {
        // A region is stored first to show that returning through radio_button0 lists every
        // category again, whatever region was set.
        Data.setRegion("男_胸部");
        MainTabActivity main = startApp();
        main.findViewById(R.id.radio_button1).performClick();
        assertTrue(tab(main) instanceof BActivity);
        main.findViewById(R.id.radio_button2).performClick();
        assertTrue(tab(main) instanceof AActivity);
        main.findViewById(R.id.radio_button3).performClick();
        assertTrue(tab(main) instanceof MainActivity);
        main.findViewById(R.id.radio_button0).performClick();
        CActivity home = tab(main);
        assertArrayEquals(CActivity.strs1, rows((ListView) home.findViewById(R.id.listView), R.id.tv_test));
    }

    @Test
    public void quitFinishesEveryRegisteredActivity() {
        MainTabActivity main = startApp();
        CActivity home = tab(main);
        main.findViewById(R.id.radio_button1).performClick();
        // The quit item is chosen in the figure tab, yet both the home tab's activity and the tab
        // screen finish.
        shadowOf((BActivity) tab(main)).clickMenuItem(R.id.action_quit);
        assertTrue(main.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateCheckAtTheSameVersionSaysNothingAndIsNotRepeated() {
        startApp();
        // The spinner must be read before runTasks, while it is still the latest dialog, so that
        // later checks can compare against it.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        runTasks();
        assertFalse(spinner.isShowing());
        assertSame(spinner, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        // MyApp remembers the reply, so the tabs made anew don't ask again.
        startApp();
        // No new dialog appears, so the latest is still the first spinner.
        assertSame(spinner, ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateCheckAtANewerVersionToasts() throws Exception {
        // The newer server overwrites the address property, so the app asks it rather than the one
        // started in setup; it is stopped in finally because the @After method stops only the
        // setup one.
        HttpServer newer = serve("1.0.1");
        try {
            startApp();
            runTasks();
            assertEquals("版本已更新，请到百度或360应用市场免费下载", ShadowToast.getTextOfLatestToast());
        } finally {
            newer.stop(0);
        }
    }

    @Test
    public void updateCheckWithoutServerAlertsAndItsButtonFinishes() throws Exception {
        int closed;
        // Binding port 0 and closing the socket at once yields a port with nothing listening, so
        // the check's connection fails and Post returns its failure text.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("quankeyishen.server", "http://localhost:" + closed + "/getShopItems");
        MainTabActivity main = startApp();
        runTasks();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务器未响应，请检查网络", shadowOf(alert).getTitle());
        // Here the alert's positive button finishes the tab screen, unlike the one Result shows
        // when an introduction link can't be fetched.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
