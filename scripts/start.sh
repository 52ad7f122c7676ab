#!/usr/bin/env bash
# Starts the app under Robolectric against the server replacement and reads commands from standard input.
# Java options (e.g. the location stand-in's -Dlocation.city=合肥市 -Dlocation.cityCode=127) go in JAVA_OPTS.
set -euo pipefail
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-target}
mvn -B -q -Dbuild.dir="$B" test-compile dependency:build-classpath -Dmdep.outputFile="$B/start.classpath" >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED ${JAVA_OPTS:-} \
  -cp "$B/test-classes:$B/classes:$(cat "$B/start.classpath")" com.zn.pigeon.data.Start
