#!/usr/bin/env bash
# Android resource step for a Maven build (run by maven-antrun-plugin at generate-sources):
#   explode AARs, put their classes on the class path, compile resources with Debian's aapt (v1),
#   generate R.java for the app + every AAR package (+ $EXTRA_R_PACKAGES), and write Robolectric's
#   test_config.properties.
# usage: android-res.sh BASEDIR TARGETDIR APP_PACKAGE [FRAMEWORK]
#   FRAMEWORK: an android-all jar (its resources.arsc is used) or a framework-res.apk;
#              default /usr/share/android-framework-res/framework-res.apk (API 29: too old for appcompat 1.6)
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3
FRAMEWORK=${4:-${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}}
AARS=$TARGET/aars; TEST_AARS=$TARGET/test-aars
GEN=$TARGET/generated-sources/r; OUT=$TARGET/android
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res; ASSETS=$BASE/src/main/assets
mkdir -p "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# 0. jetify ARouter (it refers to android.support.v4 classes) with jetifier-processor, then
#    explode the AARs that maven-dependency-plugin copied (it has no 'aar' unarchiver)
rm -rf "$AARS" "$TEST_AARS"; mkdir -p "$AARS" "$TEST_AARS"
cat > "$TARGET/Jetify.java" <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
  public static void main(String[] args) {
    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
        .transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
  }
}
JAVA
for a in "$TARGET"/aar-files/main/arouter-api-*.aar; do
  java -cp "$JETIFIER_CLASSPATH" "$TARGET/Jetify.java" "$a" "$a.jetified"
  if [ -f "$a.jetified" ]; then mv "$a.jetified" "$a"; fi   # no file: nothing left to rewrite
done
# the ARouter compiler too (it looks up android.support.v4.app.Fragment): kapt runs the jetified
# copy, put into the local repository as com.alibaba:arouter-compiler:1.5.2-jetified
RC=$(tr ':' '\n' <<<"$JETIFIER_CLASSPATH" | grep '/arouter-compiler-1.5.2.jar$' | head -1)
RCJ=${M2_REPO:-$HOME/.m2/repository}/com/alibaba/arouter-compiler/1.5.2-jetified
if [ -n "$RC" ] && [ ! -f "$RCJ/arouter-compiler-1.5.2-jetified.jar" ]; then
  mkdir -p "$RCJ"
  java -cp "$JETIFIER_CLASSPATH" "$TARGET/Jetify.java" "$RC" "$RCJ/arouter-compiler-1.5.2-jetified.jar"
  sed 's|<version>1.5.2</version>|<version>1.5.2-jetified</version>|' "${RC%.jar}.pom" > "$RCJ/arouter-compiler-1.5.2-jetified.pom"
fi
for a in "$TARGET"/aar-files/main/*.aar; do
  [ -f "$a" ] && unzip -qo "$a" -d "$AARS/$(basename "$a" .aar)"
done
for a in "$TARGET"/aar-files/test/*.aar; do      # test-only AARs (androidx.test:monitor ...): classes only
  [ -f "$a" ] && [ ! -e "$TARGET/aar-files/main/$(basename "$a")" ] &&
    { unzip -qo "$a" 'classes.jar' 'libs/*' -d "$TEST_AARS/$(basename "$a" .aar)" 2>/dev/null || true; }
done
# aapt v1 cannot read some things aapt2 accepts (<id/>, <macro>, repeated styleable attrs): rewrite them
python3 "$(dirname "$0")/aar-res-fix.py" "$AARS"/*/res

# 1. AAR classes.jar (+ libs/*.jar) -> target/classes (always on the compile/test class path)
for j in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$TARGET/classes"
done
for j in "$TEST_AARS"/*/classes.jar "$TEST_AARS"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$TARGET/test-classes"
done
rm -f "$TARGET/classes/module-info.class" "$TARGET/test-classes/module-info.class"

# 2. framework resources for aapt -I: an android-all jar -> small apk holding its resources.arsc
case "$FRAMEWORK" in
  *.jar)
    FW_DIR=$TARGET/aapt-framework/x; rm -rf "$FW_DIR"; mkdir -p "$FW_DIR"
    unzip -qo "$FRAMEWORK" resources.arsc AndroidManifest.xml -d "$FW_DIR"
    (cd "$FW_DIR" && jar --create --file ../framework-res.apk --no-manifest resources.arsc AndroidManifest.xml)
    FRAMEWORK_APK=$TARGET/aapt-framework/framework-res.apk ;;
  *) FRAMEWORK_APK=$FRAMEWORK ;;
esac

# 3. resource dirs (app first = highest priority) and the packages that need an R class
RES_ARGS=(); [ -d "$RES" ] && RES_ARGS+=(-S "$RES")
EXTRA=${EXTRA_R_PACKAGES:-}
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && EXTRA="${EXTRA:+$EXTRA:}$p"
  fi
done
# assets are added to the apk after aapt (step 4): aapt v1 refuses non-ASCII asset names (壁纸 folders)
ASSET_ARGS=()

# 4. aapt v1: R.java (app + libraries) and the resource apk that Robolectric loads
rm -rf "${GEN:?}"/*; rm -f "$OUT/resources.ap_"
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}"
  -I "$FRAMEWORK_APK"
  ${EXTRA:+--extra-packages "$EXTRA"}
  -J "$GEN" -F "$OUT/resources.ap_")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"
"${CMD[@]}"
[ -d "$ASSETS" ] && (cd "$ASSETS/.." && jar --update --no-manifest --no-compress --file "$OUT/resources.ap_" "$(basename "$ASSETS")")

# 5. Robolectric's build-system contract (binary resources): com/android/tools/test_config.properties
#    (4.18.1 reads android_merged_manifest, android_resource_apk, android_custom_package; assets are
#     served from the apk, packed above with jar; android_merged_assets is written for older versions)
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$APP_PKG"
} > "$TARGET/test-classes/com/android/tools/test_config.properties"
echo "android-res.sh: -I $FRAMEWORK_APK; R classes: $APP_PKG${EXTRA:+:$EXTRA}" | cut -c1-400
