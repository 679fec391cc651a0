#!/usr/bin/env python3
"""Dev-time helper (not used by the build): compute the full dependency closure of
the direct Android deps with Gradle-like 'highest version wins', reading packaging
(aar/jar) from each POM, and print one-line <dependency> entries for pom.xml.
usage: tools/android-closure.py direct.txt [pins.txt]
  direct.txt / pins.txt: lines 'group:artifact:version' (# comments ok); pins force a version."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
REPO = os.environ.get("MAVEN_REPO_URL", "https://repo.maven.apache.org/maven2")
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
_cache = {}

def pom(g, a, v):
    key = (g, a, v)
    if key in _cache: return _cache[key]
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    local = os.path.join(M2, rel)
    if os.path.exists(local):
        data = open(local, "rb").read()
    else:
        try: data = urllib.request.urlopen(f"{REPO}/{rel}").read()
        except Exception as e: sys.exit(f"cannot fetch {g}:{a}:{v} ({e}); pin a served version")
    root = ET.fromstring(data)
    def t(el, name, d=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else d
    props = {"project.version": v, "project.groupId": g}
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe: props[p.tag.replace(NS, "")] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    deps = []
    de = root.find(NS + "dependencies")
    for d in (de if de is not None else []):
        scope = t(d, "scope", "compile")
        if scope not in ("compile", "runtime") or t(d, "optional", "false") == "true": continue
        dv = sub(t(d, "version"))
        dv = dv.strip("[]") if re.fullmatch(r"\[[^,]+\]", dv) else dv
        if not dv or "${" in dv:  # managed by a parent POM (e.g. guava's annotations): left out
            print(f"<!-- {g}:{a}:{v} asks {t(d, 'groupId')}:{t(d, 'artifactId')} without a version: left out -->", file=sys.stderr); continue
        if "," in dv: sys.exit(f"unsupported version {dv!r} in {g}:{a}:{v}")
        deps.append((sub(t(d, "groupId")), sub(t(d, "artifactId")), dv))
    res = (t(root, "packaging", "jar"), deps)
    _cache[key] = res
    return res

def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (-1, 0, p) for p in re.split(r"[.\-]", v)]

def read(path):
    out = []
    for line in open(path):
        line = line.split("#")[0].strip()
        if line: out.append(tuple(line.split(":")))
    return out

direct = read(sys.argv[1]); pins = {(g, a): v for g, a, v in (read(sys.argv[2]) if len(sys.argv) > 2 else [])}
sel = {}
for g, a, v in direct: sel[(g, a)] = pins.get((g, a), v)
while True:
    order, seen, changed, stack = [], set(), False, [(g, a) for g, a, _ in direct]
    while stack:
        ga = stack.pop(0)
        if ga in seen: continue
        seen.add(ga); order.append(ga)
        for dg, da, dv in pom(ga[0], ga[1], sel[ga])[1]:
            k = (dg, da)
            want = pins.get(k, dv)
            if k not in sel or (k not in pins and vkey(want) > vkey(sel[k])):
                if k in sel: print(f"<!-- {ga[0]}:{ga[1]}:{sel[ga]} raises {dg}:{da} {sel[k]} -> {want} -->", file=sys.stderr)
                sel[k] = want; changed = True
            elif k in pins and vkey(dv) > vkey(pins[k]):
                print(f"<!-- PIN {dg}:{da}:{pins[k]} although {ga[0]}:{ga[1]}:{sel[ga]} asks {dv} -->", file=sys.stderr)
            stack.append(k)
    if not changed: break
for g, a in order:
    v = sel[(g, a)]; packaging = pom(g, a, v)[0]
    typ = "<type>aar</type>" if packaging == "aar" else ""
    print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
