/*
 * Activity whose buttons start PaymentJoy charges and show their results as toasts. onCreate wires
 * nine buttons to this activity as click listener and then initializes PaymentJoy. onStart, onStop
 * and onDestroy forward to PaymentJoy after the superclass call. onClick maps charge buttons
 * smsID0 to smsID6 to PaymentParam numbers 1 to 7. PaymentResult, from PaymentCb, turns a result
 * code into a log line and a toast.
 */
package com;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.brilevan.SanguoHeros.SanguoHerosUC.R;
import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

public class EntryActivity extends Activity implements PaymentCb, View.OnClickListener{
	/**
	 * Result 1 is treated as success, 2 as failure, 4 as user cancel, and any other code as an
	 * unknown error. Codes 1 and 2 read cbParam[1], so the array needs at least two entries there.
	 * The other branches read only cbParam[0].
	 */
	public void PaymentResult(int result, String[] cbParam)
	{
		
		Log.e("EntryActivity", "result + " + result);
		if(result == 1)
		{
			// Each toast is shown from a new thread that prepares its own Looper, because Toast
			// needs a Looper on the calling thread. Looper.loop() then keeps that thread
			// processing the toast's messages.
			new Thread(){public void run(){
				Looper.prepare();
				Toast.makeText(EntryActivity.this, "计费成功！！！ 浪费" + cbParam[1] + "块钱", Toast.LENGTH_SHORT).show();
				Looper.loop();
			}}.start();
			Log.i("EntryActivity", "计费成功！！！");
		}
		else if(result == 2)
		{
			Log.i("EntryActivity", "计费失败！！！"+" 错误"+cbParam[1]);
			new Thread(){public void run(){
				Looper.prepare();
				Toast.makeText(EntryActivity.this, "计费失败 "+cbParam[0], Toast.LENGTH_SHORT).show();
				Looper.loop();
			}}.start();			
		}
		else if(result == 4)
		{
			new Thread(){public void run(){
				Looper.prepare();
				Toast.makeText(EntryActivity.this, "用户取消"+cbParam[0], Toast.LENGTH_SHORT).show();
				Looper.loop();
			}}.start();
			Log.i("EntryActivity", "用户取消");				
		}
		else
		{
			new Thread(){public void run(){
				Looper.prepare();
				Toast.makeText(EntryActivity.this, "未知错误"+cbParam[0], Toast.LENGTH_SHORT).show();
				Looper.loop();
			}}.start();				
			Log.i("EntryActivity", "未知错误"); 
		}
	}

	@Override
	public void onClick(View v) {
		// Only Button views are handled, so clicks from any other view type are ignored.
		if(v instanceof Button)
		{
			int id = v.getId();
			if(id == R.id.smsID0){
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(1));
			}
			else if(id == R.id.smsID1){
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(2));
			}
			else if(id == R.id.smsID2){
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(3));
			}
			else if(id == R.id.smsID3){
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(4));
			}
			else if(id == R.id.smsID4){
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(5));
			}
			else if(id == R.id.smsID5){
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(6));
			}
			else if(id == R.id.smsID6){
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(7));
			}
			else if(id == R.id.game_more)
			{
				// The more-games menu opens only when PaymentJoy reports that more games exist.
				if(PaymentJoy.getInstance(this).isHasMoreGame()){
					PaymentJoy.getInstance(this).preEntryMenu();
				}
			}
			else if(id == R.id.exit)
			{
				PaymentJoy.getInstance(this).preExitGame();
			}
		}
	}  
	
	public void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.main); 
		findViewById(R.id.smsID0).setOnClickListener(this);
		findViewById(R.id.smsID1).setOnClickListener(this);
		findViewById(R.id.smsID2).setOnClickListener(this);
		findViewById(R.id.smsID3).setOnClickListener(this);
		findViewById(R.id.smsID4).setOnClickListener(this);
		findViewById(R.id.smsID5).setOnClickListener(this);
		findViewById(R.id.smsID6).setOnClickListener(this);
		findViewById(R.id.game_more).setOnClickListener(this);
		findViewById(R.id.exit).setOnClickListener(this);
		// PaymentJoy is initialized after the buttons are wired but before the activity is
		// returned to the framework.
		PaymentJoy.onCreate(this);
	} 
	
	public void onDestroy(){
		super.onDestroy();
		PaymentJoy.onDestroy();
	}
	
	public void onStart(){
		super.onStart();
		PaymentJoy.onStart();
	}
	
	public void onStop(){
		super.onStop();
		PaymentJoy.onStop();
	}
}
