#!/bin/bash
# Run by maven-antrun-plugin in generate-sources (env: AARS OUT SRC CLASSES TEST_CLASSES BASEDIR).
# 1. copies src/main/java to $SRC, less the files named in left-out.txt (first-commit files that don't compile yet);
# 2. unzips each AAR that maven-dependency-plugin copied: classes.jar (+ libs/*.jar) of main AARs into
#    target/classes, of test-only AARs into target/test-classes;
# 3. Debian's aapt builds src/main/res and every AAR's res/ into one resource APK and writes the libraries'
#    R classes; the app's own R is the committed R.java (ids pinned by res/values/public.xml);
# 4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
: "${AARS:?}" "${OUT:?}" "${SRC:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${BASEDIR:?}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.pelvetro.weather_master_app
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then   # Debian's aapt and framework resources
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi

rm -rf "$SRC"; mkdir -p "$SRC"; cp -r "$BASEDIR/src/main/java/." "$SRC/"
sed '/^\s*#/d;/^\s*$/d' "$BASEDIR/left-out.txt" | while IFS= read -r f; do rm -f "$SRC/$f"; done

rm -rf "$OUT"; mkdir -p "$OUT/aar" "$OUT/r" "$CLASSES" "$TEST_CLASSES"
resdirs=(); pkgs=()
for scope in main test; do
  for aar in "$AARS/$scope"/*.aar; do
    name=$(basename "$aar" .aar); dir="$OUT/aar/$name"
    [ -d "$dir" ] && continue                      # the test set repeats the main set
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    dest=$CLASSES; [ $scope = test ] && dest=$TEST_CLASSES
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt2-only syntax that Debian's aapt (v1) rejects
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      # attributes newer than Debian's framework-res.apk (API 29)
      find "$dir/res" -name '*.xml' -exec sed -i -E 's#<attr name="android:(lStar)"\s*/>##g; s# android:(lStar)="[^"]*"##g; s#<item name="android:clipToOutline">[^<]*</item>##g;
        s#@android:color/system_[a-z0-9_]+#\#ff808080#g; s#@android:dimen/system_app_widget_background_radius#16dp#g' {} +
      resdirs+=(-S "$dir/res")
      pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -S "$BASEDIR/src/main/res" "${resdirs[@]}" \
  -I $FRAMEWORK -J "$OUT/r" --extra-packages "$extra" \
  -F "$OUT/resources.ap_" --output-text-symbols "$OUT"
rm "$OUT/r/${APP_PKG//.//}/R.java"                 # the committed R.java is the app's R

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
