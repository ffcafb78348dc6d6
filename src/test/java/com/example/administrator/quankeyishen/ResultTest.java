package com.example.administrator.quankeyishen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest extends AppTestBase {

    /** Result as CActivity or SypmSelect starts it, once the server has answered. */
    private Result diagnose(String symptoms) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("sympinput", symptoms);
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        runTasks();
        return result;
    }

    private static ListView list(Result result) {
        return result.findViewById(R.id.listView2);
    }

    private static View row(Result result, int position, int id) {
        idle();
        // getChildAt indexes laid-out rows, so position is counted from the first visible row.
        return list(result).getChildAt(position).findViewById(id);
    }

    @Test
    public void listsTheDiseasesThatTheSymptomsSuggest() {
        Result result = diagnose("发热┼");
        assertEquals("已输入：发热┼", ((TextView) result.findViewById(R.id.editText2)).getText().toString());
        assertArrayEquals(new String[] {"疑诊为:急性上呼吸道感染", "疑诊为:急性扁桃体炎", "疑诊为:肺炎", "疑诊为:急性阑尾炎",
                "疑诊为:急性胃肠炎"}, rows(list(result), R.id.itemTitle));
        assertEquals("发病率：高，诊断依据：发热┼", rows(list(result), R.id.itemContent)[0]);
        // The input button shows on a row with missing signs and is gone on a fully matched one,
        // as the second diagnosis below shows.
        assertEquals(View.VISIBLE, row(result, 0, R.id.btn_input).getVisibility());
        shadowOf(list(result)).performItemClick(0);
        shadowOf(list(result)).performItemClick(1);
        // Clicking a row shows its hint image and hides the one on the row clicked before.
        assertEquals(View.GONE, row(result, 0, R.id.hint_image).getVisibility());
        assertEquals(View.VISIBLE, row(result, 1, R.id.hint_image).getVisibility());

        result = diagnose("头痛┼,眩晕┼");
        assertEquals("拟诊为:偏头痛", rows(list(result), R.id.itemTitle)[0]);
        // Matched signs in the content are joined by the full-width comma, whatever separated them
        // in the input.
        assertEquals("发病率：中，诊断依据：头痛┼，眩晕┼", rows(list(result), R.id.itemContent)[0]);
        assertEquals(View.GONE, row(result, 0, R.id.btn_input).getVisibility());
    }

    @Test
    public void aDiseaseThatMayBelongToAnotherOffersToDiagnoseOn() {
        Result result = diagnose("多饮多食┼,多尿┼,异常消瘦┼");
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        // The three entered signs fully match one disease whose key is a sign of another, so the
        // reply carries a hint whose dialog names that disease; the negative button only closes it
        // and leaves the two rows.
        assertEquals("糖尿病", shadowOf(hint).getMessage().toString());
        hint.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(hint.isShowing());
        assertEquals(2, list(result).getAdapter().getCount());

        result = diagnose("多饮多食┼,多尿┼,异常消瘦┼,体味_烂苹果味,意识障碍┼,呼吸频率_增快〉20次╱分");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();
        assertArrayEquals(new String[] {"拟诊为:糖尿病酮症酸中毒", "拟诊为:糖尿病", "疑诊为:甲状腺功能亢进症"},
                rows(list(result), R.id.itemTitle));
        // The positive button diagnoses again with the named disease's key added to the symptoms,
        // which is why the first row's basis starts with it.
        assertEquals("发病率：中，诊断依据：现病_糖尿病┼，体味_烂苹果味，意识障碍┼，呼吸频率_增快〉20次╱分",
                rows(list(result), R.id.itemContent)[0]);
        // The second reply names another disease in turn: its rows replace the second ones.
        hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("糖尿病酮症酸中毒", shadowOf(hint).getMessage().toString());
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();
        assertArrayEquals(new String[] {"拟诊为:糖尿病酮症酸中毒", "拟诊为:糖尿病", "疑诊为:甲状腺功能亢进症", "疑诊为:急性肾损伤"},
                rows(list(result), R.id.itemTitle));
    }

    @Test
    public void introductionOpensTheDiseasesLink() {
        Result result = diagnose("发热┼");
        row(result, 2, R.id.btn_intrduce).performClick();
        runTasks();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The introduction button asks the server for the row's link and opens it with
        // ACTION_VIEW.
        assertEquals("https://intro.example/pneumonia", view.getDataString());

        server.stop(0);
        row(result, 2, R.id.btn_intrduce).performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        runTasks();
        // With the server stopped the request fails, so no activity starts and the spinner is
        // dismissed before the alert.
        assertNull(started());
        assertFalse(spinner.isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务器未响应，请检查网络", shadowOf(alert).getTitle());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // This alert's button leaves Result open, unlike the one after a failed diagnosis.
        assertFalse(result.isFinishing());
    }

    @Test
    public void inputButtonOpensTheFurtherAnswersOfItsDisease() {
        Result result = diagnose("发热┼");
        row(result, 0, R.id.btn_input).performClick();
        Intent select = started();
        assertEquals(SypmSelect.class.getName(), select.getComponent().getClassName());
        assertEquals("疑诊为:急性上呼吸道感染", select.getStringExtra("disease"));
        assertEquals("发病率：高，诊断依据：发热┼", select.getStringExtra("symptom"));
        // The extras carry the row's title and content, the missing-signs part of the record with
        // its leading prompt, and the symptoms Result was started with.
        assertEquals("请添加以下数据以明确诊断：,咳嗽与咳痰┼,咽痛┼,流涕┼", select.getStringExtra("sympselect"));
        assertEquals("发热┼", select.getStringExtra("allsymp"));
    }

    @Test
    public void withoutServerTheAlertClosesResult() {
        server.stop(0);
        Result result = diagnose("发热┼");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务器未响应，请检查网络", shadowOf(alert).getTitle());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // When the first diagnosis fails, the alert's button closes Result itself.
        assertTrue(result.isFinishing());
    }
}
