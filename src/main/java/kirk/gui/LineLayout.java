package kirk.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * <code>{@link java.awt.LayoutManager LayoutManager}</code> 
 * that places <code>{@link java.awt.Component Component}</code>s 
 * from top to bottom in lines with the width of their  
 * preferred width, with maximum and minimum width fixing.
 * <code>Components</code> are added by the regular 
 * <code>Container.add(Component)</code> method.
 * <p>
 * Inherited by:
 * <ul><li><code>{@link kirk.gui.LargestLineLayout LargestLineLayout}
 * </code></ul>
 * <p>
 * @see java.awt.LayoutManager
 * 
 */
public abstract class LineLayout implements LayoutManager {
  // Global variables //

  /**
   * Space to use between <code>Components</code>  
   * horizontally and between <code>Components</code> and 
   * the <code>Container</code>'s horizontal edges.  
   * Minimum of zero.
   */
  private int horizontalgap;

  /**
   * Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  private int verticalgap;

  // Constructors //

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the specified gaps.
   * @param horizontalgap Space to use between <code>Components</code> 
   * horizontally and between <code>Components</code> and 
   * the <code>Container</code>'s horizontal edges.  
   * Minimum of zero.
   * @param verticalgap Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  public LineLayout(int horizontalgap, int verticalgap) {
    // Both gaps go through the setters, so a negative value makes construction throw
    // IllegalArgumentException.
    setHorizontalGap(horizontalgap);
    setVerticalGap(verticalgap);
  } // LineLayout constructor

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the specified vertical 
   * gap and default horizontal gap of 5.
   * @param verticalgap Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  public LineLayout(int verticalgap) {
    // The horizontal gap defaults to 5.
    this(5, verticalgap);
  } // LineLayout constructor

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the default horizontal and 
   * vertical gaps of 5 and 5.
   */
  public LineLayout() {
    // Both gaps default to 5.
    this(5, 5);
  } // LineLayout constructor

  // Setter and Getter methods //

  /**
   * Method to get the horizontal gap of this <code>LineLayout</code>.
   * @return <code>int</code> space to use between 
   * <code>Components</code> horizontally and between <code>Component</code>s 
   * and the <code>Container</code>'s horizontal edges.  Minimum of zero.
   */
  public final int getHorizontalGap() {
    // The gap fields are private, so subclasses read them only through these final accessors.
    return horizontalgap;
  } // getHorizontalGap()

  /**
   * Method to set the horizontal gap of this <code>LineLayout</code>.
   * @param horizontalgap <code>int</code> space to use between 
   * <code>Components</code> horizontally and between <code>Component</code>s 
   * and the <code>Container</code>'s horizontal edges.  Minimum of zero.
   * @throws IllegalArgumentException If the specified 
   * horizontal gap is negative.
   */
  public final void setHorizontalGap(int horizontalgap) {
    // The setter is final, so no subclass can bypass the non-negative rule. Zero places components
    // against the insets.
    if(horizontalgap >= 0) {
      this.horizontalgap = horizontalgap;
    } else {
      throw new IllegalArgumentException("Cannot set horizontal gap: "+
        "The given horizontal gap is negative.");
    }
  } // setHorizontalGap(int)

  /**
   * Method to get the vertical gap of this <code>LineLayout</code>.
   * @return <code>int</code> space to use between 
   * <code>Components</code> vertically and between <code>Component</code>s 
   * and the <code>Container</code>'s vertical edges.  Minimum of zero.
   */
  public final int getVerticalGap() {
    return verticalgap;
  } // getVerticalGap()

  /**
   * Method to set the vertical gap of this <code>LineLayout</code>.
   * @param verticalgap <code>int</code> space to use between 
   * <code>Components</code> vertically and between <code>Component</code>s 
   * and the <code>Container</code>'s vertical edges.  Minimum of zero.
   * @throws IllegalArgumentException If the specified 
   * vertical gap is negative.
   */
  public final void setVerticalGap(int verticalgap) {
    // The setter is final, so no subclass can bypass the non-negative rule. Zero places components
    // against the insets.
    if(verticalgap >= 0) {
      this.verticalgap = verticalgap;
    } else {
      throw new IllegalArgumentException("Cannot set vertical gap: "+
        "The given vertical gap is negative.");
    }
  } // setVerticalGap(int)

  // Layout //

  /**
   * Method to add a <code>Component</code> to the  
   * <code>LineLayout</code> during the construction 
   * of the <code>Container</code> whose state 
   * this <code>LineLayout</code> controls.  String 
   * constraints are not used.
   * @param name Unused.
   * @param comp <code>Component</code> to be added.
   */
  public final void addLayoutComponent(String name, Component comp) {
    // Nothing stored.
  } // addLayoutComponent(String, Component)

