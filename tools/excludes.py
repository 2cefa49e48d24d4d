#!/usr/bin/env python3
"""Rewrites the compiler exclusion list in pom.xml from a file list (one path under src/main/java per line)."""
import re, sys, collections
paths = [l.strip().replace('src/main/java/', '') for l in open(sys.argv[1]) if l.strip()]
groups = collections.OrderedDict()
for p in sorted(paths):
    parts = p.split('/')
    key = '/'.join(parts[:4]) if parts[1] == 'caldato' else '/'.join(parts[:3])
    groups.setdefault(key, []).append(p)
out = ['          <!-- first-commit files that do not compile yet (they wait for missing classes, stand-ins or resources); the list only shrinks -->', '          <excludes>']
for k, v in groups.items():
    out.append(f'            <!-- {k}: {len(v)} -->')
    out += [f'            <exclude>{p}</exclude>' for p in v]
out.append('          </excludes>')
pom = open('pom.xml').read()
block = '\n'.join(out)
if '<excludes>' in pom:
    pom = re.sub(r' *<!-- first-commit files.*?</excludes>', lambda m: block, pom, flags=re.S)
else:
    pom = pom.replace('<artifactId>maven-compiler-plugin</artifactId>\n        <version>3.13.0</version>\n',
                      '<artifactId>maven-compiler-plugin</artifactId>\n        <version>3.13.0</version>\n        <configuration>\n' + block + '\n        </configuration>\n')
open('pom.xml', 'w').write(pom)
