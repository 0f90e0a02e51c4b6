/*
 * Static native hooks through which the Java side tells the game's native code about exits and
 * about each purchase's outcome, ok being true when paid. Calling one before its library is loaded
 * throws UnsatisfiedLinkError.
 */
package com.brilevan.SanguoHeros;

/**
 * The game's native entry points, in libgame.so, which SanguoHeros_LT_SMS_PS loads.
 */
public class NativeMethod {
	public static native void nativeGameOver();

	public static native void nativeExitGameToMainMenu();

	public static native void nativeBuyLevelResult(boolean ok);

	public static native void nativeBuyUnlockArmsResult(boolean ok);

	public static native void nativeBuyUnlockHeroResult(boolean ok);

	public static native void nativeBuyDoubleMoneyResult(boolean ok);

	public static native void nativeBuyColdTimeHalvedResult(boolean ok);

	public static native void nativeBuyUnlockSlotResult(boolean ok);
}
