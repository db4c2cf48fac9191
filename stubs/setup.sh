#!/usr/bin/env bash
# Sets up what the example host and the tests need, and may run again: Xvfb, and MariaDB, which
# stands in for the database server, loaded with the sample schema (hr.sql beside this script).
set -e
here=$(cd "$(dirname "$0")" && pwd)
if ! command -v mysqld_safe >/dev/null || ! command -v xvfb-run >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server xvfb
fi
if ! mysqladmin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  nohup mysqld_safe >/dev/null 2>&1 &
  for i in $(seq 60); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mysql < "$here/hr.sql"
