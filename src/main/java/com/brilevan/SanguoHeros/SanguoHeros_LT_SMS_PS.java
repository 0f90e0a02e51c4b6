/*
 * Hosts a cocos2d-x game, loads its native "game" library, and bridges static entry points to
 * PaymentJoy and NativeMethod. The static methods reach the activity through singleInstance, which
 * onCreate sets, so they need onCreate to have run first. Each show and iap method starts a charge
 * with a fixed PaymentParam number. PaymentResult parses cbParam[0] back into that number and,
 * only on success, calls the matching NativeMethod result callback. onDestroy tells native code
 * the game is over and then ends the process.
 */
package com.brilevan.SanguoHeros;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SanguoHeros_LT_SMS_PS extends Cocos2dxActivity implements PaymentCb {
	static {
		// The static initializer loads libgame when the class is first loaded, before any instance
		// or native call exists.
		System.loadLibrary("game");
	}

	/**
	 * Holds the most recently created instance, assigned in onCreate. The static dialog, charge
	 * and prompt methods all depend on it.
	 */
	static SanguoHeros_LT_SMS_PS singleInstance;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		singleInstance = this;
		PaymentJoy.onCreate(this);
		// The music flag is read once at creation, and isInitMusicOn returns this cached value.
		// bShowMoreGame is fixed to false here.
		bInitMusicOn = PaymentJoy.isMusicon();
		bShowMoreGame = false;
	}
			
	protected void onDestroy() {
		// Native code is told the game is over before the activity is torn down and the process is
		// ended.
		NativeMethod.nativeGameOver();
		
		super.onDestroy();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	//release information
	static boolean bInitMusicOn;
	static boolean bShowMoreGame;

	//release functions
    static public void  showMoreGame() {
    	PaymentJoy.getInstance(singleInstance).preEntryMenu(singleInstance);
    }

    static public void  showExitDialog() {
    	// The Runnable handed to preExitGame calls nativeGameOver. When or whether it runs is
    	// decided by PaymentJoy.
    	PaymentJoy.getInstance(singleInstance).preExitGame(singleInstance, new Runnable() {
    		public void run() {
    			NativeMethod.nativeGameOver();
    		}
    	});
    }

    static public void  showExitGameDialog() {
    	// The dialog is built and shown on the UI thread, so this static method can be called from
    	// any thread.
    	singleInstance.runOnUiThread(new Runnable() {
    		public void run() {
    	        AlertDialog.Builder builder = new AlertDialog.Builder(singleInstance);
    	        
    	        builder.setMessage("确认返回主菜单？");
    	        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
    	            @Override
    	            public void onClick(DialogInterface dialog, int which) {
    	            	// Only 是 (yes) returns to the main menu through native code. 否 (no) just
    	            	// closes the dialog.
    	            	NativeMethod.nativeExitGameToMainMenu();
    					dialog.dismiss();
    	            }
    	        });
    	        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
    	            @Override
    	            public void onClick(DialogInterface dialog, int which) {
    					dialog.dismiss();
    	            }
    	        });
    	        AlertDialog alertDialog = builder.create();
    	        // Neither the back key nor a tap outside the dialog closes it, so the user must
    	        // pick 是 or 否.
    	        alertDialog.setCancelable(false);
    	        alertDialog.setCanceledOnTouchOutside(false);
    	        alertDialog.show();
    		}
    	});
    }
    
    
    static public void  showActiveDialog() {
    	iapActiveAllGame();
    }
    
    static public void  showBuyAllArmsDialog() {
    	iapBuyAllArms();
    }

    static public void  showBuyAllHerosDialog() {
    	iapBuyAllHeros();
    }

    static public void  showBuyColdTimeHalvedDialog() {
    	iapColdTimeHalved();
    }

    /**
     * Starts the same charge as showBuyColdTimeHalvedDialog. The other methods ending in 2
     * likewise duplicate their counterparts.
     */
    static public void  showBuyColdTimeHalvedDialog2() {
    	iapColdTimeHalved();
    }

    static public void  showBuyDoubleMoneyDialog() {
    	iapDoubleMoney();
    }

    static public void  showBuyDoubleMoneyDialog2() {
    	iapDoubleMoney();
    }    
    
    static public void  showBuyAllSlotDialog() {
    	iapAllSlot();
    }

    static public void  showBuyAllArmsDialog2() {
    	iapBuyAllArms();
    }
    
    static public void  showBuyAllHerosDialog2() {
    	iapBuyAllHeros();
    }    

    /**
     * The charge numbers 1 to 6 in these methods line up with the cases in PaymentResult. For
     * example, iapBuyAllHeros sends 3, and a successful result with cbParam[0] equal to "3" calls
     * nativeBuyUnlockHeroResult.
     */
    static public void  iapActiveAllGame() {
    	PaymentJoy.getInstance(singleInstance).startCharge(new PaymentParam(1));
    }
    
    static public void  iapBuyAllArms() {
    	PaymentJoy.getInstance(singleInstance).startCharge(new PaymentParam(2));
    }

    static public void  iapBuyAllHeros() {
    	PaymentJoy.getInstance(singleInstance).startCharge(new PaymentParam(3));
    }

    static public void  iapDoubleMoney() {
    	PaymentJoy.getInstance(singleInstance).startCharge(new PaymentParam(4));
    }

    static public void  iapColdTimeHalved() {
    	PaymentJoy.getInstance(singleInstance).startCharge(new PaymentParam(5));
    }

    static public void  iapAllSlot() {
    	PaymentJoy.getInstance(singleInstance).startCharge(new PaymentParam(6));
    }

    static public void	showPrompt(String msg, String title) {
		// showDialog takes the title first and the message second, the reverse of this method's
		// parameter order.
		singleInstance.showDialog(title, msg);
	}
    
	@Override
	public void PaymentResult(int result, String[] cbParam) {
		boolean bOK = (result == 1);
		// The command number is parsed before the success check, so a cbParam[0] that is not a
		// decimal integer throws NumberFormatException even on failure.
		int cmd = Integer.parseInt(cbParam[0]);
			
		// Failures and unmatched command numbers make no native call. Native code hears only about
		// successes, and always with true.
		if (bOK) {
			switch(cmd){
			case 1:
				NativeMethod.nativeBuyLevelResult(bOK);
				break;
			case 2:
				NativeMethod.nativeBuyUnlockArmsResult(bOK);
				break;
			case 3:
				NativeMethod.nativeBuyUnlockHeroResult(bOK);
				break;
			case 4:
				NativeMethod.nativeBuyDoubleMoneyResult(bOK);
				break;
			case 5:
				NativeMethod.nativeBuyColdTimeHalvedResult(bOK);
				break;
			case 6:
				NativeMethod.nativeBuyUnlockSlotResult(bOK);
				break;
			}
		}
		
	}
	
	static public boolean isInitMusicOn() {
		return bInitMusicOn;
	}
	
	static public boolean isShowMoreGame() {
		return bShowMoreGame;
	}
}
