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
 * Thus omitting of having to call the <code>getMaximumHeight(Container)</code>
 * method, in order to produce an equal grid of 
 * <code>Components</code>.
 * <p>
 * Extends:
 * <ul><li><code>{@link kirk.gui.LineLayout LineLayout}</code></ul>
 * <p>
 * @see kirk.gui.LineLayout
 * 
 */
public class GridLineLayout extends LineLayout {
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
  public GridLineLayout(int horizontalgap, int verticalgap) {
    // A negative gap throws IllegalArgumentException from the LineLayout setters.
    super(horizontalgap, verticalgap);
  } // GridLineLayout constructor

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the specified vertical 
   * gap and default horizontal gap of 5.
   * @param verticalgap Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  public GridLineLayout(int verticalgap) {
    super(verticalgap);
  } // GridLineLayout constructor

  /**
   * Constructor for class that sets up space maintaining 
   * <code>LineLayout</code> with the default horizontal and 
   * vertical gaps of 5 and 5.
   */
  public GridLineLayout() {
    super();
  } // GridLineLayout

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
      // Every visible component counts as a line as tall as the tallest visible preferred height
      // and the gap below it, so the preferred size describes an equal grid.
      return new Dimension(getPreferredWidth(parent), 
        getVisibleComponentCount(parent)*(getLargestPreferredHeight(parent)+
        getVerticalGap())+getVerticalGap()+insets.top+insets.bottom);
    } // synchronized
  } // preferredLayoutSize(Container)

  /**
   * Method to calculate the minimum rectangular space required 
   * for the specified <code>Container</code> using the specified 
   * <code>LineLayout</code>.
   * @param parent <code>Container</code> to be laid out.
   */
  public Dimension minimumLayoutSize(Container parent) {
    synchronized(parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      // This is the same sum as the preferred size, built from the largest minimum height.
      return new Dimension(getMinimumWidth(parent), 
        getVisibleComponentCount(parent)*(getLargestMinimumHeight(parent)+
        getVerticalGap())+getVerticalGap()+insets.top+insets.bottom);
    } // synchronized
  } // minimumLayoutSize(Container)

  /**
   * Method to lay out each <code>Component</code> added to 
   * the specified <code>Container</code>.
   * In this line layout the <code>Components</code> will be placed 
   * at the top, span the horizontal space, 
   * and keep their preferred height. 
   * If the <code>Component</code> cannot be set to its preferred height 
   * the height will be set to the calculated cell height 
   * of this <code>LineLayout</code> instead, for which the 
   * <code>Component</code> will be centered vertically.
   * The specified <code>Container</code> may be empty.
   * @param parent <code>Container</code> to be laid out.
   */
  public void layoutContainer(Container parent) {
    synchronized(parent.getTreeLock()) {
      // Return early because the cell height below divides by the visible component count, which
      // would throw on a container with no visible components.
      int linecount = getVisibleComponentCount(parent);
      if(linecount == 0) {
        // Nothing to lay out //
        return;
      }
      // Initialise values //
      Insets insets = parent.getInsets();
      int placement = insets.top+getVerticalGap();
      int left = insets.left+getHorizontalGap();
      // Calculate height of cell //
      // Using all available vertical space for total grid height //
      int cellheight = (parent.getHeight()-insets.top-insets.bottom-
        getVerticalGap())/linecount-getVerticalGap();
      for(int index = 0; index < parent.getComponentCount(); index ++) {
        Component component = parent.getComponent(index);
        if(component.isVisible()) { 
          // Component must be visible //
          int width = getWidth(parent, component);
          // The cell height caps the component, so a container too short for its contents squeezes
          // each component to the cell.
          int height = Math.min(component.getPreferredSize().height, 
            cellheight);
          // A component shorter than the cell is centred. For example, cell 60 and preferred
          // height 40 give an offset of 10.
          int top = placement+(cellheight-height)/2; // Center vertically
          component.setBounds(left, top, width, height);
          // Lines advance by the computed cell height, not the component height, which keeps the
          // grid rows equal.
          placement += cellheight+getVerticalGap();
        } // Component must be visible
      } // for each Component
    } // synchronized
  } // layoutContainer(Container)

  /*
   * Method to calculate the largest preferred height (the 
   * maximum preferred height) of the specified 
   * <code>Container</code>'s visible <code>Components</code>.
   * @param parent <code>Container</code> to be parsed.
   * @return The largest (maximum) preferred component height 
   * in <code>int</code>.
   */
  public int getLargestPreferredHeight(Container parent) {
    // This starts at zero, so a container with no visible components reports 0.
    int largestheight = 0;
    for(int index = 0; index < parent.getComponentCount(); index ++) {
      if(parent.getComponent(index).isVisible()) {
        largestheight = Math.max(largestheight,                                    
          parent.getComponent(index).getPreferredSize().height);
      } // if
    } // for each Component
    return largestheight;
  } // getLargestPreferredHeight(Container)

  /*
   * Method to calculate the largest minimum height (the 
   * maximum minimum height) of the specified 
   * <code>Container</code>'s visible <code>Components</code>.
   * @param parent <code>Container</code> to be parsed.
   * @return The largest (maximum) minimum component height 
   * in <code>int</code>.
   */
  public int getLargestMinimumHeight(Container parent) {
    // This starts at zero, so a container with no visible components reports 0.
    int largestheight = 0;
    for(int index = 0; index < parent.getComponentCount(); index ++) {
      if(parent.getComponent(index).isVisible()) {
        largestheight = Math.max(largestheight,                                    
          parent.getComponent(index).getMinimumSize().height);
      } // if
    } // for each Component
    return largestheight;
  } // getLargestMinimumHeight(Container)
} // GridLineLayout
