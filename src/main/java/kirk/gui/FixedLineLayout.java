package kirk.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Variant of <code>{@link kirk.gui.LineLayout LineLayout}</code>
 * that places <code>{@link java.awt.Component Component}</code>s 
 * in equal height lines and with a fixed height across all 
 * components. 
 * Thus omitting of having to call 
 * <code>getMaximumHeight(Container)</code>.
 * <p>
 * Extends:
 * <ul><li><code>{@link kirk.gui.LineLayout LineLayout}</code></ul>
 * <p>
 * @see kirk.gui.LineLayout
 * 
 */
public class FixedLineLayout extends LineLayout {
  // Global variables //

  /**
   * Fixed height to use for placing and 
   * resizing <code>Components</code>.
   */
  protected int height;

  // Constructors //

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the specified height and gaps.
   * @param height <code>int</code> fixed height to use for 
   * placing and resizing <code>Components</code>.
   * @param horizontalgap Space to use between <code>Components</code> 
   * horizontally and between <code>Components</code> and 
   * the <code>Container</code>'s horizontal edges.  
   * Minimum of zero.
   * @param verticalgap Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  public FixedLineLayout(int height, int horizontalgap, int verticalgap) {
    // The LineLayout setters check the gaps and throw IllegalArgumentException on a negative value
    // before the height is stored.
    super(horizontalgap, verticalgap);
    // The height is stored without any check, so zero or negative values are accepted.
    setHeight(height);
  } // FixedLineLayout constructor

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the specified height and gap.
   * @param height <code>int</code> fixed height to use for 
   * placing and resizing <code>Components</code>.
   * @param verticalgap Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  public FixedLineLayout(int height, int verticalgap) {
    super(verticalgap);
    setHeight(height);
  } // FixedLineLayout constructor

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the specified height and 
   * default horizontal and vertical gaps of 5 and 5.
   * @param height <code>int</code> fixed height to use for 
   * placing and resizing <code>Components</code>.
   */
  public FixedLineLayout(int height) {
    // The implicit LineLayout() call supplies the default gaps of 5 and 5.
    setHeight(height);
  } // FixedLineLayout constructor

  // Setter and Getter methods //

  /**
   * Method to get the fixed height of this <code>LineLayout</code>.
   * @return height <code>int</code> fixed height to use for 
   * placing and resizing <code>Components</code>.
   */
  public int getHeight() { 
    return height;
  } // getHeight()

  /**
   * Method to set the height of this <code>FixedLineLayout</code>.
   * @param height <code>int</code> fixed height to use for 
   * placing and resizing <code>Components</code>.
   */
  public void setHeight(int height) { 
    this.height = height;
  } // setHeight(int)

  // Layout //

  /**
   * Method to calculate the preferred rectangular space required 
   * for the specified <code>Container</code> using the specified 
   * <code>LineLayout</code>.
   * @param parent <code>Container</code> to be laid out.
   */
  public Dimension preferredLayoutSize(Container parent) {
    synchronized(parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      // Each visible component counts for one line of the fixed height and the gap below it, with
      // one more gap above the stack, plus the insets.
      return new Dimension(getPreferredWidth(parent), 
        getVisibleComponentCount(parent)*(getHeight()+getVerticalGap())+
        getVerticalGap()+insets.top+insets.bottom);
    } // synchronized
  } // preferredLayoutSize(Container)

  /**
   * Method to calculate the minimum rectangular space required 
   * for the specified <code>Container</code> using the specified 
   * <code>LineLayout</code>.
   * @param parent <code>Container</code> to be laid out.
   */
  public Dimension minimumLayoutSize(Container parent) {
    // The height is taken from the preferred calculation, so the minimum height always equals the
    // preferred height. Only the width is narrowed to the largest minimum width.
    Dimension dimension = preferredLayoutSize(parent);
    synchronized(parent.getTreeLock()) {
      dimension.width = getMinimumWidth(parent);
    } // synchronized
    return dimension;
  } // minimumLayoutSize(Container)

  /**
   * Method to lay out each <code>Component</code> added to 
   * the specified <code>Container</code>.
   * In this line layout the <code>Components</code> will be placed 
   * at the top, span the horizontal space, 
   * and keep their preferred height. 
   * If the <code>Component</code> cannot be set to its preferred height 
   * the height will be set to the specified height of 
   * this <code>LineLayout</code> instead, for which the 
   * <code>Component</code> will be centered vertically.
   * The specified <code>Container</code> may be empty.
   * @param parent <code>Container</code> to be laid out.
   */
  public void layoutContainer(Container parent) {
    synchronized(parent.getTreeLock()) {
      // Initialise values //
      Insets insets = parent.getInsets();
      int placement = insets.top+getVerticalGap();
      int left = insets.left+getHorizontalGap();
      for(int index = 0; index < parent.getComponentCount(); index ++) {
        Component component = parent.getComponent(index);
        if(component.isVisible()) { 
          // Component must be visible //
          int width = getWidth(parent, component);
          // A preferred height above the fixed line height is cut down to it, so every visible
          // component fits inside its line.
          int height = Math.min(component.getPreferredSize().height, 
            getHeight());
          // Example: line height 30 and preferred height 20 give an offset of (30-20)/2 = 5, so
          // the component starts 5 below the line top.
          int top = placement+(getHeight()-height)/2; // Center vertically
          component.setBounds(left, top, width, height);
          // Each visible line advances by the fixed height plus one gap, whatever the component's
          // own height. Invisible components take no line.
          placement += getHeight()+getVerticalGap();
        } // Component must be visible
      } // for each Component
    } // synchronized
  } // layoutContainer(Container)
} // FixedLineLayout
