/*
 * Tests FileLineList against small files written to a temporary JUnit folder. It covers reading
 * lines with search and indexing, picking lines by wildcard, editing a list opened as writable and
 * writing it back, and refusing every edit on a list opened read-only.
 */
package kirk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLineListTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Files.write puts a line separator after each line, so the file holds exactly the given lines.
   */
  private String write(String... lines) throws Exception {
    File file = folder.newFile();
    Files.write(file.toPath(), Arrays.asList(lines));
    return file.getPath();
  }

  @Test
  public void readsFileIntoLines() throws Exception {
    // The repeated "one" makes firstIndexOf and lastIndexOf differ, 0 against 2, while a missing
    // line gives -1.
    FileLineList list = new FileLineList(write("one", "two", "one"));
    assertEquals(3, list.getNumberOfLines());
    assertEquals("two", list.get(1));
    assertTrue(list.contains("one"));
    assertFalse(list.contains("three"));
    assertEquals(0, list.firstIndexOf("one"));
    assertEquals(2, list.lastIndexOf("one"));
    assertEquals(-1, list.firstIndexOf("three"));
    assertArrayEquals(new String[] {"one", "two", "one"}, list.toArray());
  }

  @Test
  public void getListHandsBackMatchingLinesInFileOrder() throws Exception {
    // For b*.txt, a.txt fails the leading b and b.java fails the .txt end. Both b.txt lines are
    // kept, in file order.
    FileLineList list = new FileLineList(write("b.txt", "a.txt", "b.java", "b2.txt", "b.txt"));
    assertEquals(Arrays.asList("b.txt", "b2.txt", "b.txt"), list.getList("b*.txt"));
  }

  @Test
  public void writableListIsChangedAndFlushed() throws Exception {
    String path = write("a", "b", "c");
    FileLineList list = new FileLineList(path, true);
    list.add("d");
    // Each index refers to the list as already changed: [a,b,c,d], then [first,a,b,c,d], then B
    // replaces b, "+" goes onto c, and removing a leaves [first,B,c+,d].
    list.insert("first", 0);
    list.replace(2, "B");
    list.append(3, "+");
    list.remove(1);
    // A fresh list read from the path checks what reached the file, not what is held in memory.
    list.flush(path);
    assertArrayEquals(new String[] {"first", "B", "c+", "d"},
      new FileLineList(path).toArray());
  }

  @Test
  public void readOnlyListRefusesChanges() throws Exception {
    FileLineList list = new FileLineList(write("a", "b"));
    assertThrows(WriteNotAllowedException.class, () -> list.add("x"));
    assertThrows(WriteNotAllowedException.class, () -> list.insert("x", 0));
    assertThrows(WriteNotAllowedException.class, () -> list.replace(0, "x"));
    assertThrows(WriteNotAllowedException.class, () -> list.append(0, "x"));
    assertThrows(WriteNotAllowedException.class, () -> list.remove(0));
    // After all five refusals the lines must be unchanged.
    assertArrayEquals(new String[] {"a", "b"}, list.toArray());
  }
}
