/*
 * Pins down Wildcard matching: ? takes exactly one character and * a run of any length, including
 * none. Literals must sit where the pattern puts them, and the pattern must use up the whole
 * string.
 */
package kirk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WildcardTest {
  @Test
  public void singleTakesExactlyOneCharacter() {
    assertTrue(new Wildcard("a?c").test("abc"));
    assertFalse(new Wildcard("a?c").test("abd"));
    // The ? cannot match nothing, so "a?" needs a second character.
    assertFalse(new Wildcard("a?").test("a"));
  }

  @Test
  public void literalMustFollowWherePatternPutsIt() {
    assertTrue(new Wildcard("ab").test("ab"));
    assertFalse(new Wildcard("ab").test("xab"));
    assertFalse(new Wildcard("a?cd").test("abce"));
  }

  @Test
  public void literalAfterAnyAmountMayComeAnywhereFurtherOn() {
    assertTrue(new Wildcard("a*b").test("axyzb"));
    // The * may take nothing, so the b can be the first character.
    assertTrue(new Wildcard("*b").test("b"));
    assertFalse(new Wildcard("a*b").test("axyz"));
    assertTrue(new Wildcard("a*b*c").test("a-b-c"));
    assertFalse(new Wildcard("a*b*c").test("a-c-b"));
  }

  @Test
  public void patternMustUseUpTheWholeString() {
    assertFalse(new Wildcard("ab").test("abc"));
    // The b matches, but the trailing x is left over, so the match fails.
    assertFalse(new Wildcard("a*b").test("axbx"));
    assertTrue(new Wildcard("*e").test("apple tree"));
    // The * must take "a.b" and not just "a", so that the last dot and three characters end the
    // string.
    assertTrue(new Wildcard("*.???").test("a.b.txt"));
    assertTrue(new Wildcard("a*").test("abc"));
  }

  @Test
  public void singleAfterAnyAmount() {
    assertTrue(new Wildcard("*b?").test("abc"));
    assertFalse(new Wildcard("*b?").test("ab"));
    assertTrue(new Wildcard("a*?c").test("abc"));
    // The ? needs one character between a and c, and the * cannot supply it.
    assertFalse(new Wildcard("a*?c").test("ac"));
  }
}
