#!/bin/sh -e
# Links res/ under R.java's ids into target/app.apk, then runs the tests under Robolectric.
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -DoutputDirectory=target
cd target
jar xf monitor-*.aar classes.jar
awk -F'[ =;]+' '/class/{t=$6} /0x/{print "com.sellerex.books23904:" t "/" $5 "=" $6}' ../src/main/java/com/sellerex/books23904/R.java > ids.txt
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I android-all-*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids.txt -o app.apk res.zip
cd ..
mvn test-compile org.apache.maven.plugins:maven-surefire-plugin:3.5.2:test -Dmaven.test.additionalClasspath=target/classes.jar "$@"
