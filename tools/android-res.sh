#!/usr/bin/env bash
# Android step of the Maven build (run by exec-maven-plugin in generate-sources; see pom.xml).
#   1. unpacks every AAR that dependency:build-classpath listed (pom order) into target/android/aar/,
#      rewriting the few aapt2-only value syntaxes that aapt1 rejects
#   2. merges their classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes
#      (test-only AARs), because Maven cannot put an AAR on a class path
#   3. merges the AAR manifests into the app manifest (tools/ManifestMerge.java) and links app + library
#      resources with Debian's aapt (aapt1) against framework-res.apk (API 29) into
#      target/android/resources.ap_ (+ R.txt); swaps type ids back if needed (tools/ResTypeSwap.java)
#   4. writes R.java from the merged R.txt: full R for the app package and the extra packages, and a
#      trimmed R for every library package (symbols of the AAR's own R.txt, merged ids), so library
#      code finds androidx.appcompat.R, com.google.android.material.R, ...
#   5. writes com/android/tools/test_config.properties so Robolectric loads resources.ap_, the merged
#      manifest and the merged assets
# usage: android-res.sh BASEDIR BUILD_DIR EXTRA_PACKAGES(colon-separated, may be empty)
set -euo pipefail
BASE=$1; BUILD=$2; EXTRA=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$BUILD/android; GEN=$BUILD/generated-sources/android-r
MANIFEST=$BASE/src/main/AndroidManifest.xml
for t in aapt unzip awk md5sum; do command -v $t >/dev/null || { echo "android-res.sh: '$t' missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

list() { tr ':' '\n' < "$1" | sed '/^$/d'; }   # build-classpath output -> one path per line
list "$A/aars-main.txt" > "$A/main.lst"
list "$A/aars-all.txt" | grep -vxF -f "$A/main.lst" > "$A/test.lst" || true

# ---- 1+2: unpack AARs and merge their classes (only when the AAR set or this script changed) ----
key=$(cat "$A/main.lst" "$A/test.lst" "$0" | md5sum | cut -c1-32)
if [ "$(cat "$A/aar/.key" 2>/dev/null)" != "$key" ] || [ ! -f "$BUILD/classes/.aar-classes" ]; then
  rm -rf "$A/aar" "$BUILD/classes" "$BUILD/test-classes"
  mkdir -p "$A/aar" "$BUILD/classes" "$BUILD/test-classes"
  n=0
  merge() { # dest-dir < aar-list
    local dest=$1
    while read -r aar; do
      n=$((n+1)); d=$A/aar/$(printf %03d $n)-$(basename "$aar" .aar)
      mkdir -p "$d"
      unzip -qqo "$aar" -d "$d"
      # aapt2-era value syntax that aapt1 rejects: <id name=".."/> and format= on android: attrs
      # inside <declare-styleable> (aapt1 reads the latter as a redefinition of the framework attr)
      find "$d/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e '/<attr name="android:lStar"\/>/d' {} + 2>/dev/null || true
      # aapt2 allows forward @id/x references in layouts, aapt1 does not: predeclare the AAR's ids
      if [ -d "$d/res" ] && [ -f "$d/R.txt" ]; then
        mkdir -p "$d/res/values"
        { echo '<resources>'; awk '$1 == "int" && $2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' "$d/R.txt"; echo '</resources>'; } \
          > "$d/res/values/aapt1_predeclared_ids.xml"
      fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qo "$j" -x 'META-INF/*' 'module-info.class' -d "$dest" 2>/dev/null || [ $? -eq 11 ]
        m=$(mktemp -d); unzip -qo "$j" 'META-INF/*' -d "$m" 2>/dev/null || true
        mkdir -p "$dest/META-INF/services"
        for f in "$m"/META-INF/*.kotlin_module; do   # keep every module map; names collide across AARs
          [ -f "$f" ] && cp "$f" "$dest/META-INF/$(basename "$d")-$(basename "$f")"; done
        for f in "$m"/META-INF/services/*; do
          [ -f "$f" ] && { cat "$f"; echo; } >> "$dest/META-INF/services/$(basename "$f")"; done
        rm -rf "$m"
      done
      echo "$d" >> "$dest.aars"
    done
  }
  rm -f "$BUILD/classes.aars" "$BUILD/test-classes.aars"
  merge "$BUILD/classes" < "$A/main.lst"
  merge "$BUILD/test-classes" < "$A/test.lst"
  mv "$BUILD/classes.aars" "$A/aar/main.dirs"; touch "$A/aar/test.dirs"
  [ -f "$BUILD/test-classes.aars" ] && mv "$BUILD/test-classes.aars" "$A/aar/test.dirs"
  touch "$BUILD/classes/.aar-classes"
  echo "$key" > "$A/aar/.key"
fi

# ---- 3: aapt1 link: app res first (wins), then library res in pom order ----
# aapt1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins another type at
# 0x7f01 (aapt2 gave anim 0x01) it must also pin an attr (e.g. 0x7f04....): we swap the two type ids in
# a copy of public.xml, link, then swap them back in resources.ap_ (tools/ResTypeSwap.java) and R.txt.
rm -rf "$A/app-res" "$A/assets" "$A/aapt-r" "$A/R.txt" "$GEN"; mkdir -p "$A/assets" "$A/aapt-r" "$GEN"
cp -r "$BASE/src/main/res" "$A/app-res"
PUB=$A/app-res/values/public.xml; swap=
if [ -f "$PUB" ]; then
  pins=$(tr '\n' ' ' < "$PUB" | grep -o '<public [^>]*>' | sed -n 's/.*type="\([^"]*\)".*id="0x7f\(..\).*/\1 \2/p; s/.*id="0x7f\(..\).*type="\([^"]*\)".*/\2 \1/p' | sort -u)
  first=$(echo "$pins" | awk '$2 == "01" && $1 != "attr" { print $1 }' | head -n1)
  attrt=$(echo "$pins" | awk '$1 == "attr" { print $2 }' | head -n1)
  if [ -n "$first" ]; then
    [ -n "$attrt" ] && [ "$attrt" != 01 ] || { echo "public.xml pins $first at 0x7f01: also pin one attr at the attr type id of the original app (e.g. 0x7f040000)" >&2; exit 1; }
    swap="01 $attrt"
    sed -i -e "s/0x7f01/0x7fZZ/g; s/0x7f$attrt/0x7f01/g; s/0x7fZZ/0x7f$attrt/g" "$PUB"
  fi
fi
res=(-S "$A/app-res"); libs=()
while read -r d; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ -f "$d/R.txt" ] && libs+=("$pkg $d/R.txt")
done < "$A/aar/main.dirs"
# merged manifest: app manifest + <application> children of every AAR manifest (tools/ManifestMerge.java)
libmf=(); while read -r d; do [ -f "$d/AndroidManifest.xml" ] && libmf+=("$d/AndroidManifest.xml"); done < "$A/aar/main.dirs"
java "$(dirname "$0")/ManifestMerge.java" "$MANIFEST" "$A/AndroidManifest.xml" "${libmf[@]}"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$A/assets/"
while read -r d; do [ -d "$d/assets" ] && cp -rn "$d/assets/." "$A/assets/"; done < "$A/aar/main.dirs"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$A/AndroidManifest.xml" -I "$FRAMEWORK" "${res[@]}" -A "$A/assets" \
  -m -J "$A/aapt-r" --output-text-symbols "$A" -F "$A/linked.ap_" 2>&1 | { grep -v "^nothing matches overlay file" || true; }
if [ -n "$swap" ]; then
  set -- $swap
  java "$(dirname "$0")/ResTypeSwap.java" "$A/linked.ap_" "$A/resources.ap_" "$1" "$2"
  sed -i -e "s/0x7f$1/0x7fZZ/g; s/0x7f$2/0x7f$1/g; s/0x7fZZ/0x7f$2/g" "$A/R.txt"
else
  cp "$A/linked.ap_" "$A/resources.ap_"
fi

# android:lStar (API 31) is unknown to the API 29 framework, so core's ColorStateListItem lost it above:
# its index names the app-namespace lStar of the same styleable instead
awk '$3 == "ColorStateListItem_lStar" { print "int styleable ColorStateListItem_android_lStar " $4 }' "$A/R.txt" >> "$A/R.txt"

# ---- 4: R classes from the merged R.txt: app package + extra packages get every symbol,
#      each library package only the symbols of its own R.txt (same ids) ----
apppkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
{ for p in $apppkg ${EXTRA//:/ }; do echo "$p $A/R.txt"; done
  for entry in "${libs[@]}"; do echo "$entry"; done | sort -s -k1,1; } | awk -v gen="$GEN" -v merged="$A/R.txt" '
  BEGIN { while ((getline l < merged) > 0) { split(l, f, " "); val[f[2] " " f[3]] = l }; close(merged) }
  function flush(   t, j, file, dir) {
    if (pkg == "" || (pkg in done)) return
    done[pkg] = 1
    dir = pkg; gsub(/\./, "/", dir); dir = gen "/" dir; file = dir "/R.java"
    system("mkdir -p \"" dir "\"")
    print "package " pkg ";\n\npublic final class R {" > file
    for (j = 1; j <= ntypes; j++) { t = types[j]
      print "  public static final class " t " {" body[t] "\n  }" > file }
    print "}" > file; close(file)
  }
  { if ($1 != pkg) { flush(); pkg = $1; ntypes = 0; delete body; delete seen; delete types }
    while ((getline l < $2) > 0) { split(l, f, " "); k = f[2] " " f[3]
      if ((k in seen) || !(k in val)) continue; seen[k] = 1
      m = val[k]; split(m, g, " "); t = g[2]
      if (!(t in body)) { types[++ntypes] = t; body[t] = "" }
      if (g[1] == "int[]") { v = m; sub(/^[^{]*/, "", v)
        body[t] = body[t] "\n    public static final int[] " g[3] " = " v ";" }
      else body[t] = body[t] "\n    public static final int " g[3] " = " g[4] ";" }
    close($2) }
  END { flush() }'

# ---- 5: tell Robolectric where the binary resources are ----
mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$apppkg
EOF
