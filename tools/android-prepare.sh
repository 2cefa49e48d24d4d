#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR to target/aar-files/main/ (compile+runtime scope) and target/aar-files/test/ (all scopes).
#  - unzips classes.jar + libs/*.jar of each AAR into target/classes (test-only AARs: target/test-classes)
#  - runs aapt v1 over src/main/res + every AAR res/ -> R.java (app + library packages) + resource apk
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# usage: android-prepare.sh <basedir> <targetdir> <namespace(R package)> <applicationId> <extra R packages, colon-separated>
set -euo pipefail
BASE=$1; T=$2; NS=$3; APPID=$4; APP_EXTRA=${5:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AND=$T/android
GEN=$T/generated-sources/r
CFG=$T/generated-test-resources/android/com/android/tools

# --- tools (Debian packages) ---
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "[android] installing aapt + android-framework-res (apt-get)"
    apt-get update -qq >/dev/null && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "[android] missing: run 'sudo apt-get install aapt android-framework-res'" >&2; exit 1
  fi
fi
command -v unzip >/dev/null || { echo "[android] unzip missing (apt-get install unzip)" >&2; exit 1; }

pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="\(.*\)"/\1/'; }

# AARs are built with aapt2; rewrite the few aapt2-only constructs aapt v1 rejects (in our exploded copy)
aapt1_compat() {
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # resources only for API 31+ reference android: attrs/colors that API-29 framework-res lacks
  find "$1" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
  # aapt2 allows forward references to ids declared later in the same file; aapt v1 does not
  find "$1" -name '*.xml' -type f ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

# --- 0. explode AARs copied by maven-dependency-plugin: target/aar-files/{main,test}/*.aar -> target/aars{,-test}/<name>/
for scope in main test; do
  out=$T/aars; [ $scope = test ] && out=$T/aars-test
  mkdir -p "$out"
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d=$out/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      [ -d "$d/res" ] && aapt1_compat "$d/res"
      touch "$d"
    fi
  done
done

# --- 1. classes ---
mkdir -p "$T/classes" "$T/test-classes" "$AND"
explode() { # <aar dir> <dest>
  local d=$1 dest=$2 p ex=() j
  p=$( [ -f "$d/AndroidManifest.xml" ] && pkg_of "$d/AndroidManifest.xml" || true)
  # drop module descriptors; drop R classes of the library's own package (we regenerate them)
  ex=(-x 'module-info.class' 'META-INF/versions/*')
  [ -n "$p" ] && ex+=("${p//.//}/R.class" "${p//.//}/R\$*.class")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    rc=0; unzip -qo "$j" -d "$dest" "${ex[@]}" >/dev/null 2>&1 || rc=$?
    # 1 = warning, 11 = an -x pattern matched nothing
    case $rc in 0|1|11) ;; *) echo "[android] unzip $j failed ($rc)" >&2; exit $rc;; esac
  done
}
STAMP=$AND/.classes.stamp
if [ ! -f "$STAMP" ] || [ -n "$(find "$T/aars" "$T/aars-test" -maxdepth 1 -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  n=0
  for d in "$T"/aars/*/; do explode "$d" "$T/classes"; n=$((n+1)); done
  for d in "$T"/aars-test/*/; do
    [ -d "$T/aars/$(basename "$d")" ] && continue
    explode "$d" "$T/test-classes"; n=$((n+1))
  done
  touch "$STAMP"; echo "[android] exploded $n AARs into target/classes / target/test-classes"
fi

# --- 2. resources ---
RES_ARGS=(); PKGS=(${APP_EXTRA//:/ }); ASSETS_DIRS=()
if [ -d "$BASE/src/main/res" ]; then
  # app res first (wins over libraries); copied so the aapt2->aapt1 fix-ups never touch src/
  if [ ! -d "$AND/res" ] || [ -n "$(find "$BASE/src/main/res" -newer "$AND/res" | head -1)" ]; then
    rm -rf "$AND/res"; cp -r "$BASE/src/main/res" "$AND/res"; aapt1_compat "$AND/res"
  fi
  RES_ARGS+=(-S "$AND/res")
fi
[ -d "$BASE/src/main/assets" ] && ASSETS_DIRS+=("$BASE/src/main/assets")
for d in "$T"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && ASSETS_DIRS+=("$d/assets")
  # a library needs its own R class unless its R.txt is empty (then its classes reference no R)
  if [ -f "$d/AndroidManifest.xml" ] && { [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then
    p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && [ "$p" != "$NS" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

APK=$AND/resources.ap_
if [ -f "$APK" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$BASE/pom.xml" "${BASH_SOURCE[0]}" "$T/aars" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "[android] resources up to date"
else
  # merged assets: app wins over libraries
  rm -rf "$AND/assets"; mkdir -p "$AND/assets"
  for ((i=${#ASSETS_DIRS[@]}-1; i>=0; i--)); do cp -r "${ASSETS_DIRS[$i]}/." "$AND/assets/"; done
  # manifest = what AGP's merged manifest would be: package = applicationId, relative class names made absolute.
  # aapt gets this one too, so the resource table package is the applicationId (as with AGP: Glide and
  # ContentResolver build android.resource://<getResourcePackageName(id)>/... URIs) while R.java goes to
  # the namespace via --custom-package.
  sed -e "s/android:name=\"\./android:name=\"$NS./g" \
      -e "0,/package=\"$NS\"/s//package=\"$APPID\"/" "$BASE/src/main/AndroidManifest.xml" > "$AND/AndroidManifest.xml"
  rm -rf "$GEN"; mkdir -p "$GEN"
  set -x
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$AND/AndroidManifest.xml" \
    -I "$FRAMEWORK" \
    "${RES_ARGS[@]}" \
    -A "$AND/assets" \
    -J "$GEN" \
    --custom-package "$NS" \
    --extra-packages "$EXTRA" \
    -F "$APK"
  { set +x; } 2>/dev/null
  # the namespace's Manifest class is a source file (creditmanager/Manifest.java)
  rm -f "$GEN/${NS//.//}/Manifest.java"
  echo "[android] R.java for $NS + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
fi

mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_resource_apk=$APK
android_merged_manifest=$AND/AndroidManifest.xml
android_merged_assets=$AND/assets
android_custom_package=$NS
EOF
