#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR into $AARS/main (compile/runtime scope) and $AARS/test (test scope).
#  1. unzips each .aar and puts its classes.jar (and libs/*.jar) on the class path by
#     unzipping it into target/classes (main AARs) or target/test-classes (test AARs);
#  2. runs Debian's aapt over src/main/res, stubs/res and every AAR's res/ and writes
#       target/generated-sources/aapt/**/R.java  for the app package, $EXTRA_PACKAGES and
#                                                every AAR package whose R class is used,
#       target/android/resources.ap_              the resource apk Robolectric loads,
#       target/android/AndroidManifest.xml        a copy of the app manifest.
# Environment (set in the pom): BASEDIR TARGET AARS APP_PACKAGE EXTRA_PACKAGES SKIP_RES_GROUPS R_PACKAGES
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${AARS:?}" "${APP_PACKAGE:?}"
EXTRA_PACKAGES="${EXTRA_PACKAGES:-}"
# groupId prefixes whose AAR res/ are not compiled (classes only): AndroidX 1.0.0 repeats
# the support library 28's resources, and aapt refuses the duplicate <attr> definitions.
SKIP_RES_GROUPS="${SKIP_RES_GROUPS:-}"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

# --- tools from Debian: aapt (it cannot read android-all: always link against
# framework-res.apk, from android-framework-res) and unzip --------------------------
NEED=()
command -v aapt >/dev/null 2>&1 || NEED+=(aapt)
[ -f "$FRAMEWORK_RES" ] || NEED+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || NEED+=(unzip)
if [ ${#NEED[@]} -gt 0 ]; then
  echo "[android-res] apt-get install ${NEED[*]}"
  SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO="sudo"
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -q >/dev/null
  $SUDO apt-get install -y -q "${NEED[@]}" >/dev/null
fi

CLASSES="$TARGET/classes"; TEST_CLASSES="$TARGET/test-classes"
GEN="$TARGET/generated-sources/aapt"; OUT="$TARGET/android"; EXPLODED="$AARS/exploded"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$OUT"

# --- 1. explode each .aar, its classes onto the class path ---------------------------
explode() { # $1 = main|test, $2 = class output directory
  [ -d "$AARS/$1" ] || return 0
  find "$AARS/$1" -name '*.aar' | sort | while read -r aar; do
    rel=${aar#"$AARS/$1/"}; dir="$EXPLODED/$1/$(dirname "$rel")"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
explode main "$CLASSES"
explode test "$TEST_CLASSES"

# --- 2. aapt ---------------------------------------------------------------------
# all AAR class bytes, to see which library R classes are referenced
ALLCLASSES="$OUT/aar-classes.bin"
: > "$ALLCLASSES"
find "$EXPLODED/main" -name classes.jar | while read -r jar; do unzip -p "$jar" '*.class' >> "$ALLCLASSES" 2>/dev/null || true; done

# first -S wins: the app's resources, then the stand-ins' (stubs/res), then the libraries'
RES_ARGS=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/stubs/res" ] && RES_ARGS+=(-S "$BASEDIR/stubs/res")
ASSETS_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS_ARGS=(-A "$BASEDIR/src/main/assets")
PKGS="$EXTRA_PACKAGES"
add_pkg() { case ":$PKGS:" in *":$1:"*) ;; *) PKGS="${PKGS:+$PKGS:}$1" ;; esac; }
while read -r manifest; do
  dir=$(dirname "$manifest"); rel=${dir#"$EXPLODED/main/"}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  skip=""
  for g in $SKIP_RES_GROUPS; do case "$rel/" in "${g//.//}"/*) skip=1 ;; esac; done
  if [ -z "$skip" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then ASSETS_ARGS+=(-A "$dir/assets"); fi
  # an R class for every library package that some library class refers to
  if [ -n "$pkg" ]; then
    if [ "${R_PACKAGES:-used}" = all ]; then
      if [ -s "$dir/R.txt" ]; then add_pkg "$pkg"; fi
    elif grep -aqF "${pkg//.//}/R\$" "$ALLCLASSES"; then add_pkg "$pkg"; fi
  fi
done < <(find "$EXPLODED/main" -name AndroidManifest.xml -not -path '*/res/*' | sort)
rm -f "$ALLCLASSES"

EXTRA_ARGS=()
[ -n "$PKGS" ] && EXTRA_ARGS=(--extra-packages "$PKGS")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS_ARGS[@]}" "${EXTRA_ARGS[@]}" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
echo "[android-res] $(( ${#RES_ARGS[@]} / 2 )) res dirs; R.java for $APP_PACKAGE:$PKGS"
