// Run by Maven (exec-maven-plugin) as:  java build/Sources.java SRC_DIR HELD_OUT_LIST OUT_DIR
// Links every .java/.kt file of SRC_DIR into OUT_DIR, less the paths named in the held-out list.
// A list line is a path (file or folder, relative to SRC_DIR) followed by "  # reason";
// a line "!path" brings a single file or folder back in under a held-out folder.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
  public static void main(String[] a) throws Exception {
    Path src = Path.of(a[0]), out = Path.of(a[2]);
    List<String> out_ = new ArrayList<>(), in = new ArrayList<>();
    for (String line : Files.readAllLines(Path.of(a[1]))) {
      String p = line.replaceAll("#.*", "").trim();
      if (p.isEmpty()) continue;
      if (p.startsWith("!")) in.add(strip(p.substring(1))); else out_.add(strip(p));
    }
    rm(out);
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(f -> Files.isRegularFile(f) && (f.toString().endsWith(".java") || f.toString().endsWith(".kt"))).toList();
    }
    int n = 0;
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (longest(out_, rel) > longest(in, rel)) continue;
      Path q = out.resolve(rel);
      Files.createDirectories(q.getParent());
      Files.createLink(q, f.toAbsolutePath());
      n++;
    }
    System.out.println("Sources: " + n + " of " + files.size() + " files in the build");
  }

  static String strip(String p) { return p.replaceAll("^src/main/java/", "").replaceAll("/+$", ""); }

  static int longest(List<String> paths, String rel) {      // the most specific matching entry wins
    int best = -1;
    for (String p : paths) if (rel.equals(p) || rel.startsWith(p + "/")) best = Math.max(best, p.length());
    return best;
  }

  static void rm(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }
}
