#!/usr/bin/env bash
# Runs example/build.xml with Ant 1.7.1 (from Maven Central, through Maven) against a stand-in
# repository server that this script starts on a free port and stops at the end.
# Extra Maven options can be given in MAVEN_ARGS, for example MAVEN_ARGS=-o to work offline.
set -e
cd "$(dirname "$0")/../.."
mvn -B -q $MAVEN_ARGS -DskipTests install
mvn -B -q $MAVEN_ARGS -pl 002_ant dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/example.classpath
CP="002_ant/target/classes:$(cat 002_ant/target/example.classpath)"

LOG=002_ant/target/example-server.log
java -cp "$CP" standin.StandInServer 0 stubs/users.txt > "$LOG" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
until URL=$(grep -o 'http://localhost:[0-9]*' "$LOG"); do
	kill -0 $SERVER 2>/dev/null || { cat "$LOG"; exit 1; }
	sleep 0.2
done
echo "Stand-in server on $URL"
java -cp "$CP" org.apache.tools.ant.Main -f 002_ant/example/build.xml -Dram.url="$URL"
