#!/bin/sh
# Maven initialize 调用（参数为本地仓库）：aar 的 classes.jar 解进 classpath，aapt 生成 R 和资源表
set -e
a=target/aar
for x in com/survivingwithandroid/weatherlib/1.6.0/weatherlib-1.6.0 androidx/test/monitor/1.8.0/monitor-1.8.0 \
    com/survivingwithandroid/weatherlib_okhttpclient/1.6.0/weatherlib_okhttpclient-1.6.0; do
    mkdir -p $a/${x##*/} && (cd $a/${x##*/} && jar xf "$1/$x.aar")
done
mkdir -p target/classes target/test-classes target/generated-sources/r
(cd target/classes && jar xf ../aar/weatherlib-1.6.0/classes.jar && jar xf ../aar/weatherlib_okhttpclient-1.6.0/classes.jar)
(cd target/test-classes && jar xf ../aar/monitor-1.8.0/classes.jar)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $a/weatherlib-1.6.0/res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages app.theme.weather:com.survivingwithandroid.weather.lib
