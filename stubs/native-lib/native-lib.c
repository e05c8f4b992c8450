/*
 * Stand-in for the app's own native library "native-lib", whose real code is not in the sources.
 * It gives FireBaseInitializeApp.StringADMobCode() the value of the environment variable
 * SPLITBILL_NATIVE_CONFIG, in the "id::url" shape the caller splits into the ad account id and the
 * remote-config address. When the variable is unset or holds no "::", it gives
 * "none::file:/dev/null": an empty local file, so the remote-config download reads nothing and
 * changes nothing. It decodes nothing and holds no real ids.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define CONFIG_VARIABLE "SPLITBILL_NATIVE_CONFIG"
#define HARMLESS_CONFIG "none::file:/dev/null"

JNIEXPORT jstring JNICALL
Java_com_telvinix_splitbill_expense_manager_FireBaseInitializeApp_StringADMobCode(JNIEnv *env, jobject thiz) {
    const char *config = getenv(CONFIG_VARIABLE);
    if (config == NULL || strstr(config, "::") == NULL) {
        config = HARMLESS_CONFIG;
    }
    return (*env)->NewStringUTF(env, config);
}
