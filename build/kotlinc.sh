#!/bin/bash
# kotlinc over the Kotlin sources (the Java sources given for reference), run in the compile phase before javac.
# Usage: build/kotlinc.sh TARGET CLASSPATH [OUTPUT]
# The class path kotlinc gets holds the AARs' classes from TARGET/aar-classes instead of TARGET/classes: kotlinc
# fails to read nested classes of the AAR classes once its own earlier output of these sources sits beside them
# on the class path (which is also why this is not kotlin-maven-plugin, whose output folder is on its class path).
# The classes go to OUTPUT (default TARGET/kotlin-classes, copied onto TARGET/classes for javac).
set -euo pipefail
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"; OUT="${3:-$T/kotlin-classes}"
CP="$T/aar-classes:$(tr ':' '\n' <<< "$2" | grep -vxF "$T/classes" | paste -sd:)"
rm -rf "$OUT"; mkdir -p "$OUT"
java -Xmx3g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn \
  -Xnullability-annotations=@android.annotation:warn -no-stdlib -no-reflect -jvm-target 17 -module-name smart \
  -cp "$CP" -d "$OUT" "$B/src/main/java" "$B/stubs" "$T/generated-sources/r"
[ -z "${3:-}" ] && cp -r "$OUT/." "$T/classes/"
exit 0
