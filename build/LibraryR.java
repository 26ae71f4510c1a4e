import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the R class of each library package from the library's own R.txt, with the values of the
 * app's R.txt, as the Android Gradle plugin does. Usage: LibraryR appR.txt outDir libDir...
 * A library dir holds AndroidManifest.xml (its package) and R.txt. The image picker stand-in has no
 * R.txt of its own, so its R names every id of the app.
 */
public class LibraryR {
    public static void main(String[] args) throws IOException {
        Map<String, String> app = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.split(" ", 4);
            app.put(p[1] + " " + p[2], line);
        }
        Path out = Path.of(args[1]);
        Map<String, Set<String>> packages = new LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) {
            Path dir = Path.of(args[i]);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (!m.find() || m.group(1).equals("com.valbenia.android")) continue;
            Set<String> keys = packages.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) keys.add(p[1] + " " + p[2]);
            }
        }
        Set<String> ids = packages.computeIfAbsent("com.github.dhaval2404.imagepicker", k -> new LinkedHashSet<>());
        for (String key : app.keySet()) if (key.startsWith("id ")) ids.add(key);
        for (Map.Entry<String, Set<String>> e : packages.entrySet()) write(out, e.getKey(), e.getValue(), app);
    }

    static void write(Path out, String pkg, Set<String> keys, Map<String, String> app) throws IOException {
        Map<String, List<String>> types = new LinkedHashMap<>();
        for (String key : keys) {
            String line = app.get(key);
            if (line == null) continue;
            String[] p = line.split(" ", 4);
            String decl = p[0].equals("int[]")
                    ? "public static int[] " + p[2] + " = " + p[3] + ";"
                    : "public static int " + p[2] + " = " + p[3] + ";";
            types.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : types.entrySet()) {
            s.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue()) s.append("    ").append(d).append('\n');
            s.append("  }\n");
        }
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, s.append("}\n").toString());
    }
}
