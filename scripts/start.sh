#!/usr/bin/env bash
# Starts the app under Robolectric against the server replacement and reads commands from standard input.
# Java options (e.g. the location stand-in's -Dlocation.city=合肥市 -Dlocation.cityCode=127) go in JAVA_OPTS.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start.classpath >&2
exec java -Drobolectric.usePreinstrumentedJars=false ${JAVA_OPTS:-} \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" com.zn.pigeon.data.Start
