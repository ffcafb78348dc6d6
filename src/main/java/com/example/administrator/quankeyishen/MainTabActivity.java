/*
 * Hosts four tabs, CActivity, BActivity, MainActivity and AActivity, and switches between them by
 * tag from a RadioGroup. On creation it registers with SysApplication and, while MyApp's login
 * flag is false, runs UpdateCheckTask. That task shows a blocking spinner, fetches a reply through
 * Post off the main thread and compares a version string from it with the installed versionName.
 * The region in Data, set by BActivity when a body region is tapped, sends the host to TAB_HOME
 * whenever it is not "baby".
 */
package com.example.administrator.quankeyishen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class MainTabActivity extends TabActivity {
    /**
     * Each TAB_ constant is both the tab's tag and its indicator label, and setCurrentTabByTag
     * looks tabs up by these exact strings.
     */
    public static final String TAB_HOME = "\ufffd\ufffd\u04b3";
    public static final String TAB_MSG = "\ufffd\ufffd\u03e2";
    public static final String TAB_PHOTO = "老虎";
    public static final String TAB_MORE = "更多";
    /**
     * Static and replaced by each onCreate, so it refers to the most recently created host.
     */
    public static TabHost mth;
    public String smain = "";
    public RadioGroup radioGroup;
    public MyApp mystate;

    public static final String APK_URL = "http://update.example：8090/update/app-release.apk";//服务器固定路径
    private Context context;
    public String versionName;
    private ProgressDialog progressDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintabs);
        // Registered with SysApplication, whose exit() is what the quit menu item in BActivity
        // calls.
        SysApplication.getInstance().addActivity(this);

        mystate = (MyApp) getApplication();

        //更新检测
        context = this;
        //等待框
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在连接服务器......");
        // Not cancelable, so the spinner stays until onPostExecute dismisses it on either path.
        progressDialog.setCancelable(false);    //设置进度条是否可以按退回键取消
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        mth = getTabHost();
        // 添加CActivity的tab
        TabHost.TabSpec ts1 = mth.newTabSpec(TAB_HOME).setIndicator(TAB_HOME);
        ts1.setContent(new Intent(this, CActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        mth.addTab(ts1);


        // 添加BActivity的tab
        TabHost.TabSpec ts2 = mth.newTabSpec(TAB_MSG).setIndicator(TAB_MSG);
        ts2.setContent(new Intent(this, BActivity.class));
        mth.addTab(ts2);
        // 添加老虎tab
        TabHost.TabSpec ts3 = mth.newTabSpec(TAB_PHOTO).setIndicator(TAB_PHOTO);
        ts3.setContent(new Intent(this, MainActivity.class));
        mth.addTab(ts3);

        // 添加更多tab
        TabHost.TabSpec ts4 = mth.newTabSpec(TAB_MORE).setIndicator(TAB_MORE);
        ts4.setContent(new Intent(this, AActivity.class));
        mth.addTab(ts4);

        radioGroup = (RadioGroup) findViewById(R.id.main_radio);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.radio_button0:
                        // Resets the region to "baby" before showing home. TabHost ignores a
                        // request for the tab that is already selected, so switching to TAB_MSG
                        // first makes the switch to TAB_HOME a real change even when home is
                        // current.
                        Data.setRegion("baby");

                        //然后进行跳转
                        mth.setCurrentTabByTag(TAB_MSG);
                        mth.setCurrentTabByTag(TAB_HOME);
                        break;
                    case R.id.radio_button1:
                        mth.setCurrentTabByTag(TAB_MSG);
                        break;
                    case R.id.radio_button2:
                        mth.setCurrentTabByTag(TAB_MORE);
                        break;
                    case R.id.radio_button3:
                        mth.setCurrentTabByTag(TAB_PHOTO);
                        break;

                    default:
                        break;
                }
            }
        });

        // The check runs only while the flag is false. A server reply sets the flag, so later
        // creations in the same process skip the check. The string is passed through as the first
        // argument to Post.getShopItems.
        if(!mystate.isLogin()) {
            String str = "hello";
            new UpdateCheckTask().execute(str);
        }


        if(!(Data.getRegion().equals("baby"))){
            mth.setCurrentTabByTag(TAB_HOME);
        }
    }

    public class UpdateCheckTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();  //显示进度条
        }

        @Override
        protected String doInBackground(String... strings) {      //后台程序
            // Only the first argument is read; the reply from Post.getShopItems, called with a
            // count of 5, is returned unchanged for onPostExecute.
            String strTmp = strings[0];
            int num = 5;

            Post post = new Post();
            String myresult = post.getShopItems(strTmp,num);
            return myresult;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {        //进度条更新
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {           //后台程序执行完成后
            super.onPostExecute(result);
            if(result!="exception"){
                mystate.setIsLogin(true);
                // When the reply has no "versionname", the whole reply is compared as the version.
                if (result.indexOf("versionname") != -1) {
                    // Skips the 11 characters of "versionname" plus one separator and keeps the
                    // rest, up to a closing quote. Example: "versionname:1.2" gives "1.2".
                    int start = Math.min(result.indexOf("versionname") + 12, result.length());
                    int end = result.indexOf("\"", start);
                    result = result.substring(start, end == -1 ? result.length() : end);
                }
                try {
                    PackageManager packageManager = getPackageManager();
                    PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
                    versionName = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The strings are compared exactly, so any difference, newer or older, shows the
                // update toast.
                if(!result.equals(versionName)){
                    Toast.makeText(getApplicationContext(),"版本已更新，请到百度或360应用市场免费下载",Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }else{
                progressDialog.dismiss();
                // On the failure path, the dialog's button finishes this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.this);
                builder.setIcon(R.drawable.icon);
                builder.setTitle("服务器未响应，请检查网络");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                });
                builder.create().show();
            }
        }
    }


}
