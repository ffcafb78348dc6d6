/*
 * Shows diagnosis results for a symptom string passed in the launching Intent under "sympinput".
 * onCreate starts DiagnosisTask, which sends the string through Post.getShopItems with mode 3 on a
 * background thread. Back on the UI thread, the reply is split on '*' into rows held in the shared
 * myArrayList, and a MyAdapter shows them in lvResult. If the reply names another disease, a
 * dialog offers to go on: the symptom string in smain gets a prefix and is sent again through
 * ContinuedDiagnosisTask. Each row's second button runs IntroductionTask, which asks with mode 1
 * for a link and opens it.
 */
package com.example.administrator.quankeyishen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class Result extends Activity {
TextView tv;
ListView lvResult;
/**
 * Symptom text as entered; the dialogs' continue step grows it with prefixes, and it is passed on
 * as "allsymp" when a row's first button is tapped.
 */
String smain;
String new_dise="";
/**
 * Shared by both diagnosis tasks and every MyAdapter; each map holds the keys itemTitle,
 * itemContent and itemselect.
 */
ArrayList<HashMap<String, String>> myArrayList = new ArrayList<HashMap<String, String>>();
    /**
     * One dialog is shared by all three tasks: each shows it in onPreExecute and dismisses it in
     * onPostExecute.
     */
    private ProgressDialog progressDialog;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		// Registers this activity with the SysApplication instance, whose exit() the quit menu
		// item calls.
		SysApplication.getInstance().addActivity(this);

		tv=(TextView)findViewById(R.id.editText2);
		// Lets the input echo scroll when the symptom text is longer than the view.
		tv.setMovementMethod(ScrollingMovementMethod.getInstance());
		lvResult=(ListView)findViewById(R.id.listView2);

		progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在连接服务器，请稍后......");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		Intent in=getIntent();
		// getExtras() is dereferenced at once, so the starting Intent must carry extras.
		smain=in.getExtras().getString("sympinput");
		// Only the request gets the ",#$" end marker; smain keeps the bare text, which is why
		// DiagnosisTask appends it when building the follow-up string.
		String inS=smain+",#$";
		// The task runs off the UI thread, so the echo below is set before any result arrives.
		new DiagnosisTask().execute(inS); 

		tv.setText("已输入："+smain);
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.result, menu);
        return true;
		
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
    	switch (item.getItemId()) {
        case R.id.action_settings:
        
        	// The settings item opens MainTabActivity and reports the event as handled.
        	Intent intent=new Intent(Result.this, MainTabActivity.class);
        	startActivity(intent);
        	returnValue = true;
            break;
            
        case R.id.action_quit:
        	// The quit item first asks SysApplication to exit, then still defers to the default
        	// handling for its return value.
        	SysApplication.getInstance().exit();
            returnValue = super.onOptionsItemSelected(item);
            break;
        default:
            returnValue = super.onOptionsItemSelected(item);
            break;
        }

    	return returnValue;
		
    }
    
    
    public class DiagnosisTask extends AsyncTask<String, Integer, String> {
    	
    	
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
            progressDialog.show();

			
		}

		@Override
		protected String doInBackground(String... params) {
			String strTmp=params[0];
			String os;
			// Mode 3 is used for the diagnosis request. The same call with mode 1 in IntroductionTask
			// returns the text opened as a URI.
			int mode=3;
			Post post=new Post();
			os=post.getShopItems(strTmp,mode);
		return os;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	 
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			String redia="";String redia1="";
	         if(result!="exception")
	         {
	        	 // A reply with 'd' at index 2 loses six leading and two trailing characters; for
	        	 // a 20-character reply, indexes 6 to 17 are kept.
	        	 if(result.indexOf("d")==2)
	        	 {
	        	 result=result.substring(6, result.length()-2);//去掉result首尾多余的字符
	        	 }
	        	 if(result.indexOf("可能是其他疾病的表现")!=-1)
		    		   {
		    		   // Takes the text from just after "疾病：" (three characters) to one character
		    		   // before the notice; with "疾病：" at 10 and the notice at 20, indexes 13 to
		    		   // 18 are kept.
		    		   redia=result.substring(result.indexOf("疾病：")+3, result.indexOf("可能是其他疾病的表现")-1);
		    		   redia1=redia;		    		   
		    		   }
				 // Each '*'-separated segment is one candidate row; '$' characters are stripped
				 // from it first.
				 String[] sz=result.split("\\*");
				 HashMap<String, String> map;			 
				 int len=sz.length;
				 for(int i=0;i<len;++i)
				 {
					 String s1=sz[i];
					 s1=s1.replace("$", "");
					 int a=s1.indexOf("发病率");
					 int b=s1.indexOf("请添加");
					 String s11="";String s12="";String s13="";
						// With both markers, say 发病率 at 5 and 请添加 at 20, the title is characters 0
						// to 3 trimmed, the content 5 to 17, and itemselect runs from 20 to the
						// end.
						if(a!=-1&&b!=-1)
						   {
							s11=s1.substring(0, a-1).trim();
							s12=s1.substring(a, b-2);
							s12=s12.replace("诊断依据：，", "诊断依据：");
							s13=s1.substring(b);
						   }
						   else if(a!=-1&&b==-1)
						   {
								s11=s1.substring(0, a-1).trim();
								s12=s1.substring(a);
								s12=s12.replace("诊断依据：，", "诊断依据：");
						   }
					 // Segments lacking 发病率 leave title and content empty, so this check drops
					 // them, as well as any row whose title or content has two characters or
					 // fewer.
					 if(s11.length()>2&&s12.length()>2)
					 {
					 map = new HashMap<String, String>();
					 map.put("itemTitle", s11);
					 map.put("itemContent",s12 );
					 map.put("itemselect",s13);
					 myArrayList.add(map);
					 }
					 
				 }
			     // A fresh adapter is built per reply, so any earlier row selection is reset.
			     final MyAdapter adapter = new MyAdapter(Result.this);

				lvResult.setAdapter(adapter);
				progressDialog.dismiss();
				// A row tap moves the single highlight to that row and redraws the list.
				lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						adapter.setSelectedItem(position);
						adapter.notifyDataSetChanged();
					}
				});
				
				// A non-empty redia means the reply named another disease; the follow-up string is
				// the prefix "现病_", that name, "┼,", then the original symptoms and the end
				// marker.
				if(!redia.equals("")){
					redia="现病_"+redia+"┼"+",";
					smain=redia+smain+",#$";
				
				AlertDialog.Builder builder = new AlertDialog.Builder(Result.this);
				// Both button handlers read smain and this adapter, so the follow-up request uses
				// the string built just above.
				builder.setIcon(R.drawable.advise2).setTitle("该疾病可能为其他综合征的表现！是否继续分析！");
				builder.setMessage(redia1);
				builder.setPositiveButton("继续诊断", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						
						new ContinuedDiagnosisTask().execute(smain);
						// The new task's onPostExecute runs later on the UI thread, so clearing
						// right after execute still empties the old rows before the new ones are
						// added. The list still shows this adapter, so it is told at once.
						myArrayList.clear();
						adapter.notifyDataSetChanged();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int arg1) {
						// Cancelling keeps the current rows and smain as they are, though smain
						// already holds the prefix.
						dialog.dismiss();
						
					}
				});
				builder.create().show();
				}
	         }
	         else
	         {
	        	 // On this path no rows are built; confirming the alert finishes the activity.
	        	 progressDialog.dismiss();
	        	 android.app.AlertDialog.Builder builder = new AlertDialog.Builder(Result.this); 
	             builder.setIcon(R.drawable.icon).setTitle("服务器未响应，请检查网络");
	             builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int whichButton) {
	                	 Result.this.finish();
	                 }
	             });
	            
	   	         builder.create().show();
	         }
		}
	}
	

	
	
	
    /**
     * Renders rows straight from myArrayList, so its count follows whatever the tasks have added
     * or cleared.
     */
    class MyAdapter extends BaseAdapter
    {
    	Context context;
    	/**
    	 * Becomes true once any row has been selected, so setSelectedItem knows whether an old
    	 * highlight must be cleared.
    	 */
    	boolean isSingle=true;
    	/**
    	 * Position of the currently highlighted row, or -1 before the first tap.
    	 */
    	int old=-1;
    	/**
    	 * Maps row positions to a highlight flag; positions never set read as false.
    	 */
    	SparseBooleanArray selected;
    	public MyAdapter(Context context)
    	{
    		this.context=context;
    		selected = new SparseBooleanArray();
    	}
		@Override
		public int getCount() {
			
			return myArrayList.size();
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
			ViewHolder viewHolder;
			// Row views are recycled: a new one is inflated only when none is passed in, and its
			// child views are cached in a ViewHolder tag.
			if(convertView ==null)
			{
				convertView=LayoutInflater.from(context).inflate(R.layout.list_item2, parent,false);
				viewHolder = new ViewHolder();
				viewHolder.lly=(LinearLayout)convertView.findViewById(R.id.resultlayout);
				viewHolder.title = (TextView) convertView.findViewById(R.id.itemTitle);
			    viewHolder.text = (TextView) convertView.findViewById(R.id.itemContent);
			    viewHolder.bt = (Button) convertView.findViewById(R.id.btn_input);
			    viewHolder.bt2 = (Button) convertView.findViewById(R.id.btn_intrduce);
			    viewHolder.hint = convertView.findViewById(R.id.hint_image);
			
				convertView.setTag(viewHolder);
			}
			else
			{
				viewHolder=(ViewHolder)convertView.getTag();
			}
			// The hint image is set both ways because a recycled view may still show a previous
			// row's state.
			if(selected.get(position)==true)
			{
				viewHolder.hint.setVisibility(View.VISIBLE);
			}
			else
			{
				viewHolder.hint.setVisibility(View.GONE);
			}
			String title=myArrayList.get(position).get("itemTitle").toString();
			String content=myArrayList.get(position).get("itemContent").toString();
			// Titles containing 拟诊 get their own color and hide the add button; every other title
			// is black with the button shown.
			if(title.indexOf("拟诊")!=-1)
			{
				viewHolder.title.setTextColor(Color.parseColor("#CE454FFF"));
				viewHolder.bt.setVisibility(View.GONE);
			}
			else{
				viewHolder.title.setTextColor(Color.parseColor("#000000"));
				viewHolder.bt.setVisibility(View.VISIBLE);
			}
			
			viewHolder.title.setText(title);
			viewHolder.text.setText(content);
			// Listeners are re-bound on every getView so a recycled view acts on its current
			// position.
			viewHolder.bt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Passes the row's itemselect, title and content plus the whole symptom string
					// to SypmSelect.
					String mysympsele=myArrayList.get(position).get("itemselect").toString();
					String myselectdise=myArrayList.get(position).get("itemTitle").toString();
					String myselectsymp=myArrayList.get(position).get("itemContent").toString();
					Intent intent=new Intent(Result.this,SypmSelect.class);
					intent.putExtra("sympselect", mysympsele);
					intent.putExtra("disease",myselectdise );
					intent.putExtra("symptom", myselectsymp);
					intent.putExtra("allsymp",smain);
					startActivity(intent);
				}
			});
			viewHolder.bt2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Uses the title text after the first ':', trimmed; "疾病: X" becomes "X", and a
					// title without ':' is sent whole because indexOf returns -1.
					String url=myArrayList.get(position).get("itemTitle").toString();
					int index=url.indexOf(":")+1;
					url=url.substring(index).trim();
					new IntroductionTask().execute(url); 
				}
			});
			return convertView;
		}
		/**
		 * First tap on row 3: old is -1, so only row 3 is set and old becomes 3. A later tap on
		 * row 5 clears row 3, sets row 5 and stores 5.
		 */
		public void setSelectedItem(int selected) {   
			 
			isSingle=(old!=-1);
			 if (isSingle) {
			 this.selected.put(old, false);
			 }
			 this.selected.put(selected, true);   
			 old=selected;   
			 } 
		   class ViewHolder {
			   public View hint;
			   public LinearLayout lly;
			   public TextView title;
			   public TextView text;
			   public Button bt;
			   public Button bt2;
			   
		   }
    	
    }
    /**
     * Same handling as DiagnosisTask. It is started when the user continues with the extended
     * symptom string.
     */
    public class ContinuedDiagnosisTask extends AsyncTask<String, Integer, String> {
    	
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
            progressDialog.show();

			
		}

		@Override
		protected String doInBackground(String... params) {
			String strTmp=params[0];
			String os;
			int mode=3;
			Post post=new Post();
			os=post.getShopItems(strTmp,mode);
		return os;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	 
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			String redia="";String redia1="";
	         if(result!="exception")
	         {
	        	 if(result.indexOf("d")==2)
	        	 {
	        	 result=result.substring(6, result.length()-2);//去掉result首尾多余的字符
	        	 }
	        	 if(result.indexOf("可能是其他疾病的表现")!=-1)
		    		   {
		    		   redia=result.substring(result.indexOf("疾病：")+3, result.indexOf("可能是其他疾病的表现")-1);
		    		   redia1=redia;		    		   
		    		   }
				 String[] sz=result.split("\\*");
				 HashMap<String, String> map;			 
				 int len=sz.length;
				 for(int i=0;i<len;++i)
				 {
					 String s1=sz[i];
					 s1=s1.replace("$", "");
					 int a=s1.indexOf("发病率");
					 int b=s1.indexOf("请添加");
					 String s11="";String s12="";String s13="";
						if(a!=-1&&b!=-1)
						   {
							s11=s1.substring(0, a-1).trim();
							s12=s1.substring(a, b-2);
							s12=s12.replace("诊断依据：，", "诊断依据：");
							s13=s1.substring(b);
						   }
						   else if(a!=-1&&b==-1)
						   {
								s11=s1.substring(0, a-1).trim();
								s12=s1.substring(a);
								s12=s12.replace("诊断依据：，", "诊断依据：");
						   }
					 if(s11.length()>2&&s12.length()>2)
					 {
					 map = new HashMap<String, String>();
					 map.put("itemTitle", s11);
					 map.put("itemContent",s12 );
					 map.put("itemselect",s13);
					 myArrayList.add(map);
					 }
					 
				 }
			     // As in DiagnosisTask, the new adapter reads the shared list; the continue button
			     // clears it just after starting the next request.
			     final MyAdapter adapter = new MyAdapter(Result.this);

				lvResult.setAdapter(adapter);
				progressDialog.dismiss();
				lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						adapter.setSelectedItem(position);
						adapter.notifyDataSetChanged();
					}
				});
				
				if(!redia.equals("")){
					// Each further continuation prepends another disease prefix, so the string
					// grows with every step the user accepts.
					redia="现病_"+redia+"┼"+",";
					// smain already ends with the end marker here.
					smain=redia+smain;
				
				AlertDialog.Builder builder = new AlertDialog.Builder(Result.this);
				builder.setIcon(R.drawable.advise2).setTitle("该疾病可能为其他综合征的表现！是否继续分析！");
				builder.setMessage(redia1);
				builder.setPositiveButton("继续诊断", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						
						new ContinuedDiagnosisTask().execute(smain);
						myArrayList.clear();
						adapter.notifyDataSetChanged();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int arg1) {
						dialog.dismiss();
						
					}
				});
				builder.create().show();
				}
	         }
	         else
	         {
	        	 progressDialog.dismiss();
	        	 android.app.AlertDialog.Builder builder = new AlertDialog.Builder(Result.this); 
	             builder.setIcon(R.drawable.icon).setTitle("服务器未响应，请检查网络");
	             builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int whichButton) {
	                	 Result.this.finish();
	                 }
	             });
	            
	   	         builder.create().show();
	         }
		}
	}
    /**
     * Looks up a link for the chosen title and opens it with ACTION_VIEW. Without a reply, an
     * alert says so and the list stays.
     */
    public class IntroductionTask extends AsyncTask<String, Integer, String> {
    	
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
            progressDialog.show();

			
		}

		@Override
		protected String doInBackground(String... params) {
			String strTmp=params[0];
			String os;
			// Mode 1 asks for the link text instead of a diagnosis.
			int mode=1;
			Post post=new Post();
			os=post.getShopItems(strTmp,mode);
		return os;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	 
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result=="exception")
			{
				progressDialog.dismiss();
				// Here the alert has no handler, so dismissing it leaves the activity and its list
				// open.
				new AlertDialog.Builder(Result.this).setIcon(R.drawable.icon).setTitle("服务器未响应，请检查网络")
						.setPositiveButton("确定", null).create().show();
				return;
			}
			 // The same six-and-two character trim as in the diagnosis replies is applied before
			 // the text is parsed as a URI.
			 if(result.indexOf("d")==2)
   	         {
   	         		result=result.substring(6, result.length()-2);//去掉result首尾多余的字符
   	         		
   	         } 
			 Intent intent = new Intent();
	
	        // ACTION_VIEW lets the system choose an app that can show the parsed URI.
	        intent.setData(Uri.parse(result));

	        intent.setAction(Intent.ACTION_VIEW);

	        startActivity(intent); 

			// The spinner is closed only after the viewer has been started.
			progressDialog.dismiss();
		}
    }
}
