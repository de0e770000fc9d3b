/*
 * Stand-in for the SDK's native library, which hides the config's AES key. This one hands back the
 * Base64 key in the environment variable ZENVOVEL_AES_KEY (the build sets a test key), or "" unset.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_zenvovel_asdk_core_jni_ZenvovelJniUtil_getPackageToolAesKey(JNIEnv *env, jclass cls) {
    const char *key = getenv("ZENVOVEL_AES_KEY");
    return (*env)->NewStringUTF(env, key ? key : "");
}
