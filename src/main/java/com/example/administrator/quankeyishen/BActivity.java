/*
 * Shows a front or back figure of a man or woman and turns a tap on it into a named body region.
 * The texts of btn_sex and btn_face are the only record of which figure is shown. Both click
 * handlers read and flip them, and select reads them to pick the matching rectangle table in
 * choice. On each touch down, onTouchEvent scales the tap to ten-thousandths of the layout and
 * looks up the region. It shows the result in a toast and a popup at the tap, and when a region
 * matched it stores it through Data.setRegion and starts MainTabActivity.
 */
package com.example.administrator.quankeyishen;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

public class BActivity extends Activity {

    /**
     * btn_sex shows "男性" or "女性" and btn_face shows "正面" or "反面". Together these labels decide
     * both the background image and which table choice searches.
     */
    Button btn_sex,btn_face;
    /**
     * Last touch-down position from getX and getY, relative to the view that received the event;
     * the region lookup uses the raw-coordinate offsets instead.
     */
    public float x = 0, y = 0;
    /**
     * Screen position of the background layout, refreshed on every touch down so the offsets stay
     * correct if the layout has moved.
     */
    public int layoutLeft = 0, layoutTop = 0;
    LinearLayout backgroundLayout;
    /**
     * Looked up from the same id as backgroundLayout, so both fields refer to one view: the other
     * field receives the images, and this one supplies the size and screen position.
     */
    LinearLayout myLayout;
    /**
     * Last region name from select; it stays empty when the tap fell in no rectangle, and that
     * suppresses the jump to MainTabActivity.
     */
    String out = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b);
        btn_sex = (Button) findViewById(R.id.button2);
        btn_face = (Button) findViewById(R.id.button);
        backgroundLayout = (LinearLayout) findViewById(R.id.background);//获得这个布局



        myLayout = (LinearLayout) findViewById(R.id.background);

        // Switches the figure's sex while keeping the side given by btn_face. Only the exact text
        // "女性" leads to the man images; any other label, whatever the button starts with, leads to
        // the woman images.
        btn_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_sex.getText().equals("女性")){
                    if(btn_face.getText().equals("正面")){
                        backgroundLayout.setBackgroundResource(R.drawable.manface);
                        btn_sex.setText("男性");
                    }else{
                        backgroundLayout.setBackgroundResource(R.drawable.manback);
                        btn_sex.setText("男性");
                    }
                }else{
                    // This branch tests for "反面" while the man branch tests for "正面", so in each
                    // branch any other side label falls through to the remaining image.
                    if(btn_face.getText().equals("反面")){
                        backgroundLayout.setBackgroundResource(R.drawable.womanback);
                        btn_sex.setText("女性");
                    }else{
                        backgroundLayout.setBackgroundResource(R.drawable.womenface);
                        btn_sex.setText("女性");
                    }
                }


            }
        });
        // Flips between front and back for the current sex. Only the exact text "男性" picks the man
        // images, which matches how select treats the labels.
        btn_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_face.getText().equals("正面")){
                    if(btn_sex.getText().equals("男性")){
                        backgroundLayout.setBackgroundResource(R.drawable.manback);
                        btn_face.setText("反面");
                    }else{
                        backgroundLayout.setBackgroundResource(R.drawable.womanback);
                        btn_face.setText("反面");
                    }
                }else{
                    if(btn_sex.getText().equals("男性")){
                        backgroundLayout.setBackgroundResource(R.drawable.manface);
                        btn_face.setText("正面");
                    }else{
                        backgroundLayout.setBackgroundResource(R.drawable.womenface);
                        btn_face.setText("正面");
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu);
        // Inflates R.menu.main, which holds the action_quit item handled below.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The quit item closes the whole application.
        if (item.getItemId() == R.id.action_quit) {
            SysApplication.getInstance().exit();
        }
        // Every item, quit included, is still passed to super, so the default handling of other
        // items stays in place.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only ACTION_DOWN does any work; moves and releases go straight to the default handler, so
     * one tap produces one lookup and at most one navigation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //判断拿到事件类型是手指按下
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Width and height at touch time are the divisors that scale the tap into the 0 to
            // 10000 range used by the tables.
            int w = myLayout.getWidth();
            int h = myLayout.getHeight();
            int[] location = new int[2] ;
            // getLocationOnScreen fills location with the layout's left and top in screen pixels,
            // the same frame as getRawX and getRawY. Their difference is therefore the position
            // inside the layout, whatever bars or tabs sit above it.
            myLayout.getLocationOnScreen(location);
            layoutLeft = location[0];
            layoutTop = location[1];
            // Event coordinates; layoutX and layoutY are the tap's screen position less the layout's.
            x = event.getX();      //获得触摸屏幕横坐标的值单位是像素坐标
            y = event.getY();      //获得触摸屏幕纵坐标的值
            int layoutX = (int)event.getRawX() - layoutLeft;
            int layoutY = (int)event.getRawY() - layoutTop;
            // 坐标换算为布局宽高的万分比
            int pointX = layoutX*10000/w;
            int pointY = layoutY*10000/h;
            out = select(pointX,pointY);
            Toast.makeText(getApplicationContext(), out, Toast.LENGTH_LONG).show();
            //加载悬浮窗的布局view
            LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the PopupWindow, not a view tree, holds it; a
            // new window is built on every touch down.
            View popview = inflater.inflate(R.layout.poplayout,null);
            //初始化popWindow
            PopupWindow popWindow = new PopupWindow(popview, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

            //在指定位置弹出
            popWindow.showAtLocation((View) findViewById(R.id.background), Gravity.TOP|Gravity.LEFT, layoutX,layoutTop+layoutY);
            popWindow.setOutsideTouchable(true);
            // update() applies the outside-touchable flag to the popup that is already showing;
            // set after showAtLocation without update(), the flag would not reach the window.
            popWindow.update();
            // Data.setRegion runs before startActivity so that MainTabActivity can read the region
            // in its onCreate, where any value other than "baby" selects TAB_HOME.
            if(!out.equals("")) {
                Intent intent = new Intent(this,MainTabActivity.class);
                Data.setRegion(out);
                startActivity(intent);
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Maps the two labels to a table number for choice: "男性" with "正面" gives 1, "男性" with any
     * other side gives 2, any other sex with "正面" gives 3, and everything else gives 4.
     */
    public String select(int pointX, int pointY){
        String s;
        if(btn_sex.getText().equals("男性")) {
            if (btn_face.getText().equals("正面")) {
                s = choice(1, pointX, pointY);
            } else {
                s = choice(2, pointX, pointY);
            }
        }else{
            if (btn_face.getText().equals("正面")) {
                s = choice(3, pointX, pointY);
            } else {
                s = choice(4, pointX, pointY);
            }
        }
        return s;
    }
    /**
     * Each table lists rectangles per region group i, as {xMin, xMax, yMin, yMax} in
     * ten-thousandths of the layout's width and height. x and y are the scaled tap from
     * onTouchEvent. The tables are rebuilt on every call, and the bounds are exclusive because the
     * test uses strict comparisons.
     */
    public String choice(int s,int x, int y){
        String ss = "";
        // Nine groups, index 0 to 8, in the same order as the labels in case 1; adding or
        // reordering a group must be mirrored there. Example: pointX 5000 and pointY 1500 fall
        // inside {4638,5652,947,1837}, group 0, so the result is "男_头面部".
        int[][][] menface = {
                {{4638,5652,947,1837}},                            //头面部
                {{4888,5458,1837,2185},{5963,6486,2127,2466},{3736,4305,2127,2466}},  //颈肩部
                {{3430,4083,2600,4255},{6138,6875,2600,4255}},                   //上肢
                {{3160,3800,4256,5038},{6550,7291,4256,5038}},                   //手部
                {{4310,5900,2190,3000}},                           //胸部
                {{4570,5708,3001,4200}},                           //腹部
                {{4900,5388,4201,4800}},                           //会阴
                {{4250,6055,4801,7427}},                           //下肢
                {{4500,5800,7430,7978}}                            //足部
        };
        // The back tables have eight groups. Index 4 is 腰背部 in place of chest and abdomen, so from
        // index 4 onward the labels differ from those of the front tables.
        int[][][] menback = {
                {{4900,5770,1044,1711}},                         // 头面部
                {{5000,5708,1712,2127},{4027,6763,2128,2620}}, // 颈肩部
                {{3666,4333,2622,4244},{6375,7013,2622,4244}}, // 胳膊
                {{3305,4000,4245,5087},{6625,7472,4245,5087}}, // 手
                {{4458,6236,2621,4052}},                        // 腰背部
                {{4458,6250,4053,4777}},                        // 会阴
                {{4444,6236,4778,7495}},                        // 下肢
                {{4736,6083,7496,7891}}                        // 足
        };
        // Several groups here and in womenback trace a limb with many small rectangles; a match on
        // any one of them yields that group's label.
        int[][][] womenface = {

                {{4527,5472,1063,1876}},                         // 头面部
                {{4708,5319,1877,2310},{5597,6152,2060,2440},{3888,4541,2060,2440}},  // 颈肩部
                {{3722,4221,2441,3046},{3460,4050,3047,3471},{3402,3972,3472,3829},{3319,3736,3830,4090},{5806,6305,2441,2998},{5810,6541,2999,3481},{6083,6638,3482,3907},{6291,6736,3908,4100}}, // 胳膊
                {{6500,7250,4101,4845},{2777,3513,4091,4893}},  // 手
                {{4222,5805,2311,3094}},                         // 胸部
                {{4250,5736,3095,4187}},                         // 腹部
                {{4083,5958,4188,4671}},                         // 会阴
                {{4194,5805,4672,7379}},                         // 下肢
                {{4361,5590,7380,7862}}                          // 足
        };
        int[][][] womenback = {
                {{4069,4694,1150,2176},{4695,5180,1150,1740}},  // 头部
                {{4736,5319,1741,2214},{4138,6263,2214,2562}},  // 颈肩部
                {{6013,6486,2563,2930},{6041,6694,2931,3307},{6291,7027,3308,3868},{6708,7208,3869,4206},
                        {3820,4569,2698,3104},{3569,4138,3105,3375},{3236,3960,3376,3849},{3020,3610,3850,4158},{2888,3305,4159,4313}}, // 上肢
                {{2180,2958,4314,4912},{7000,7819,4207,4748}},  // 手
                {{4305,5722,2563,3597},{4097,5597,3597,4168}},  // 腰背部
                {{3791,5694,4169,4738}},                        // 会阴
                {{4040,5722,4739,6034},{4222,4972,6035,7001},{4560,4986,7002,7350},{5194,5916,6035,6789},{5513,5916,6790,7272}},  // 下肢
                {{4486,5125,7351,7804},{5597,6236,7273,7640}}   // 足
        };
        // Any s outside 1 to 4 matches no case and leaves ss empty.
        switch(s) {
            case 1:
                // Every rectangle is checked without stopping at a hit, so where rectangles of
                // different groups overlap, the highest group index wins.
                for (int i = 0; i < menface.length; i++) {
                    for (int j = 0; j < menface[i].length; j++) {
                        for (int k = 0; k < menface[i][j].length; k++) {
                            if (x > menface[i][j][0] && x < menface[i][j][1] && y > menface[i][j][2] && y < menface[i][j][3]) {
                                switch (i) {
                                    case 0:
                                        ss = "男_头面部";
                                        break;
                                    case 1:
                                        ss = "男_颈肩部";
                                        break;
                                    case 2:
                                        ss = "男_上肢";
                                        break;
                                    case 3:
                                        ss = "男_手部";
                                        break;
                                    case 4:
                                        ss = "男_胸部";
                                        break;
                                    case 5:
                                        ss = "男_腹部";
                                        break;
                                    case 6:
                                        ss = "男_会阴";
                                        break;
                                    case 7:
                                        ss = "男_下肢";
                                        break;
                                    case 8:
                                        ss = "男_足部";
                                        break;
                                }
                            }
                        }
                    }
                }break;
            // Same scan over menback; its switch maps index 4 to "男_腰背部" and shifts 会阴, 下肢 and 足部
            // down by one index.
            case 2:
                for (int i = 0; i < menback.length; i++) {
                    for (int j = 0; j < menback[i].length; j++) {
                        for (int k = 0; k < menback[i][j].length; k++) {
                            if (x > menback[i][j][0] && x < menback[i][j][1] && y > menback[i][j][2] && y < menback[i][j][3]) {
                                switch (i) {
                                    case 0:
                                        ss = "男_头面部";
                                        break;
                                    case 1:
                                        ss = "男_颈肩部";
                                        break;
                                    case 2:
                                        ss = "男_上肢";
                                        break;
                                    case 3:
                                        ss = "男_手部";
                                        break;
                                    case 4:
                                        ss = "男_腰背部";
                                        break;
                                    case 5:
                                        ss = "男_会阴";
                                        break;
                                    case 6:
                                        ss = "男_下肢";
                                        break;
                                    case 7:
                                        ss = "男_足部";
                                        break;
                                }
                            }
                        }
                    }
                }break;
            // Front female figure: same indices and labels as case 1, with the "女_" prefix.
            case 3:
                for (int i = 0; i < womenface.length; i++) {
                    for (int j = 0; j < womenface[i].length; j++) {
                        for (int k = 0; k < womenface[i][j].length; k++) {
                            if (x > womenface[i][j][0] && x < womenface[i][j][1] && y > womenface[i][j][2] && y < womenface[i][j][3]) {
                                switch (i) {
                                    case 0:
                                        ss = "女_头面部";
                                        break;
                                    case 1:
                                        ss = "女_颈肩部";
                                        break;
                                    case 2:
                                        ss = "女_上肢";
                                        break;
                                    case 3:
                                        ss = "女_手部";
                                        break;
                                    case 4:
                                        ss = "女_胸部";
                                        break;
                                    case 5:
                                        ss = "女_腹部";
                                        break;
                                    case 6:
                                        ss = "女_会阴";
                                        break;
                                    case 7:
                                        ss = "女_下肢";
                                        break;
                                    case 8:
                                        ss = "女_足部";
                                        break;
                                }
                            }
                        }
                    }
                }break;
            case 4:
                // Example of the highest-index rule: the point (4400, 2800) lies in the 上肢
                // rectangle {3820,4569,2698,3104} and also in the 腰背部 rectangle
                // {4305,5722,2563,3597}. The later group overwrites ss, giving "女_腰背部".
                for (int i = 0; i < womenback.length; i++) {
                    for (int j = 0; j < womenback[i].length; j++) {
                        for (int k = 0; k < womenback[i][j].length; k++) {
                            if (x > womenback[i][j][0] && x < womenback[i][j][1] && y > womenback[i][j][2] && y < womenback[i][j][3]) {
                                switch (i) {
                                    case 0:
                                        ss = "女_头面部";
                                        break;
                                    case 1:
                                        ss = "女_颈肩部";
                                        break;
                                    case 2:
                                        ss = "女_上肢";
                                        break;
                                    case 3:
                                        ss = "女_手部";
                                        break;
                                    case 4:
                                        ss = "女_腰背部";
                                        break;
                                    case 5:
                                        ss = "女_会阴";
                                        break;
                                    case 6:
                                        ss = "女_下肢";
                                        break;
                                    case 7:
                                        ss = "女_足部";
                                        break;
                                } } } } }break;
                        }

        // An empty string here means no rectangle matched, and onTouchEvent uses that to skip the
        // jump to MainTabActivity.
        return ss;
    }
}
