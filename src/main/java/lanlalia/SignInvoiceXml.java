/*
 * Java-side proxy, bridged through jni4net, for a CLR class whose one static native method signs
 * XML bytes. Its constructors, InitJNI and typeof work the same way as in CertStore.
 */
package lanlalia;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.DateTime;
import system.Type;

// Type: lanlalia.SignInvoiceXml
@ClrType
public class SignInvoiceXml extends system.Object {
    private static Type staticType;

    @SuppressWarnings("unused")
    protected SignInvoiceXml(INJEnv __env, long handle) {
        super(__env, handle);
    }

    @ClrConstructor("()V")
    public SignInvoiceXml() {
        super(null, 0L);
        SignInvoiceXml.__ctorSignInvoiceXml0(this);
    }

    @ClrMethod("()V")
    private native static void __ctorSignInvoiceXml0(IClrProxy thiz);

    /**
     * The CLR parameters are an RSA key and an X509Certificate, but Java types both as
     * system.Object, so callers must pass proxies of those CLR types. The signed XML comes back as
     * a byte array.
     */
    @ClrMethod("([BLSystem/String;LSystem/String;LSystem/DateTime;LSystem/Security/Cryptography/RSA;LSystem/Security/Cryptography/X509Certificates/X509Certificate;)[B")
    public native static byte[] ExecSignData(byte[] xmlData, String inv_str, String issuer_str, DateTime timeSign, system.Object RSAKey, system.Object Certificate);

    public static Type typeof() {
        return SignInvoiceXml.staticType;
    }

    @SuppressWarnings("unused")
    private static void InitJNI(INJEnv __env, Type __type) {
        SignInvoiceXml.staticType = __type;
    }
}
