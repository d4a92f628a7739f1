/* Stand-in for jni4net's Linux loader: starts Mono and hands the JVM to jni4net.n. */
#include <dlfcn.h>
#include <jvmti.h>
#include <mono/jit/jit.h>
#include <mono/metadata/assembly.h>
#include <mono/metadata/mono-config.h>

static const struct JNINativeInterface_ *original;
static struct JNINativeInterface_ table;

/* Java 11 dropped a method that jni4net.n binds. */
static jmethodID JNICALL lookup(JNIEnv *env, jclass clazz, const char *name, const char *signature) {
    jmethodID method = original->GetStaticMethodID(env, clazz, name, signature);
    if (!method) (*env)->ExceptionClear(env);
    return method;
}

static void JNICALL mend(jvmtiEnv *jvmti, JNIEnv *env, jthread thread) {
    original = *env;
    table = *original;
    table.GetStaticMethodID = lookup;
    *env = &table;
}

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved) {
    jvmtiEnv *jvmti;
    jvmtiEventCallbacks callbacks = { .VMInit = mend };
    (*vm)->GetEnv(vm, (void **) &jvmti, JVMTI_VERSION_1_0);
    (*jvmti)->SetEventCallbacks(jvmti, &callbacks, sizeof callbacks);
    return (*jvmti)->SetEventNotificationMode(jvmti, JVMTI_ENABLE, JVMTI_EVENT_VM_INIT, NULL);
}

JNIEXPORT jint JNICALL Java_net_sf_jni4net_Bridge_initDotNet(JNIEnv *env, jclass clazz) {
    void *args[] = { &env, &clazz };
    dlopen("libmonosgen-2.0.so.1", RTLD_LAZY | RTLD_GLOBAL);
    mono_config_parse(NULL);
    MonoDomain *domain = mono_jit_init(BRIDGE);
    mono_domain_set_config(domain, ".", "");
    MonoClass *bridge = mono_class_from_name(mono_assembly_get_image(mono_domain_assembly_open(domain, BRIDGE)), "net.sf.jni4net", "Bridge");
    mend(NULL, env, NULL);
    return *(jint *) mono_object_unbox(mono_runtime_invoke(mono_class_get_method_from_name(bridge, "initDotNetImpl", 2), NULL, args, NULL));
}
