/*
 * Compares four line layouts that stack the same two labels, one per line, in a 200 by 200 panel
 * with gaps of 5. All of them give each label its preferred height and widen tall30 to 200-10 =
 * 190. They differ in line height: the preferred height, a fixed height, the tallest label, or an
 * equal share of the panel.
 */
package kirk.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import javax.swing.JLabel;
import javax.swing.JPanel;
import org.junit.Test;

public class LineLayoutTest {
  private JLabel short20 = label(50, 20, 50);
  private JLabel tall30 = label(60, 30, 1000);

  /**
   * The maximum width decides stretching: 50 keeps short20 at its preferred width, while 1000 lets
   * tall30 widen to 190.
   */
  private static JLabel label(int width, int height, int maximumwidth) {
    JLabel label = new JLabel();
    label.setPreferredSize(new Dimension(width, height));
    label.setMaximumSize(new Dimension(maximumwidth, height));
    return label;
  }

  /** Lays out a 200x200 panel holding short20 and the stretchable tall30. */
  private JPanel layOut(LayoutManager layout) {
    JPanel panel = new JPanel(layout);
    panel.add(short20);
    panel.add(tall30);
    panel.setSize(200, 200);
    panel.doLayout();
    return panel;
  }

  @Test
  public void variableLineLayoutGivesEachLineItsPreferredHeight() {
    JPanel panel = layOut(new VariableLineLayout());
    assertEquals(new Rectangle(5, 5, 50, 20), short20.getBounds());
    // The second line starts at 5+20+5 = 30. The preferred size is 60+10 wide and 5+20+5+30+5 = 65
    // tall.
    assertEquals(new Rectangle(5, 30, 190, 30), tall30.getBounds());
    assertEquals(new Dimension(70, 65), panel.getPreferredSize());
  }

  @Test
  public void fixedLineLayoutCentresComponentsInLinesOfFixedHeight() {
    JPanel panel = layOut(new FixedLineLayout(40));
    // Lines of 40 start at 5 and 50, and each label is centred in its line: 5+(40-20)/2 = 15 and
    // 50+(40-30)/2 = 55. The height is 2*40+3*5 = 95.
    assertEquals(new Rectangle(5, 15, 50, 20), short20.getBounds());
    assertEquals(new Rectangle(5, 55, 190, 30), tall30.getBounds());
    assertEquals(new Dimension(70, 95), panel.getPreferredSize());
  }

  @Test
  public void largestLineLayoutMakesLinesAsTallAsTheTallest() {
    JPanel panel = layOut(new LargestLineLayout());
    // Both lines are 30 tall, so short20 is centred at 5+5 = 10, and the second line starts at 40.
    // The height is 2*30+15 = 75.
    assertEquals(new Rectangle(5, 10, 50, 20), short20.getBounds());
    assertEquals(new Rectangle(5, 40, 190, 30), tall30.getBounds());
    assertEquals(new Dimension(70, 75), panel.getPreferredSize());
  }

  @Test
  public void gridLineLayoutSharesTheContainerHeight() {
    // Cells of (200-5)/2-5 = 92.
    JPanel panel = layOut(new GridLineLayout());
    // The first line runs from 5 to 97, so short20 sits at 5+(92-20)/2 = 41. The second line
    // starts at 102, so tall30 sits at 102+(92-30)/2 = 133.
    assertEquals(new Rectangle(5, 41, 50, 20), short20.getBounds());
    assertEquals(new Rectangle(5, 133, 190, 30), tall30.getBounds());
    assertEquals(new Dimension(70, 75), panel.getPreferredSize());
  }

  @Test
  public void equalLinesFitTheirPreferredHeight() {
    JLabel third = label(50, 30, 50);
    for(LayoutManager layout : new LayoutManager[] {new FixedLineLayout(30), 
      new LargestLineLayout(), new GridLineLayout()}) {
      JPanel panel = new JPanel(layout);
      panel.add(short20);
      panel.add(tall30);
      panel.add(third);
      // The panel is sized to its preferred 110, so the grid layout's share is (110-5)/3-5 = 30,
      // the same as the other two layouts. The third line then starts at 5+30+5+30+5 = 75.
      panel.setSize(panel.getPreferredSize());
      panel.doLayout();
      // A gap above each of the three lines of 30 and one below the last.
      assertEquals(new Dimension(70, 110), panel.getPreferredSize());
      assertEquals(new Rectangle(5, 75, 50, 30), third.getBounds());
    }
  }

  @Test
  public void negativeGapIsRefused() {
    // In the two-argument constructors either argument may be the negative one, and each is
    // refused.
    assertThrows(IllegalArgumentException.class, () -> new VariableLineLayout(-1, 5));
    assertThrows(IllegalArgumentException.class, () -> new FixedLineLayout(20, -1));
    assertThrows(IllegalArgumentException.class, () -> new LargestLineLayout(5, -1));
    assertThrows(IllegalArgumentException.class, () -> new GridLineLayout(-1));
  }

  @Test
  public void invisibleComponentTakesNoLine() {
    // With short20 hidden, tall30 takes the first line at y 5. Under the fixed 40 it is centred at
    // 5+(40-30)/2 = 10, and the panel needs 5+30+5 = 40.
    short20.setVisible(false);
    JPanel panel = layOut(new VariableLineLayout());
    assertEquals(new Rectangle(5, 5, 190, 30), tall30.getBounds());
    assertEquals(new Dimension(70, 40), panel.getPreferredSize());
    layOut(new FixedLineLayout(40));
    assertEquals(new Rectangle(5, 10, 190, 30), tall30.getBounds());
  }
}
