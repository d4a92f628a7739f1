using System.Collections.Generic;
using System.IO;
using System.Linq;
using System.Security.Cryptography.X509Certificates;
using System.Security.Cryptography.Xml;
using System.Xml;

namespace lanlalia {
    public class CertStore {
        public static List<Dictionary<string, string>> Certs {
            get {
                var store = new X509Store(StoreName.My, StoreLocation.CurrentUser);
                store.Open(OpenFlags.ReadOnly);
                return store.Certificates.Cast<X509Certificate2>().Select(certificate => new Dictionary<string, string>
                    { ["Subject"] = certificate.Subject, ["Thumbprint"] = certificate.Thumbprint }).ToList();
            }
        }

        public static Dictionary<string, string> ExecuteSignXml(string xmlPath, string pfxPath, string passwordCertificate, string outputPath) {
            var certificate = new X509Certificate2(pfxPath, passwordCertificate);
            var document = new XmlDocument { PreserveWhitespace = true };
            document.Load(xmlPath);
            var signedXml = new SignedXml(document) { SigningKey = certificate.PrivateKey };
            var reference = new Reference("");
            reference.AddTransform(new XmlDsigEnvelopedSignatureTransform());
            signedXml.AddReference(reference);
            signedXml.KeyInfo.AddClause(new KeyInfoX509Data(certificate));
            signedXml.ComputeSignature();
            document.DocumentElement.AppendChild(document.ImportNode(signedXml.GetXml(), true));
            document.Save(outputPath);
            return new Dictionary<string, string> { ["Subject"] = certificate.Subject, ["Output"] = outputPath };
        }

        public static byte[] ReadFile(Stream stream) => new BinaryReader(stream).ReadBytes((int) stream.Length);

        public static int CountCerts() => Certs.Count;

        public static string test() => CountCerts() + " certificates";
    }
}
