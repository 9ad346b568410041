#!/bin/sh
# Unpacks the AARs in $1 into target/classes; aapt links their resources with the app's, making R.
set -e
rm -rf target/aar && mkdir -p target/aar target/classes target/generated-sources/r && cd target
res= packages=
for aar in $(echo "$1" | tr : ' '); do
  dir=aar/$(basename "$aar" .aar) && mkdir "$dir" && (cd "$dir" && jar xf "$aar")
  (cd classes && jar xf "../$dir/classes.jar")
  [ ! -d "$dir/res" ] || res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
# aapt 1 knows neither aapt 2's <id name=""/> nor API 31's android:lStar
sed -i 's/<id name=/<item type="id" name=/g; s/"android:lStar"\//"android_lStar" format="float"\//g' aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res -J generated-sources/r -F resources.ap_ --extra-packages "${packages#:}"
