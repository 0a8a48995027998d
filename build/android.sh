#!/bin/bash
# Android build steps that Maven has no plugin for. Maven calls it with "unpack" (after copying
# the AARs into target/aar and target/aar-test) and then "link" (after jarjar has relocated
# UltraViewPager's classes to androidx). It unpacks each AAR's classes where javac and surefire
# see them, makes R and the resource apk with Debian's aapt, and points Robolectric at them.
set -euo pipefail
T="$PWD/target"
case "$1" in
unpack)
    for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    done
    printf 'rule android.support.v4.view.** androidx.viewpager.widget.@1\nrule android.support.v7.widget.** androidx.recyclerview.widget.@1\n' > "$T/jarjar.rules"
    ;;
link)
    mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
    res=() packages=()
    for dir in "$T"/aar/*/; do
        jar="$dir/classes.jar"
        [ -f "$dir/classes-relocated.jar" ] && jar="$dir/classes-relocated.jar"
        unzip -q -o "$jar" -d "$T/classes"
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    done
    for dir in "$T"/aar-test/*/; do
        unzip -q -o "$dir/classes.jar" -d "$T/test-classes"
    done
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"
    printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=org.zenrinex.ffwc\n' \
        "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
    ;;
esac
