#!/usr/bin/env bash
# Builds the resource APK with aapt2, each resource at the id that R.java gives it.
# Arguments: the android-all jar to link against, and the androidx.test:monitor AAR.
set -e
mkdir -p target/public/values target/monitor
awk 'BEGIN { print "<resources>" }
  /final class/ { type = $5 }
  / int / { sub(";", "", $6); printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $4, $6 }
  END { print "</resources>" }' src/main/java/com/brisania/*/R.java > target/public/values/public.xml
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 compile target/public/values/public.xml -o target
aapt2 link -o target/app.apk -I "$1" --manifest src/main/AndroidManifest.xml target/res.zip target/values_public.arsc.flat
cd target/monitor && jar xf "$2" classes.jar
