/*
 * Checks the home tab's two lists: picking a category highlights it and fills the symptom list,
 * picking a symptom starts Result, and some regions show a table of their own.
 */
package com.example.administrator.quankeyishen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CActivityTest extends AppTestBase {

    private static int rowColour(ListView list, int position) {
        idle();
        // getChildAt counts only laid-out rows, so position is an index among visible rows; it
        // matches the adapter position here because the lists start at the top.
        return ((ColorDrawable) list.getChildAt(position).getBackground()).getColor();
    }

    @Test
    public void pickingACategoryThenASymptomOpensResultWithItsKey() {
        CActivity c = tab(startApp());
        ListView categories = c.findViewById(R.id.listView);
        ListView symptoms = c.findViewById(R.id.listView2);
        idle();
        shadowOf(categories).performItemClick(2);
        assertEquals(Color.parseColor("#EE82EE"), rowColour(categories, 2));
        shadowOf(categories).performItemClick(0);
        // Only one category stays highlighted: selecting row 0 turns row 2 back to white.
        assertEquals(Color.WHITE, rowColour(categories, 2));
        assertEquals(Color.parseColor("#EE82EE"), rowColour(categories, 0));
        String[] shown = rows(symptoms, R.id.itemContent);
        assertEquals(46, shown.length);
        assertEquals("发热", shown[8]);
        shadowOf(symptoms).performItemClick(8);
        Intent started = started();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        // The symptom reaches Result as its key, the shown text plus the suffix, in the sympinput
        // extra.
        assertEquals("发热┼", started.getStringExtra("sympinput"));
    }

    @Test
    public void chestAndPerineumOfferTheTablesOfTheirSex() {
        Data.setRegion("女_胸部");
        CActivity c = tab(startApp());
        ListView categories = c.findViewById(R.id.listView);
        // The region must be stored before startApp, as the home tab reads it when it is created;
        // here the list holds the region itself and one more category.
        assertArrayEquals(new String[] {"女_胸部", "腹部"}, rows(categories, R.id.tv_test));
        shadowOf(categories).performItemClick(0);
        Map<?, ?> row = (Map<?, ?>) ((ListView) c.findViewById(R.id.listView2)).getItemAtPosition(12);
        assertEquals("乳头_溢液", row.get("itemTitle"));
        Data.setRegion("男_会阴");
        c = tab(startApp());
        assertArrayEquals(new String[] {"腹部", "会阴及臀部"}, rows((ListView) c.findViewById(R.id.listView), R.id.tv_test));
    }
}
