#!/usr/bin/env bash
# Android part of the Maven build: puts the unpacked AARs' classes on the class path (target/classes),
# makes the R classes and the resource APK with Debian's aapt, builds the photofilters stand-in's
# native library with gcc, and writes Robolectric's test_config.properties.
set -euo pipefail
target=${1:-target}
mkdir -p "$target"
target=$(cd "$target" && pwd)
aars=$target/aar
mkdir -p "$target/classes" "$target/test-libs/com/android/tools" "$target/generated-sources/r" "$target/native"

# each AAR unpacked; its classes.jar (and libs/*.jar) on the class path, androidx.test:monitor only for the tests
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name/
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    out=$target/classes
    [ "$name" = monitor ] && out=$target/test-libs
    stamp=$aars/.$name.unzipped
    [ -f "$stamp" ] && continue
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    touch "$stamp"
done

# resources: the app's first, then each library's; R for the app and every library package
res_args=(-S src/main/res)
packages=()
for dir in "$aars"/*/; do
    [ -d "${dir}res" ] && res_args+=(-S "${dir}res")
    if [ -f "${dir}AndroidManifest.xml" ] && [ -d "${dir}res" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

# the photofilters stand-in's native part
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    stubs/native/NativeImageProcessor.c -o "$target/native/libNativeImageProcessor.so"

cat > "$target/test-libs/com/android/tools/test_config.properties" <<PROPS
android_custom_package=com.sg.mivonex
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_resource_apk=$target/resources.ap_
PROPS
