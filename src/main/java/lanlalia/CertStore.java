/*
 * Java-side proxy for a CLR class, bridged through jni4net, in which each native method forwards
 * to the CLR member matching the signature in its @ClrMethod annotation. The public constructor
 * starts from an empty handle and then asks the CLR to construct the object for this proxy.
 * InitJNI stores the CLR Type that typeof returns, so typeof returns null until InitJNI has run.
 */
package lanlalia;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;
import system.io.Stream;

// Type: lanlalia.CertStore
@ClrType
public class CertStore extends system.Object {
    private static Type staticType;

    @SuppressWarnings("unused")
    protected CertStore(INJEnv __env, long handle) {
        super(__env, handle);
    }

    @ClrConstructor("()V")
    public CertStore() {
        // A null environment and a zero handle mark the proxy as not yet bound, and the native
        // constructor on the next line supplies the CLR object.
        super(null, 0L);
        CertStore.__ctorCertStore0(this);
    }

    @ClrMethod("()V")
    private native static void __ctorCertStore0(IClrProxy thiz);

    /**
     * The CLR returns nested arrays of List, but Java only sees a plain system.Object, so callers
     * must cast or convert it themselves.
     */
    @ClrMethod("()[[[[[LSystem/Collections/Generic/List`1;")
    public native static system.Object getCerts();

    /**
     * The CLR returns nested arrays of Dictionary, which reach Java as an untyped system.Object.
     */
    @ClrMethod("(LSystem/String;LSystem/String;LSystem/String;LSystem/String;)[[[LSystem/Collections/Generic/Dictionary`2;")
    public native static system.Object ExecuteSignXml(String xmlPath, String pfxPath, String passwordCertificate, String outputPath);

    @ClrMethod("(LSystem/IO/Stream;)[B")
    public native static byte[] ReadFile(Stream stream);

    @ClrMethod("()I")
    public native static int CountCerts();

    @ClrMethod("()LSystem/String;")
    public native static String test();

    public static Type typeof() {
        return CertStore.staticType;
    }

    @SuppressWarnings("unused")
    private static void InitJNI(INJEnv __env, Type __type) {
        CertStore.staticType = __type;
    }
}
