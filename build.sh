set -e
JDK=$(dirname $(dirname $(readlink -f $(which javac))))
mkdir -p "target/lib/bin\\client\\"
cd target/lib
mvn -q dependency:copy -Dartifact=net.sf.jni4net:jni4net-bin:0.8.8.0 -DoutputDirectory=.
unzip -joq jni4net-bin-0.8.8.0.jar '*/jni4net.[jn]-*' '*/proxygen.exe*'
gcc -shared -fPIC -DBRIDGE="\"$PWD/jni4net.n-0.8.8.0.dll\"" -o jni4net.n.l64.m26-0.8.8.0.dll ../../stubs/jni4net.c \
    -I$JDK/include -I$JDK/include/linux $(pkg-config --cflags --libs mono-2)
mcs -t:library -out:lanlalia.dll ../../src/main/cs/*/*.cs -r:System.Security
JAVA_HOME=. LD_LIBRARY_PATH=$JDK/lib/server JAVA_TOOL_OPTIONS=-agentpath:$PWD/jni4net.n.l64.m26-0.8.8.0.dll \
    mono proxygen.exe lanlalia.dll -wd ../proxy
mcs -t:library -out:lanlalia.j4n.dll ../proxy/clr/*/*.cs -r:lanlalia.dll -r:jni4net.n-0.8.8.0.dll
cd ../..
export CLASSPATH=target/classes:target/lib/jni4net.j-0.8.8.0.jar
javac -d target/classes $(find src -name '*.java')
XDG_CONFIG_HOME=$PWD/src/test/resources java lanlalia.CertStoreTest
