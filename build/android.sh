#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before javac/kotlinc, for a Maven build run under
# Robolectric: unpacks the aar libraries, links the resources with Debian's aapt2 keeping the ids
# of the shipped R.java, builds the native-lib stand-in and writes Robolectric's test config
# and an empty remote-config.txt.
# Usage: build/android.sh <project dir>   (run by Maven in generate-sources)
set -euo pipefail
base=$(cd "$1" && pwd)
out=$base/target
pkg=com.telvinix.splitbill.expense.manager
res_out=$out/android-res
gen=$out/generated-sources/r
rm -rf "$res_out" "$gen" "$out/native"
mkdir -p "$res_out/compiled" "$gen" "$out/classes" "$out/test-classes/com/android/tools" "$out/native"
# The remote ad settings file the pom's native.config points at: empty unless a test writes it.
[ -e "$out/remote-config.txt" ] || : > "$out/remote-config.txt"

# Unpacks one aar: its classes go to $2, its res/ is compiled for the link.
extra_packages=()
lib_zips=()
unpack() {
    local aar=$1 classes=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$res_out/aar/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && (cd "$classes" && jar xf "$lib"); done
    rm -rf "$classes/META-INF"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$res_out/compiled/$name.zip"
        lib_zips+=(-R "$res_out/compiled/$name.zip")
        extra_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}
for aar in "$out"/aars/*.aar; do unpack "$aar" "$out/classes"; done
for aar in "$out"/aars-test/*.aar; do
    [ -f "$out/aars/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done

# Stable ids: every resource the shipped R.java names keeps its id (theme styles such as
# Theme.TipNSplitDemo stand in R.java as Theme_TipNSplitDemo).
awk -v pkg="$pkg" '
    /public static final class/ { type = $5; next }
    type != "styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
        name = $5; id = $7; sub(/;/, "", id)
        if (type == "style" && name ~ /^[A-Z]/) gsub(/_/, ".", name)
        printf "%s:%s/%s = 0x%08x\n", pkg, type, name, id
    }' "$base/src/main/java/${pkg//.//}/R.java" > "$res_out/stable-ids.txt"

aapt2 compile --dir "$base/src/main/res" -o "$res_out/compiled/app.zip"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${lib_zips[@]}" -R "$res_out/compiled/app.zip" "${assets[@]}" \
    --extra-packages "$extra" --java "$gen" --stable-ids "$res_out/stable-ids.txt" \
    -o "$out/resources.ap_"
# The app's own R is the shipped src/main/java/.../R.java.
rm -f "$gen/${pkg//.//}/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/native/libnative-lib.so" "$base/stubs/native-lib/native-lib.c"
