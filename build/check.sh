#!/usr/bin/env bash
# Whole-tree compile check: links resources with aapt1, compiles every .kt and .java of src/main/java and
# stubs/src (whatever build/sources.txt says) into a private folder, and prints the errors.
# Needs one `mvn -q compile` first (unpacked AARs in target/aar, classes in target/classes).
# Usage: build/check.sh [grep-pattern-for-error-paths]
set -u
cd "$(dirname "$0")/.."
root=$PWD
out=$(mktemp -d /tmp/check.XXXX)
cp=$(cat target/classpath.txt 2>/dev/null || { mvn -q -B dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/classpath.txt >/dev/null; cat target/classpath.txt; })
cp="$cp:$root/target/classes"
mkdir -p "$out/r" "$out/kt" "$out/classes"
args=()
for d in target/aar/*/res; do [ -n "$(ls -A "$d")" ] && args+=(-S "$d"); done
pk=$(for m in target/aar/*/AndroidManifest.xml; do t=$(dirname "$m")/R.txt; [ -s "$t" ] && [ -n "$(ls -A "$(dirname "$m")/res" 2>/dev/null)" ] && grep -o 'package="[^"]*"' "$m" | cut -d'"' -f2; done | sort -u | tr '\n' ':')
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
  --extra-packages "com.lanrorex.uu:com.lanrorex.bizlib:com.qq.e:${pk%:}" -J "$out/r" 2>&1 | grep -v "^$" | head -50
find src/main/java stubs/src "$out/r" -name '*.java' 2>/dev/null > "$out/java.txt"
kts=$(find src/main/java stubs/src -name '*.kt' 2>/dev/null)
if [ -n "$kts" ]; then
  kcp="$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-compiler/2.0.21/kotlin-compiler-2.0.21.jar:$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar:$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/kotlin-script-runtime-2.0.21.jar:$(ls ~/.m2/repository/org/jetbrains/kotlin/kotlin-reflect/*/*.jar | head -1):$(ls ~/.m2/repository/org/jetbrains/intellij/deps/trove4j/*/*.jar | head -1):$(ls ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | head -1)"
  java -cp "$kcp:$HOME/.m2/repository/org/jetbrains/annotations/13.0/annotations-13.0.jar" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 -Xnullability-annotations=@io.reactivex.rxjava3.annotations:warn \
    -cp "$cp" -d "$out/kt" $kts src/main/java stubs/src "$out/r" > "$out/kt.log" 2>&1
fi
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" -cp "$out/kt:$cp" @"$out/java.txt" > "$out/javac.log" 2>&1
pat=${1:-.}
echo "== kotlin errors: $(grep -c 'error:' "$out/kt.log" 2>/dev/null) (log $out/kt.log)"
grep 'error:' "$out/kt.log" 2>/dev/null | grep -E "$pat" | head -100
echo "== java errors: $(grep -c 'error:' "$out/javac.log") (log $out/javac.log)"
grep -A2 'error:' "$out/javac.log" | grep -E "$pat" -A2 | head -300
