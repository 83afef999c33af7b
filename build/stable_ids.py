# Writes aapt2's --stable-ids file from the code's own numeric id tables (app/res, app/resources*),
# so that the R that aapt2 makes and those tables agree. The id's type byte (0x7fTT....) gives the type.
# Args: the app package, the tables' source folder; the file goes to stdout.
import glob, re, sys
pkg, src = sys.argv[1], sys.argv[2]
types = {0x08: 'drawable', 0x0b: 'id', 0x0e: 'layout', 0x12: 'plurals', 0x14: 'string'}
field = re.compile(r'\b([A-Za-z_]\w*)\s*=\s*(0x[0-9a-fA-F]{8}|\d{10})\s*;')
ids = set()
for f in glob.glob(src + '/app/res/*.java') + glob.glob(src + '/app/resources*/*.java'):
    for name, value in field.findall(open(f, encoding='utf-8').read()):
        value = int(value, 0)
        ids.add('%s:%s/%s = 0x%08x' % (pkg, types[(value >> 16) & 0xff], name, value))
print('\n'.join(sorted(ids)))
