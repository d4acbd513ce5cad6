#!/bin/bash
# Starts the stand-in server with the plugin: builds stubs/ and the plugin jar, puts the jar in
# run/plugins/ and runs the server in run/, reading console lines from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/mariadb.sh >&2
mvn -B -q -f stubs/pom.xml install >&2
mvn -B -q package -DskipTests >&2
mkdir -p run/plugins
cp target/VelvoTorLobbySystem-1.0.jar run/plugins/
cd run
exec java -jar ../stubs/target/standin-server-1.0-server.jar
