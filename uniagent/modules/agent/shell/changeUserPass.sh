#!/bin/bash
# Part of the agent's install: sets the password of OS user $1 to $2.
# Run by OsUserTool as root; exits non-zero when the password is not set.
printf '%s:%s\n' "$1" "$2" | chpasswd
