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
if [[ " $* " != *" --no-kotlin "* ]]; then
  build/kotlinc.sh "$PWD/target" "$PWD/target/classes:$(cat target/cp.txt)" "$PWD/$O/kt-classes" > $O/kotlin-errors.txt 2>&1
  echo "kotlin errors: $(grep -c '^[^ ]*: error:\|^error:\|^exception:' $O/kotlin-errors.txt)"
fi
find src/main/java $([ -d stubs ] && echo stubs) target/generated-sources/r -name '*.java' 2>/dev/null | grep -vE 'io/realm/(.*RealmProxy|DefaultRealmModuleMediator)\.java$' > $O/files.txt
rm -rf $O/classes; mkdir -p $O/classes
javac -J-Xmx8g -proc:none -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 -d $O/classes -cp "$O/kt-classes:$CP" @$O/files.txt > $O/javac-errors.txt 2>&1
echo "javac errors: $(grep -c ': error:' $O/javac-errors.txt)"
