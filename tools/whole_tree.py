#!/usr/bin/env python3
"""Compiles the whole tree, excluded files too, and prints the errors per file (what is left to mend).
Usage (from the project's root): python3 tools/whole_tree.py [-v]   (-v also prints each error)
Kotlin errors come from kotlinc over every file. javac reports Java errors only against classes that
exist, so Java files are checked against the partial build's classes (target/classes) plus the Java
sources themselves: a reference to an excluded Kotlin class counts as an error of the Java file."""
import collections, glob, os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
verbose = "-v" in sys.argv
errs = collections.defaultdict(list)
out = subprocess.run(["mvn", "-B", "-q", "-Dwhole.tree=true", "-Dwhole.tree.skip=false", "compile"],
                     capture_output=True, text=True).stdout
for m in re.finditer(r"\[ERROR\] \S*?/target/staged-src/(\S+\.kt): \((\d+), \d+\) (.*)", out):
    errs[m.group(1)].append("%s: %s" % (m.group(2), m.group(3)))
kotlin_ok = not errs and "BUILD FAILURE" not in out and "[ERROR]" not in out
# Java: javac over every Java file, against what the partial build compiled
subprocess.run(["mvn", "-B", "-q", "compile"], capture_output=True)
subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                "-Dmdep.outputFile=target/whole-tree-classpath.txt"], capture_output=True)
cp = open("target/whole-tree-classpath.txt").read().strip()
java = sorted(glob.glob("src/main/java/**/*.java", recursive=True)) + sorted(glob.glob("stubs/**/*.java", recursive=True))
java += glob.glob("target/generated-sources/aapt/**/*.java", recursive=True)
jout = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-d", "target/whole-tree-javac",
                       "-cp", "target/classes:" + cp] + java, capture_output=True, text=True).stderr
for m in re.finditer(r"^src/main/java/(\S+\.java):(\d+): error: (.*)$", jout, re.M):
    errs[m.group(1)].append("%s: %s" % (m.group(2), m.group(3)))
total = 0
for f in sorted(errs):
    total += len(errs[f])
    print("%5d  %s" % (len(errs[f]), f))
    if verbose:
        for e in errs[f]: print("         " + e)
print("%d errors in %d files (Kotlin %s)" % (total, len(errs), "clean" if kotlin_ok else "has errors"))
