#!/usr/bin/env bash
# Host stand-in: builds the app, then starts the local backend and the app's launcher under Robolectric and follows
# commands from standard input (or from the file given as the first argument). See host/AppHost.java for the commands.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test </dev/null >&2
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="${MAVEN_REPO:-$HOME/.m2/repository}" \
  ${1:+-Dhost.script="$1"} -cp "target/test-classes:target/classes:$(cat target/test.cp)" host.AppHost
