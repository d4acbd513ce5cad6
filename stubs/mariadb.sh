#!/bin/bash
# Stand-in's database setup: installs and starts Debian's MariaDB server and creates the database,
# user and BedWars tables that the plugin's APIMySql and LemonBedWarsAddon.MySql settings name.
set -euo pipefail
export DEBIAN_FRONTEND=noninteractive

if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null \
   && [ ! -x /usr/sbin/mariadbd ] && [ ! -x /usr/sbin/mysqld ]; then
  echo "mariadb: installing mariadb-server"
  apt-cache show mariadb-server >/dev/null 2>&1 || apt-get update -q
  apt-get install -y -q mariadb-server mariadb-client \
    || { apt-get update -q && apt-get install -y -q mariadb-server mariadb-client; }
fi

answering() { mysqladmin ping >/dev/null 2>&1; }
if ! answering; then
  echo "mariadb: starting server"
  /etc/init.d/mariadb start || true
  for _ in $(seq 60); do
    answering && break
    sleep 1
  done
  answering || { echo "mariadb: server did not answer within 60 s" >&2; exit 1; }
fi
echo "mariadb: server is up"

echo "mariadb: creating database lobby, user lobby and tables"
tables="CREATE TABLE IF NOT EXISTS player_data (uuid VARCHAR(36) PRIMARY KEY, coins INT, xp INT);"
for mode in solo doubles 3v3v3v3 4v4v4v4; do
  tables+=" CREATE TABLE IF NOT EXISTS player_${mode}_data (uuid VARCHAR(36) PRIMARY KEY, kills INT, win INT);"
done
mysql -u root <<SQL
CREATE DATABASE IF NOT EXISTS lobby;
CREATE USER IF NOT EXISTS 'lobby'@'localhost' IDENTIFIED VIA mysql_native_password USING PASSWORD('lobby');
CREATE USER IF NOT EXISTS 'lobby'@'127.0.0.1' IDENTIFIED VIA mysql_native_password USING PASSWORD('lobby');
GRANT ALL PRIVILEGES ON lobby.* TO 'lobby'@'localhost';
GRANT ALL PRIVILEGES ON lobby.* TO 'lobby'@'127.0.0.1';
FLUSH PRIVILEGES;
-- The plugin opens a connection for each language lookup and leaves it open
SET GLOBAL max_connections = 2000;
USE lobby;
$tables
SQL
echo "mariadb: ready (lobby/lobby on localhost:3306)"