  /**
   * Method to remove a <code>Component</code> from the  
   * <code>LineLayout</code> during the construction of the 
   * <code>Container</code> whose state this <code>LineLayout</code> 
   * controls.
   * @param comp <code>Component</code> to be removed.
   */
  public final void removeLayoutComponent(Component comp) {
    // Nothing stored.
  } // removeLayoutComponent(Component)

  /**
   * Method to calculate the preferred rectangular space required 
   * for the specified <code>Container</code> using the specified 
   * <code>LineLayout</code>.
   * @param parent <code>Container</code> to be laid out.
   */
  public abstract Dimension preferredLayoutSize(Container parent);

  /**
   * Method to calculate the minimum rectangular space required 
   * for the specified <code>Container</code> using the specified 
   * <code>LineLayout</code>.
   * @param parent <code>Container</code> to be laid out.
   */
  public abstract Dimension minimumLayoutSize(Container parent);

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
  public abstract void layoutContainer(Container parent);

  /*
   * Method to calculate a suitable width for the specified 
   * <code>Component</code> when placed in the specified 
   * <code>Container</code> according to this 
   * <code>LineLayout</code>: the full available width if the 
   * <code>Component</code>'s maximum width allows it, otherwise 
   * its preferred width.
   * @param parent <code>Container</code> to be laid out.
   * @param component <code>Component</code> to be placed.
   * @return <code>int</code> width to use when resizing the component.
   */
  public final int getWidth(Container parent, Component component) {
    Insets insets = parent.getInsets();
    int left = insets.left+getHorizontalGap();
    int right = insets.right+getHorizontalGap();
    // Example: parent width 300, zero insets and gap 5 give an available width of 300-5-5 = 290. A
    // component whose maximum width is at least 290 is stretched to 290, and one with a smaller
    // maximum keeps its preferred width.
    if(component.getMaximumSize().width >= parent.getWidth()-left-right) {
      return parent.getWidth()-left-right;
    }
    // The preferred width is returned as it is, even when it exceeds the available width or the
    // component's maximum width.
    return component.getPreferredSize().width;
  } // getWidth(Container, Component)

  /*
   * Method to calculate the preferred width (the 
   * largest preferred width) of the specified 
   * <code>Container</code>'s visible <code>Components</code>.
   * @param parent <code>Container</code> to be parsed.
   * @return The preferred layout width with border and 
   * margin sizes included.
   */
  public final int getPreferredWidth(Container parent) {
    // This starts at zero, so an empty container yields only the two gaps and the insets.
    int width = 0;
    for(int index = 0; index < parent.getComponentCount(); index ++) {
      // Only visible components count, matching the subclasses, which skip invisible components
      // when placing.
      if(parent.getComponent(index).isVisible()) {
        width = Math.max(parent.getComponent(index).getPreferredSize().width, 
          width);
      } // if
    } // for each Component
    Insets insets = parent.getInsets();
    // Example: preferred widths 80 and 120, gap 5 and insets of 2 on each side give 120+5*2+2+2 =
    // 134.
    width += getHorizontalGap()*2+insets.left+insets.right;
    return width;
  } // getPreferredWidth(Container)

  /*
   * Method to calculate the minimum width (the 
   * largest minimum width) of the specified 
   * <code>Container</code>'s visible <code>Components</code>.
   * @param parent <code>Container</code> to be parsed.
   * @return The minimum layout width with border and 
   * margin sizes included.
   */
  public final int getMinimumWidth(Container parent) {
    // This starts at zero, so an empty container yields only the two gaps and the insets.
    int width = 0;
    for(int index = 0; index < parent.getComponentCount(); index ++) {
      if(parent.getComponent(index).isVisible()) {
        width = Math.max(parent.getComponent(index).getMinimumSize().width, 
          width);
      } // if
    } // for each Component
    Insets insets = parent.getInsets();
    // This is the same sum as the preferred width, built from the largest visible minimum width.
    width += getHorizontalGap()*2+insets.left+insets.right;
    return width;
  } // getMinimumWidth(Container)

  /*
   * Method to count the visible <code>Components</code> of the 
   * specified <code>Container</code>, which are the ones given a line.
   * @param parent <code>Container</code> to be parsed.
   * @return <code>int</code> number of visible <code>Components</code>.
   */
  public final int getVisibleComponentCount(Container parent) {
    int count = 0;
    for(int index = 0; index < parent.getComponentCount(); index ++) {
      if(parent.getComponent(index).isVisible()) {
        count ++;
      } // if
    } // for each Component
    return count;
  } // getVisibleComponentCount(Container)
} // LineLayout
