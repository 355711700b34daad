#!/usr/bin/env bash
# Build step, run by Maven in generate-sources (pom.xml): converts the support-library AAR to androidx,
# puts every AAR's classes where javac and the tests find them, links src/main/res and the AARs' res/
# with Debian's aapt into R (for the app and each library package) and a resource .ap_, and points
# Robolectric at them through com/android/tools/test_config.properties.
set -euo pipefail
t=$PWD/target
aars=$t/aars
spinner=$aars/com.github.ganfra.material-spinner
if [ ! -f "$spinner/classes.jar" ]; then
    mkdir -p "$spinner"
    java -cp "$t/jetifier/*" build/Jetify.java "$t/jetify/material-spinner-2.0.0.aar" "$spinner/material-spinner-androidx.aar"
fi

for d in "$aars"/* "$t/test-aars"/*; do
    [ -f "$d/classes.jar" ] || unzip -qo "$d"/*.aar -d "$d"
done

mkdir -p "$t/classes"
res=() packages=()
for d in "$aars"/*; do
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galvevel.acon
PROPS
