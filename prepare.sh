#!/bin/sh
# Maven initialize 调用（参数为本地仓库）：解开 aar，生成并编译 R，编译 stubs/
set -e
mkdir -p target/r && cd target
unpack() {
    mkdir -p aar/$2 $3 && (cd aar/$2 && jar xf "$M2/$1/$2.aar") && (cd $3 && jar xf ../aar/$2/classes.jar)
}
M2=$1
unpack com/survivingwithandroid/weatherlib/1.6.0 weatherlib-1.6.0 classes
unpack com/survivingwithandroid/weatherlib_okhttpclient/1.6.0 weatherlib_okhttpclient-1.6.0 classes
unpack androidx/test/monitor/1.8.0 monitor-1.8.0 test-classes
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S aar/weatherlib-1.6.0/res \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
    --extra-packages app.theme.weather:com.survivingwithandroid.weather.lib
javac -d classes $(find r -name '*.java')
javac -d test-classes ../stubs/weatherserver/*.java
