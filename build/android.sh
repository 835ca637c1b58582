#!/usr/bin/env bash
# Maven runs this in generate-sources. It unpacks the support library's AARs (copied by
# maven-dependency-plugin) onto the class path, then links the app's resources with Debian's aapt:
# R.java for the app and for every library that ships resources, and the binary resources that
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties names them).
# Usage: build/android.sh TARGET_DIR GENERATED_SOURCES_DIR RESOURCES_AP_
set -euo pipefail
target=$1 gen=$2 apk=$3
work=$target/aar/unpacked
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$(dirname "$apk")" "$target/classes" "$target/test-classes"
res=()
packages=()
# aar/test holds every AAR; those also in aar/main are the app's, the others the tests' alone.
for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    unzip -qo "$aar" -d "$dir"
    classes=$target/test-classes
    if [ -f "$target/aar/main/$name.aar" ]; then
        classes=$target/classes
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; fi
    done
done
# The app's res/ comes first, so that its values win over the libraries'.
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$apk"
