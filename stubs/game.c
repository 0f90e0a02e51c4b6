/* Stand-in for libgame.so, the game's native code, which can't be had. Each entry point that
 * NativeMethod declares only logs its name and argument through android.util.Log, tag "game". */
#include <jni.h>

static void logCall(JNIEnv *env, const char *call)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
			(*env)->NewStringUTF(env, call));
}

#define NO_ARG(name) JNIEXPORT void JNICALL Java_com_brilevan_SanguoHeros_NativeMethod_##name \
	(JNIEnv *env, jclass cls) { logCall(env, #name); }
#define BOOL_ARG(name) JNIEXPORT void JNICALL Java_com_brilevan_SanguoHeros_NativeMethod_##name \
	(JNIEnv *env, jclass cls, jboolean ok) { logCall(env, ok ? #name " true" : #name " false"); }

NO_ARG(nativeGameOver)
NO_ARG(nativeExitGameToMainMenu)
BOOL_ARG(nativeBuyLevelResult)
BOOL_ARG(nativeBuyUnlockArmsResult)
BOOL_ARG(nativeBuyUnlockHeroResult)
BOOL_ARG(nativeBuyDoubleMoneyResult)
BOOL_ARG(nativeBuyColdTimeHalvedResult)
BOOL_ARG(nativeBuyUnlockSlotResult)
