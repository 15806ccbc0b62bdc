#!/bin/bash
# Called by pom.xml from target/: unpacks each AAR that Maven copied into aar/main and aar/test,
# puts its class jars on the main or test classpath, and has aapt make R (for the app and for the
# AARs whose code reads its own R) and the resources apk that Robolectric reads.
set -e
base=$1
res=() packages=()
for aar in aar/*/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    out=classes
    [[ $aar == aar/test/* ]] && out=test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
    fi
done
mkdir -p generated-sources/r
IFS=:
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
    --extra-packages "${packages[*]}" -J generated-sources/r -F resources.ap_
