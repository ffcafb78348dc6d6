/*
 * Shows a disease label, the symptoms entered so far, and a list of items still to check. Tapping
 * an item sends it to a server through AnswersTask, and the answers come back in a single-choice
 * dialog. The picked answer is appended to sympall and shown in tv2, and the tapped row is removed
 * from ArrayListSel through MyAdapter2.deleteitem, using the position saved in ps. Tapping tv2
 * opens a dialog that deletes whole entries from that text, and the button hands the text, without
 * its label, to Result. These shared fields are touched only on the main thread, except for the
 * network call in doInBackground.
 */
package com.example.administrator.quankeyishen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class SypmSelect extends Activity {
    ListView lvSelect;
    TextView tv;
    TextView tv2;
    /**
     * Position of the row last tapped in lvSelect, kept so the answer dialog can later remove that
     * same row.
     */
    private int ps;
    private String disease = "待诊断疾病：";
    /**
     * sympall always carries the "已输入：" label in front of the entries, which is why the button
     * handler strips it before sending.
     */
    private String sympall = "已输入：";
    /**
     * Rows for lvSelect: each map holds its starting index as "itemTitle" and the item text as
     * "itemContent". The adapter, the item click handler and AnswersTask all read this same list.
     */
    ArrayList<HashMap<String, String>> ArrayListSel = new ArrayList<HashMap<String, String>>();
    MyAdapter2 adapter;
    private ProgressDialog progressDialog;  // 显示进度条
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sypm_select);
        SysApplication.getInstance().addActivity(this);

        tv = (TextView) findViewById(R.id.diseasename);
        tv2 = (TextView) findViewById(R.id.symptotal);
        tv2.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn = (Button) findViewById(R.id.button2);
        lvSelect = (ListView) findViewById(R.id.listView4);

        // Built once here and reused by every AnswersTask. It is not cancelable, so the screen
        // stays blocked until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在分析中，请稍后......");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // All three extras must be present: smain and seldise are used without null checks.
        // seldise must also be at least four characters long, because its first four are dropped
        // before it is appended to the label.
        Intent iin = this.getIntent();
        String smain = iin.getStringExtra("sympselect");
        String seldise = iin.getStringExtra("disease");
        String allsymptom = iin.getStringExtra("allsymp");
        seldise = seldise.substring(4);
        disease = disease + seldise;
        sympall = sympall + allsymptom;     //输入症状
        // replace removes every literal ",#$" in the text, not just the first one.
        if(sympall.indexOf(",#$")!=-1){
            sympall = sympall.replace(",#$","");
        }
        tv.setText(disease);
        tv2.setText(sympall);

        //点击显示删除窗口
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = tv2.getText().toString();
                // The dialog only opens when there are at least two entries, since a single entry
                // has no comma. ss holds the entries without the label, after doubled commas are
                // collapsed.
                if(content.indexOf("已输入：")!=-1 && content.indexOf(",") !=-1) {
                    final String ss[] = content.replace("已输入：", "").replace(",,", ",").trim().split(",");
                    final ArrayList<Integer> MultiChoiceID = new ArrayList<Integer>();
                    MultiChoiceID.clear();
                    new AlertDialog.Builder(SypmSelect.this)
                            .setIcon(R.drawable.advise2)
                            .setTitle("选择要删除的数据")
                            //第二个参数是一个boolean数组，对应每个列表项是否被勾选
                            .setMultiChoiceItems(ss, new boolean[ss.length],
                                    //第三个参数为列表项的勾选框勾选事件监听
                                    new DialogInterface.OnMultiChoiceClickListener() {
                                        // Checked indices are kept in click order. Unchecking
                                        // removes by Integer.valueOf, so the matching value is
                                        // dropped rather than the element at that list position.
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
                                            //isChecked为勾选状态
                                            if (isChecked) {
                                                //勾选时加入MultiChoiceID数组中
                                                MultiChoiceID.add(whichButton);
                                                Toast.makeText(SypmSelect.this.getApplicationContext(),
                                                        "你选择了：" + ss[whichButton], Toast.LENGTH_SHORT).show();
                                            } else {
                                                //取消勾选时从MultiChoiceID数组中移除
                                                MultiChoiceID.remove(Integer.valueOf(whichButton));
                                            }
                                        }
                                    }
                            )
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    String str = "";
                                    String yy = content;
                                    // Example: with content "已输入：发热,咳嗽,发热感" and "发热" picked, only
                                    // the first entry matches, because "发热感" is followed by "感"
                                    // rather than a comma or the end. yy becomes "已输入：,咳嗽,发热感".
                                    for (int i = 0, size = MultiChoiceID.size(); i < size; i++) {
                                        str += ss[MultiChoiceID.get(i)] + ", ";
                                        // Only whole entries go, not the same text inside another.
                                        yy = yy.replaceAll("(?<=^已输入：|,)" + Pattern.quote(ss[MultiChoiceID.get(i)]) + "(?=,|$)", "").replace(",,", ",");
                                    }
                                    // Removing the first entry leaves "已输入：," and removing the
                                    // last leaves a trailing comma. These two steps fix both, so
                                    // the example above ends as "已输入：咳嗽,发热感".
                                    yy = yy.replace(",,", ",").replace("已输入：,", "已输入：");
                                    if (yy.endsWith(",")) {
                                        yy = yy.substring(0, yy.length() - 1);
                                    }
                                    Toast.makeText(SypmSelect.this.getApplicationContext(),
                                            "你删除了：" + str, Toast.LENGTH_SHORT).show();
                                    // sympall is updated too, so answers picked later are appended
                                    // to the edited text rather than bringing deleted entries
                                    // back.
                                    sympall = yy;
                                    tv2.setText(yy);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        });

        String ss[];
        // Example: "请添加以下数据以明确诊断：,体温,血常规" becomes "体温,血常规", which gives two rows, titled "0" and
        // "1".
        if(smain.indexOf("请添加以下数据以明确诊断") != -1){
            smain = smain.replace("请添加以下数据以明确诊断：,","");
        }
        // The split drops trailing empty strings. An empty smain still yields one row holding the
        // empty string.
        ss = smain.split("\\,");
        int count = ss.length;
        for (int i = 0; i < count; i++) {
            String s = ss[i];
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("itemTitle", "" + i);
            map.put("itemContent", s);
            ArrayListSel.add(map);
        }
        adapter = new MyAdapter2(this);
        lvSelect.setAdapter(adapter);
        progressDialog.dismiss();
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content = ArrayListSel.get(position).get("itemContent").toString();
                Toast.makeText(SypmSelect.this.getApplicationContext(),content, Toast.LENGTH_SHORT).show();
                // onPostExecute is posted to the main thread, so it runs only after this handler
                // returns. That means ps is already set when the answer dialog uses it.
                new AnswersTask().execute(content);
                ps = position;
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv2 mirrors sympall after every add or delete, so this sends the current
                // comma-separated entries.
                String content = tv2.getText().toString().replace("已输入：","");
                Intent intent = new Intent(SypmSelect.this,Result.class);
                intent.putExtra("sympinput", content);
                startActivity(intent);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        // action_settings opens MainTabActivity and consumes the event. action_quit leaves flag
        // false, so after calling exit it still returns the superclass result.
        int id = item.getItemId();
        //action_settings
        if (id == R.id.action_settings){
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
            flag = true;
        }
        if (id == R.id.action_quit) {
            Toast.makeText(getApplicationContext(), "I love Mimi!", Toast.LENGTH_SHORT).show();
            SysApplication.getInstance().exit();
        }
        return flag ? true : super.onOptionsItemSelected(item);
    }

    /**
     * Binds ArrayListSel rows to list_item2 views, reading rows straight from the outer list by
     * position.
     */
    class MyAdapter2 extends BaseAdapter {
        private LayoutInflater mInflater;
        private View mLastView;
        private int mLastPosition;

        public MyAdapter2(Context context){
            this.mInflater = LayoutInflater.from(context);
        }
        //每一行
        @Override
        public int getCount() {
            return ArrayListSel.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new view gets its holder stored as its tag. A recycled view reuses that holder
            // instead of looking up the children again.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item2, null);    //使用xml文件
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.itemContent);
                holder.bt = (Button) convertView.findViewById(R.id.btn_input);  //holder创建view的实例
                convertView.setTag(holder);
                holder.hint = convertView.findViewById(R.id.hint_image);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            //动态更新
            holder.text.setText(ArrayListSel.get(position).get("itemContent").toString());
            // The listener is set on every bind, because a recycled button would otherwise still
            // carry the previous row's position.
            holder.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s  = ArrayListSel.get(position).get("itemTitle").toString();
                    // itemTitle holds a bare index with no colon, so indexOf returns -1 and
                    // substring(0) keeps it all. For example, "3" toasts "3".
                    s = s.substring(s.indexOf(":")+1).trim();
                    Toast.makeText(SypmSelect.this.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                }
            });

            return convertView;
        }

        /**
         * Later rows shift down one position, but their itemTitle keeps the original index, so the
         * toast no longer matches the row's new position.
         */
        public void deleteitem(int position){   //删除item
            ArrayListSel.remove(position);
            notifyDataSetChanged();
        }

        //实例某个item
        public final class ViewHolder {     //每个view的组成
            public TextView title;
            public TextView text;
            public Button bt;
            public View hint;
        }
    }



    /**
     * Runs one lookup per tapped row: the spinner shows on the main thread, Post.getShopItems runs
     * on a worker thread, and the reply is shown or reported as an error back on the main thread.
     */
    public class AnswersTask extends AsyncTask<String,Integer,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String strTmp = params[0];
            // The constant 2 is passed unchanged to getShopItems together with the row text.
            int type =2 ;
            Post p = new Post();
            return p.getShopItems(strTmp,type);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(result!="exception") {
                String sz[];
                // When the third character is 'd', the first six and last two characters are cut
                // off. For example, a 20-character reply keeps characters 6 through 17.
                if (result.indexOf("d")==2){
                    result = result.substring(6,result.length()-2);
                }
                // Each comma-separated piece becomes one choice in the dialog below.
                sz= result.split(",");   //获取分好行数症状

                int count = sz.length;
                final ArrayList<HashMap<String, String>> myArrayList = new ArrayList<HashMap<String, String>>();
                for (int i = 0; i < count; i++) {
                    String s = sz[i];
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("itemTitle", "" + i);
                    map.put("itemContent", s);
                    myArrayList.add(map);
                }
                // 展示分析后的结果
                AlertDialog.Builder builder =new AlertDialog.Builder(SypmSelect.this);
                builder.setIcon(R.drawable.advise2);
                // Item 0 starts out selected, but the handler runs only when the user taps a
                // choice.
                builder.setTitle("请选择相应症状或检查结果");
                //列表
                builder.setSingleChoiceItems(
                        sz,
                        0,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String s = sz[which];
                                // sympall accumulates every picked answer across tasks, less what was
                                // deleted, and tv2 is overwritten with it.
                                sympall = sympall + "," + s;    //保留每次的输入症状
                                tv2.setText(sympall);
                                // This removes the row that started the lookup, using the ps saved
                                // in onItemClick.
                                adapter.deleteitem(ps);
                                dialog.dismiss();
                            }
                        }
                );
                // The listener is null, so this button just closes the dialog and the list stays
                // unchanged.
                builder.setPositiveButton("取消",null);
                builder.create().show();
                progressDialog.dismiss();
            }else {             //当服务器不响应或移动不在服务区时提示
                // The spinner is dismissed on both paths, so the screen is never left blocked
                // after a reply.
                progressDialog.dismiss();
                AlertDialog.Builder builder =new AlertDialog.Builder(SypmSelect.this);
                builder.setIcon(R.drawable.icon);
                builder.setTitle("服务器未响应，请检查网络");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                builder.create().show();
            }
        }
    }
}
