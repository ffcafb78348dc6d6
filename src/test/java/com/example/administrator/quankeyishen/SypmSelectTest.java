/*
 * Checks SypmSelect, which shows one suspected disease, the symptoms entered so far and the signs
 * still needed. Picking a needed sign asks the server for its answers; the chosen answer joins the
 * entered text and the sign leaves the list. Entered symptoms can be deleted, and a button sends
 * the edited list back to Result.
 */
package com.example.administrator.quankeyishen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SypmSelectTest extends AppTestBase {

    /** SypmSelect as Result's input button starts it for 急性上呼吸道感染. */
    private static SypmSelect select(String allsymp) {
        // These extras are the ones Result's input button puts in for its first row, as ResultTest
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SypmSelect.class)
                .putExtra("disease", "疑诊为:急性上呼吸道感染")
                .putExtra("symptom", "发病率：高，诊断依据：发热┼")
                .putExtra("sympselect", "请添加以下数据以明确诊断：,咳嗽与咳痰┼,咽痛┼,流涕┼")
                .putExtra("allsymp", allsymp);
        return Robolectric.buildActivity(SypmSelect.class, intent).setup().get();
    }

    private static String entered(SypmSelect s) {
        return ((TextView) s.findViewById(R.id.symptotal)).getText().toString();
    }

    @Test
    public void pickingAnAnswerForANeededSignAddsItAndDropsTheSign() {
        SypmSelect s = select("发热┼");
        assertEquals("待诊断疾病：急性上呼吸道感染", ((TextView) s.findViewById(R.id.diseasename)).getText().toString());
        ListView needed = s.findViewById(R.id.listView4);
        // The needed list comes from the sympselect extra with its leading prompt dropped.
        assertArrayEquals(new String[] {"咳嗽与咳痰┼", "咽痛┼", "流涕┼"}, rows(needed, R.id.itemContent));
        shadowOf(needed).performItemClick(0);
        runTasks();
        AlertDialog answers = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, answers.getListView().getCount());
        assertEquals("无咳嗽与咳痰┼", answers.getListView().getItemAtPosition(1));
        shadowOf(answers).clickOnItem(1);
        // The chosen answer is appended to the entered text after a comma.
        assertEquals("已输入：发热┼,无咳嗽与咳痰┼", entered(s));
        assertArrayEquals(new String[] {"咽痛┼", "流涕┼"}, rows(needed, R.id.itemContent));
    }

    @Test
    public void deletingEnteredSymptomsKeepsTheOthers() {
        SypmSelect s = select("水肿┼,发热┼,喉头水肿┼,乏力┼,#$");
        // The trailing #$ in allsymp is not shown.
        assertEquals("已输入：水肿┼,发热┼,喉头水肿┼,乏力┼", entered(s));
        s.findViewById(R.id.symptotal).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        idle();
        shadowOf(choice).clickOnItem(0);
        shadowOf(choice).clickOnItem(3);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Checking items 0 and 3 of 水肿┼, 发热┼, 喉头水肿┼, 乏力┼ deletes 水肿┼ and 乏力┼; 喉头水肿┼ stays although
        // it contains 水肿┼, so deletion goes by item rather than by text.
        assertEquals("已输入：发热┼,喉头水肿┼", entered(s));
        // An answer picked afterwards adds to what is left.
        shadowOf((ListView) s.findViewById(R.id.listView4)).performItemClick(0);
        runTasks();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("已输入：发热┼,喉头水肿┼,咳嗽与咳痰┼", entered(s));
    }

    @Test
    public void rediagnoseSendsTheEditedSymptomsToResult() {
        SypmSelect s = select("发热┼");
        shadowOf((ListView) s.findViewById(R.id.listView4)).performItemClick(1);
        runTasks();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        s.findViewById(R.id.button2).performClick();
        Intent result = started();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // The needed sign at index 1 is 咽痛┼ and its answer 0 is the sign itself, so the symptoms
        // sent are the starting 发热┼ plus 咽痛┼.
        assertEquals("发热┼,咽痛┼", result.getStringExtra("sympinput"));
    }

    @Test
    public void homeItemsOpenTheTabs() {
        shadowOf(select("发热┼")).clickMenuItem(R.id.action_settings);
        // The action_settings item of both SypmSelect and Result starts the tab screen.
        assertEquals(MainTabActivity.class.getName(), started().getComponent().getClassName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("sympinput", "发热┼");
        shadowOf(Robolectric.buildActivity(Result.class, intent).setup().get()).clickMenuItem(R.id.action_settings);
        assertEquals(MainTabActivity.class.getName(), started().getComponent().getClassName());
    }
}
