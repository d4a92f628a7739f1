/*
 * Runs a standalone check of the bridged certificate store: it loads the .NET bridge, reads the
 * first certificate, signs an XML invoice with a PFX file and inspects the signed output, counting
 * passes and failures.
 */
package lanlalia;

import java.io.File;

import net.sf.jni4net.Bridge;
import system.collections.IDictionary;
import system.collections.IList;

public class CertStoreTest {
    static int passed, failed;

    static void check(boolean ok) {
        if (ok) passed++; else failed++;
    }

    static String item(system.Object dictionary, String key) {
        return Bridge.cast(dictionary, IDictionary.class).getItem(Bridge.convert(key)).toString();
    }

    public static void main(String[] args) throws Exception {
        // Bridge setup and assembly registration must both happen before any CertStore call below.
        Bridge.init(new File("target/lib"));
        Bridge.RegisterAssembly(system.reflection.Assembly.LoadFrom("target/lib/lanlalia.j4n.dll"));
        system.Object certificate = Bridge.cast(CertStore.getCerts(), IList.class).getItem(0);
        check(CertStore.test().equals("1 certificates") && item(certificate, "Thumbprint").startsWith("35366B2D"));
        String pfx = "src/test/resources/signer.pfx", output = "target/signed.xml";
        system.Object result = CertStore.ExecuteSignXml("src/test/resources/invoice.xml", pfx, "secret", output);
        system.Enum open = (system.Enum) system.Enum.Parse(system.Type.GetType("System.IO.FileMode"), "Open");
        // String.matches needs the whole file to match, and '.' skips line breaks, so the signed
        // XML must be a single line to pass.
        check(item(result, "Subject").equals(item(certificate, "Subject"))
                && new String(CertStore.ReadFile(new system.io.FileStream(output, open))).matches("<invoice>.*enveloped-signature.*X509Certificate.*</invoice>"));
        System.out.println(passed + " passed, " + failed + " failed");
        // The exit status equals the failure count, so zero means every check passed.
        System.exit(failed);
    }
}
