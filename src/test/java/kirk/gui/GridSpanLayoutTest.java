/*
 * Exercises GridSpanLayout on a 3 by 2 grid inside a JPanel, with a gap of 5. It covers how
 * constraints map components onto cell spans with fill and anchor, which spans are refused, and
 * that a component whose cell is taken or no longer exists gets empty bounds. It also covers how
 * preferred and minimum sizes add up what each column and row needs.
 */
package kirk.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.Dimension;
import java.awt.Rectangle;
import javax.swing.JLabel;
import javax.swing.JPanel;
import org.junit.Test;

public class GridSpanLayoutTest {
  private GridSpanLayout layout = new GridSpanLayout(3, 2);
  private JPanel panel = new JPanel(layout);

  /**
   * Minimum height is always 10, which the minimum-size sums below rely on.
   */
  private JLabel label(int width, int height, int minimumwidth) {
    JLabel label = new JLabel();
    label.setPreferredSize(new Dimension(width, height));
    label.setMinimumSize(new Dimension(minimumwidth, 10));
    return label;
  }

  @Test
  public void placesComponentsByTheirConstraints() {
    JLabel a = label(63, 25, 30);
    JLabel b = label(101, 25, 40);
    JLabel c = label(75, 25, 50);
    JLabel overlapping = label(10, 10, 10);
    overlapping.setBounds(1, 2, 3, 4);
    c.setAlignmentX(1f);
    c.setAlignmentY(0f);
    panel.add(a);
    // Half the span, at its left top.
    panel.add(b, new GridSpanConstraints(1, 0, 2, 1, 0.5, 0.5, 0, 0));
    // Preferred size, placed by its own alignment.
    panel.add(c, new GridSpanConstraints(0, 1, 3, 1, -1, 2, 2, -1));
    panel.add(overlapping, new GridSpanConstraints(2, 0, 1, 1, 1, 1, 0.5, 0.5));
    // Cells of 315/3-5 = 100 by 210/2-5 = 100.
    panel.setSize(320, 215);
    panel.doLayout();
    assertEquals(new Rectangle(5, 5, 100, 100), a.getBounds());
    // b spans columns 1 and 2, which is 100+5+100 = 205 wide. Half fill gives 102 by 50, and
    // anchor 0,0 keeps it at the span's left top, 110,5.
    assertEquals(new Rectangle(110, 5, 102, 50), b.getBounds());
    // c's span runs from x 5 to 315. Fill -1 and 2 keep its preferred 75 by 25. Its alignment X of
    // 1 puts it at 315-75 = 240, and alignment Y of 0 at the row top, 110.
    assertEquals(new Rectangle(240, 110, 75, 25), c.getBounds());
    // Cell (2,0) already lies in b's span, so the test expects empty bounds in place of the
    // earlier 1,2,3,4.
    assertEquals(new Rectangle(0, 0, 0, 0), overlapping.getBounds());
  }

  @Test
  public void refusesConstraintsOutOfTheGrid() {
    JLabel a = label(10, 10, 10);
    assertThrows(IllegalArgumentException.class, () ->
      layout.setConstraints(a, new GridSpanConstraints(2, 0, 2, 1, 1, 1, 0.5, 0.5)));
    assertThrows(IllegalArgumentException.class, () ->
      layout.setConstraints(a, new GridSpanConstraints(0, -1, 1, 1, 1, 1, 0.5, 0.5)));
    assertThrows(IllegalArgumentException.class, () ->
      panel.add(a, new GridSpanConstraints(0, 1, 1, 2, 1, 1, 0.5, 0.5)));
  }

  @Test
  public void leavesOutComponentsOutsideAGridMadeSmaller() {
    JLabel a = label(10, 10, 10);
    JLabel b = label(10, 10, 10);
    b.setBounds(1, 2, 3, 4);
    panel.add(a);
    panel.add(b, new GridSpanConstraints(2, 0, 1, 1, 1, 1, 0.5, 0.5));
    layout.setWidth(2);
    // Columns 10 and 0, rows 10 and 0.
    assertEquals(new Dimension(22, 22), panel.getPreferredSize());
    // b now sits in a column that no longer exists and gets empty bounds. a keeps a cell of
    // 210/2-5 = 100 in a 215-wide panel.
    panel.setSize(215, 215);
    panel.doLayout();
    assertEquals(new Rectangle(5, 5, 100, 100), a.getBounds());
    assertEquals(new Rectangle(0, 0, 0, 0), b.getBounds());
  }

  @Test
  public void sizesGridThatIsNotSquare() {
    JLabel b = label(101, 25, 40);
    JLabel c = label(75, 25, 50);
    panel.add(label(63, 25, 30));
    panel.add(b, new GridSpanConstraints(1, 0, 2, 1, 1, 1, 0.5, 0.5));
    panel.add(c, new GridSpanConstraints(0, 1, 3, 1, 1, 1, 0.5, 0.5));
    // Columns 63, 0 and 101, rows 25 and 25, and 3 and 2 times the gap plus one.
    assertEquals(new Dimension(182, 62), panel.getPreferredSize());
    // Columns 30, 0 and 40, rows 10 and 10.
    assertEquals(new Dimension(88, 32), panel.getMinimumSize());
    // Cell (1,0) left empty, one component over both rows, one over two columns.
    b.setVisible(false);
    // Hidden components drop out of the sums, so column 2 falls from b's 101 to the new label's
    // 20.
    c.setVisible(false);
    panel.add(label(20, 60, 20), new GridSpanConstraints(2, 0, 1, 2, 1, 1, 0.5, 0.5));
    panel.add(label(100, 25, 50), new GridSpanConstraints(0, 1, 2, 1, 1, 1, 0.5, 0.5));
    // Columns 63, 100-63 and 20, rows 25 and 60-25.
    assertEquals(new Dimension(138, 72), panel.getPreferredSize());
    // Columns 30, 50-30 and 20, rows 10 and 10.
    assertEquals(new Dimension(88, 32), panel.getMinimumSize());
  }
}
