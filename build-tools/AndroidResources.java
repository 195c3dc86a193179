/*
 * Reads key=value arguments into a static map, asks aapt for the framework's attribute names and
 * API level, then unpacks each AAR, rewrites its res/ into a sibling res-aapt1 directory, and ends
 * with one aapt package run and the Robolectric properties file. All state is static and shared.
 * frameworkAttrs must be filled before any fixRes call, because every android: attribute is kept
 * or dropped by checking it. fixRes adds to newerAttrs and fixes, which main reads afterwards to
 * write the compat values file and the summary line. Every fatal condition goes through die, which
 * ends the JVM with status 1.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) as a single-file Java program.
 *
 *  1. unpacks every AAR that maven-dependency-plugin copied (main scope -> main classes, test scope -> test classes)
 *  2. copies each AAR's res/ with the fixes that Debian's aapt (v1, framework API 29) needs
 *  3. runs `aapt package` over app res + all AAR res: R.java (app package + every AAR package) and resources.ap_
 *  4. writes com/android/tools/test_config.properties so Robolectric uses that APK (binary resources mode)
 *
 * Args (key=value): mainAars testAars work manifest res assets framework gen classes testClasses
 */
public class AndroidResources {
    static Map<String, String> a = new HashMap<>();
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Default API level for --max-res-version; loadFrameworkAttrs replaces it with the framework
     * APK's versionCode when aapt's badging output has one.
     */
    static int frameworkApi = 29;
    /**
     * Count of XML files whose text fixRes changed; it is only reported in the final summary line.
     */
    static int fixes = 0;
    /**
     * Names of android: attributes the framework lacks. A TreeSet, so the generated attrs.xml
     * declares each name once, in sorted order.
     */
    static Set<String> newerAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='. A later
        // argument with the same key replaces the earlier one.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path work = Paths.get(a.get("work"));
        Path framework = Paths.get(a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        // Checked first because both loadFrameworkAttrs and the -I option read this APK.
        if (!Files.exists(framework)) die("missing " + framework + " (apt-get install aapt android-framework-res)");
        loadFrameworkAttrs(framework);

        // Removes everything unpacked by an earlier run, so an AAR that is no longer a dependency
        // leaves no res or manifest behind.
        deleteTree(work.resolve("aars"));
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // list returns the AARs sorted by name, which keeps the order of the -S directories and of
        // --extra-packages the same between runs.
        for (Path aar : list(Paths.get(a.get("mainAars")), ".aar")) {
            Path dir = work.resolve("aars").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            extractClasses(dir, Paths.get(a.get("classes")));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Packages keep first-seen order without duplicates, so two AARs with the same
            // manifest package yield one entry.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            Path res = dir.resolve("res");
            // An empty suffix matches every entry, so this skips an AAR whose res/ is missing or
            // empty.
            if (Files.isDirectory(res) && list(res, "").size() > 0) {
                Path fixed = dir.resolve("res-aapt1");
                fixRes(res, fixed);
                resDirs.add(fixed);
            }
        }
        // Test AARs only add classes to the test output; their resources and packages are never
        // passed to aapt.
        if (a.containsKey("testAars")) for (Path aar : list(Paths.get(a.get("testAars")), ".aar")) {
            Path dir = work.resolve("aars").resolve("test-" + aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            extractClasses(dir, Paths.get(a.get("testClasses")));
        }

        if (!newerAttrs.isEmpty()) {   // one definition of each stand-in attr, in a res dir of its own
            Path compat = work.resolve("aapt1-compat-res/values/attrs.xml");
            Files.createDirectories(compat.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // Each name gets a wide format list, so values of any of these formats can be given to
            // the android_ attribute.
            for (String n : newerAttrs) sb.append("    <attr name=\"android_").append(n)
                    .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
            Files.writeString(compat, sb.append("</resources>\n").toString());
            // compat is .../aapt1-compat-res/values/attrs.xml, so two getParent calls give the
            // aapt1-compat-res root that -S expects.
            resDirs.add(compat.getParent().getParent());
        }
        Path gen = Paths.get(a.get("gen"));
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        Path assets = Paths.get(a.get("assets"));
        // -A is always passed, so a missing assets directory is replaced by an empty one under
        // work; that same path goes into the properties file.
        if (!Files.isDirectory(assets)) { assets = work.resolve("empty-assets"); Files.createDirectories(assets); }
        // -m makes aapt write R.java under package directories inside gen. The app's res comes
        // first among the -S options, followed by each fixed AAR res and the compat dir.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", String.valueOf(frameworkApi), "--no-version-vectors",
                "-M", a.get("manifest"), "-I", framework.toString(), "-A", assets.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "-S", a.get("res")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // the app's own package is not repeated here: aapt writes its R.java from the manifest package
        String appPkg = manifestPackage(Paths.get(a.get("manifest")));
        packages.remove(appPkg);
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // Saved so that the failure message can point to the exact command.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so aapt cannot stall on a full pipe; with
        // redirectErrorStream the text holds both streams.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) { System.err.println(out); die("aapt failed (" + rc + "), command in " + work.resolve("aapt-command.txt")); }

        // Placed under testClasses at com/android/tools/, so the file ends up on the test
        // classpath.
        Path cfg = Paths.get(a.get("testClasses")).resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_merged_manifest", Paths.get(a.get("manifest")).toAbsolutePath().toString());
        props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPkg);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build-tools/AndroidResources.java"); }
        System.out.println("[android-resources] " + resDirs.size() + " res dirs, " + packages.size()
                + " extra packages, " + fixes + " files fixed for aapt1, stand-ins for newer android attrs "
                + newerAttrs + " -> " + apk);
    }

    // ---------- aapt v1 compatibility fixes on a copy of an AAR's res/ ----------
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches an id with an empty body, <id name="x"></id>, which gets the same item form as the
     * self-closing tag.
     */
    static final Pattern ID_TAG_BODY = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    /**
     * Groups: 1 is the text before name, 2 the attribute name after android:, 3 the text after it,
     * and 4 is "/" when self-closing, otherwise empty. For <attr name="android:lStar"
     * format="float"/>, group 2 is lStar and group 4 is "/".
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
    /**
     * DOTALL with a lazy body lets an item span lines and stop at its own </item>; group 2 is
     * either /> or the body with its closing tag.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * Matches an android: XML attribute together with its leading whitespace, so removing a match
     * leaves no stray space.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    /**
     * Group 1 is the macro name; group 2 is its body up to the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Works in two passes over src. The first gathers every macro defined in values* files; the
     * second copies each file into dst, rewriting XML on the way. Macros come first because a file
     * may use a macro defined in another file.
     */
    static void fixRes(Path src, Path dst) throws IOException {
        // dst is emptied first, which also lets the later Files.copy run without a replace option.
        deleteTree(dst);
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                // rel starts with the directory name, so values, values-v21 and values-night all
                // count.
                if (f.getFileName().toString().endsWith(".xml") && rel.startsWith("values")) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        // Each round replaces a value of the form @macro/name with that macro's value, and keeps
        // it when the name is unknown. For a -> @macro/b and b -> @string/x, a becomes @string/x.
        // Chains deeper than five steps may stay unresolved.
        for (int round = 0; round < 5; round++)   // macros may point to macros
            for (Map.Entry<String, String> e : macros.entrySet())
                if (e.getValue().startsWith("@macro/")) e.setValue(macros.getOrDefault(e.getValue().substring(7), e.getValue()));
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // The immediate parent directory, such as values-night or layout, decides which
                // set of rewrites applies.
                String dirName = f.getParent().getFileName().toString();
                // Non-XML resources such as PNGs are copied byte for byte.
                if (!f.getFileName().toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String x = Files.readString(f), orig = x;
                if (dirName.startsWith("values")) {
                    // <id name="x"/> becomes <item type="id" name="x"/>.
                    x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    x = ID_TAG_BODY.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // Macro definitions are dropped from the copy; their uses are substituted
                    // further down.
                    x = MACRO.matcher(x).replaceAll("");
                    // aapt2 takes a percentage in <dimen>; aapt v1 only as an item of format fraction
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>",
                            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    // Known framework attributes keep their declaration but lose format and any
                    // other text; unknown ones are renamed to android_X and recorded in
                    // newerAttrs.
                    x = replace(ANDROID_ATTR_DECL, x, m -> {
                        if (!frameworkAttrs.contains(m.group(2))) {
                            // attr newer than the framework (android:lStar, ...): keep the styleable index
                            // R.styleable.X_android_lStar alive through a local attr named android_lStar
                            newerAttrs.add(m.group(2));
                            // A self-closing declaration becomes one empty local attr. One with a
                            // body also opens an element named ZZDROP, which takes in the body and
                            // the original </attr> so the next step removes them together.
                            return m.group(4).equals("/") ? "<attr name=\"android_" + m.group(2) + "\"/>"
                                    : "<attr name=\"android_" + m.group(2) + "\"/><attr name=\"ZZDROP\">"; }
                        // re-declaring the format of an android: attr is an error in aapt v1
                        return "<attr name=\"android:" + m.group(2) + "\"" + m.group(4) + ">";
                    });
                    // The lazy match ends at the first </attr>, which is the original closing tag
                    // that ZZDROP took over.
                    x = x.replaceAll("(?s)<attr name=\"ZZDROP\">.*?</attr>", "");
                    // Style items setting an android: attribute the framework lacks are removed
                    // whole; items for known attributes stay unchanged.
                    x = replace(ANDROID_ITEM, x, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
                } else {
                    // Outside values, any android:X="..." whose X the framework lacks is removed,
                    // in layouts, drawables and every other XML.
                    x = replace(ANDROID_XML_ATTR, x, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
                    // aapt2 resolves forward @id/ references, aapt v1 wants @+id/ on first use
                    x = x.replace("\"@id/", "\"@+id/");
                }
                // A use is replaced only when a quote or < follows it, as in an attribute value or
                // element text. So macro a never touches @macro/ab.
                for (Map.Entry<String, String> e : macros.entrySet())
                    x = x.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                         .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                // Counted once per file, however many rewrites applied.
                if (!x.equals(orig)) fixes++;
                Files.writeString(out, x);
            }
        }
    }

    /**
     * Callback for replace: gets the current match and returns the text that takes its place.
     */
    interface Fn { String apply(Matcher m); }
    /**
     * Builds the result with appendReplacement and appendTail. quoteReplacement makes $ and \ in
     * the returned text literal instead of group references.
     */
    static String replace(Pattern p, String s, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static void loadFrameworkAttrs(Path framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        // Only spec lines name attributes: "spec resource 0x... android:attr/textColor" yields
        // textColor.
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) { Matcher m = attr.matcher(line); if (m.find()) frameworkAttrs.add(m.group(1)); }
        }
        p.waitFor();
        // An empty set would make fixRes drop every android: attribute, so the build stops here.
        if (frameworkAttrs.isEmpty()) die("could not read attrs from " + framework);
        Process b = new ProcessBuilder("aapt", "dump", "badging", framework.toString()).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(new String(b.getInputStream().readAllBytes()));
        b.waitFor();
        // If the output has no versionCode, frameworkApi keeps its default.
        if (m.find()) frameworkApi = Integer.parseInt(m.group(1));
    }

    // ---------- small file helpers ----------
    static String manifestPackage(Path manifest) throws IOException {
        // Returns null for a missing manifest or one without a package attribute; otherwise the
        // first package="..." in the file wins.
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void extractClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs"))) jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        // Keeps only .class entries, excluding module-info.class and anything under META-INF/.
        for (Path j : jars) unzipFiltered(j, classes, n -> n.endsWith(".class") && !n.endsWith("module-info.class")
                && !n.startsWith("META-INF/"));
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing directory gives an empty list instead of an exception.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path dst) throws IOException { unzipFiltered(zip, dst, n -> true); }

    static void unzipFiltered(Path zip, Path dst, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Directory entries are skipped; createDirectories below makes the parents each
                // file needs.
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = dst.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dst, such as ../x, is skipped.
                if (!out.startsWith(dst)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every child before its parent, so each directory is already empty
            // when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * Writes to stderr and exits with status 1, so the calling build step fails.
     */
    static void die(String msg) { System.err.println("[android-resources] ERROR " + msg); System.exit(1); }
}
