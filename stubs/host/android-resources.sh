#!/usr/bin/env bash
# Stands in for the Android build tools' resource step: unpacks every AAR that Maven copied to
# target/aars, puts its classes on the class path (target/classes), and runs Debian's aapt once over
# the app's and the AARs' resources, making R for every package and the resource apk that
# Robolectric reads, with the manifest whose receivers it registers (both named in
# com/android/tools/test_config.properties on the test class path).
set -euo pipefail
target=$1
framework=$2
jetifier=$3
cd "$target"
# EasyPermissions is served only as its androidx build: its dialogs run on the support library here
java -cp "$jetifier" ../stubs/host/Dejetify.java aars/pub.devrel.easypermissions.aar aars/pub.devrel.easypermissions.aar
rm -rf aar generated-sources/r && mkdir -p aar classes test-classes/com/android/tools generated-sources/r
extra=() ; packages=""
jar() { # unzips a jar's classes; an empty jar (unzip's 11) is fine
  [ ! -f "$1" ] || unzip -qqo "$1" -d classes -x 'META-INF/*' || [ $? = 11 ]
}
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do jar "$j"; done
  case "$d" in aar/androidx.*) continue ;; esac # classes only, see pom.xml
  if [ -d "$d/res" ]; then extra+=(-S "$d/res"); fi
  packages="$packages:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I "$framework" \
  -S ../src/main/res "${extra[@]}" --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_
# The first commit holds the Manifest class that aapt makes from the permission it declares.
rm generated-sources/r/cn/com/brirerel/party/Manifest.java
printf "android_resource_apk=%s\nandroid_merged_manifest=%s\n" "$PWD/resources.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" \
  > test-classes/com/android/tools/test_config.properties
