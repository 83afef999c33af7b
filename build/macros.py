# aapt2 2.19 (Debian's) doesn't know the <macro> resource type that newer libraries use. A macro is
# a compile-time alias: inline each @macro/name reference with its value and drop the definitions.
# Arg 1: a res/ folder, rewritten in place.
import os, re, sys
res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
define = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    for name, value in define.findall(open(f, encoding='utf-8').read()):
        macros[name] = value.strip()
if macros:
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = define.sub('', s)
        while ref.search(t):
            t = ref.sub(lambda m: macros[m.group(1)], t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
