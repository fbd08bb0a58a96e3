#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied, puts
# their classes on the class path, and makes R with Debian's aapt for the app and for each AAR.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
t=$top/target
rm -rf "$t/aar"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=()
for aar in "$t"/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    d=$t/aar/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    dest=$t/classes
    [ "$scope" = test ] && dest=$t/test-classes
    [ -f "$d/classes.jar" ] && (cd "$dest" && jar xf "$d/classes.jar")
    if [ "$scope" != test ] && [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
# Robolectric finds the app's manifest and resources through this file on the test class path.
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=nl.valratix.blue.scorecounter
PROPS
