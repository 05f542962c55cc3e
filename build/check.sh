#!/bin/bash
# Developer check of the whole tree, without stopping at the first failing step:
# aapt (R), then kotlinc over the Kotlin sources, then javac over every Java source (the Realm proxies
# left out, as in the pom). Errors go to target/check/{kotlin,javac}-errors.txt; counts are printed.
# Usage: build/check.sh [--no-res] [--no-kotlin]
set -uo pipefail
cd "$(dirname "$0")/.."
exec 9>/tmp/smart-check.lock; flock 9
O=target/check; mkdir -p $O
[[ " $* " == *" --no-res "* ]] || mvn -q -o generate-sources >$O/res.log 2>&1 || { echo "resources failed:"; grep -v '^caution' $O/res.log | tail -30; exit 2; }
[ -s target/cp.txt ] || mvn -q -o dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
CP="target/classes:$(cat target/cp.txt)"
M2=~/.m2/repository/org/jetbrains
if [[ " $* " != *" --no-kotlin "* ]]; then
  rm -rf $O/kt-classes; mkdir -p $O/kt-classes
  KCP="$M2/kotlin/kotlin-compiler/1.9.25/kotlin-compiler-1.9.25.jar:$M2/kotlin/kotlin-stdlib/1.9.25/kotlin-stdlib-1.9.25.jar:$M2/kotlin/kotlin-script-runtime/1.9.25/kotlin-script-runtime-1.9.25.jar:$(ls $M2/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$(ls $M2/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar | tail -1):$M2/annotations/13.0/annotations-13.0.jar"
  java -Xmx6g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xnullability-annotations=@android.annotation:warn -no-stdlib -no-reflect -jvm-target 17 \
    -cp "$CP" -d $O/kt-classes src/main/java $([ -d stubs ] && echo stubs) target/generated-sources/r > $O/kotlin-errors.txt 2>&1
  echo "kotlin errors: $(grep -c '^[^ ]*: error:\|^error:\|^exception:' $O/kotlin-errors.txt)"
fi
find src/main/java $([ -d stubs ] && echo stubs) target/generated-sources/r -name '*.java' 2>/dev/null | grep -vE 'io/realm/(.*RealmProxy|DefaultRealmModuleMediator)\.java$' > $O/files.txt
rm -rf $O/classes; mkdir -p $O/classes
javac -J-Xmx8g -proc:none -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 -d $O/classes -cp "$O/kt-classes:$CP" @$O/files.txt > $O/javac-errors.txt 2>&1
echo "javac errors: $(grep -c ': error:' $O/javac-errors.txt)"
