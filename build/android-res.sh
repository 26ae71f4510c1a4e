#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before compiling, with Debian's aapt (v1):
# unpacks the AARs that Maven copied into target/deps (classes onto the class path, res kept),
# mends the three res forms aapt v1 rejects, links the app's res against framework-res.apk into
# R.java and resources.ap_, writes each library's R from its R.txt with the app's ids, and tells
# Robolectric where the app's resources and manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r $T/r

unpack() { # $1 = aar, $2 = where its classes go
  local dir=$T/aars/$(basename "$1" .aar)
  [ -f "$dir/.done" ] && return 0
  rm -rf "$dir"; unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' > /dev/null
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' > /dev/null; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
}
for a in $T/deps/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-deps/*.aar; do [ -f "$T/deps/$(basename "$a")" ] || unpack "$a" $T/test-classes; done

RES=(-S src/main/res)
for d in $T/aars/*/; do
  [ -d "$d/res" ] && [[ "$(basename "$d")" != com.android.support.* ]] && [ -f "$T/deps/$(basename "$d").aar" ] && RES+=(-S "$d/res")
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/r --output-text-symbols $T/r -F $T/resources.ap_

# each library's R, with the app's values (as the Android Gradle plugin writes them)
LIBS=()
for d in $T/aars/*/; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && [ -f "$T/deps/$(basename "$d").aar" ] && LIBS+=("$d")
done
java build/LibraryR.java $T/r/R.txt $T/generated-sources/r "${LIBS[@]}"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.valbenia.android
PROPS
