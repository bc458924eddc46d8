package kirk.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid <code>{@link java.awt.LayoutManager2 LayoutManager2}</code> 
 * that features the ability to span the <code>Components</code> 
 * over multiple columns and rows.
 * <code>Components</code> are added by using instances of the 
 * class <code>{@link kirk.gui.GridSpanConstraints GridSpanConstraints}
 * </code>.
 * <p>
 * Implements:
 * <ul><li><code>{@link java.awt.LayoutManager2 LayoutManager2}</code></ul>
 * <p>
 * Uses:
 * <ul><li><code>{@link kirk.gui.GridSpanConstraints GridSpanConstraints}
 * </code></ul>
 * <p>
 * @see java.awt.LayoutManager2
 * @see kirk.gui.GridSpanConstraints
 * 
 */
public class GridSpanLayout implements LayoutManager2 {
  // Global variables //

  /**
   * Width of the grid to use for placing and 
   * resizing <code>Components</code>.
   */
  protected int width;

  /**
   * Height of the grid to use for placing and 
   * resizing <code>Components</code>.
   */
  protected int height;

  /**
   * Space to use between <code>Components</code> 
   * horizontally and between <code>Components</code> and 
   * the <code>Container</code>'s horizontal edges.  
   * Minimum of zero.
   */
  protected int horizontalgap;

  /**
   * Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  protected int verticalgap;

  /**
   * <code>HashMap</code> to associate 
   * <code>{@link java.awt.Component Component}s</code>' 
   * <code>GridSpanConstraints</code> with the 
   * <code>Component</code> for which they are specified.
   */
  protected HashMap componentmap;

  // Constructor //

  /**
   * Constructor for class that sets up a <code>GridSpanLayout</code> 
   * with specified width, height, and gaps.
   * @param width Width of the grid to use for 
   * placing and resizing <code>Components</code>.
   * Minimum of one.
   * @param height Height of the grid to use for 
   * placing and resizing <code>Components</code>.
   * Minimum of one.
   * @param horizontalgap Space to use between <code>Components</code>  
   * horizontally and between <code>Components</code> and 
   * the <code>Container</code>'s horizontal edges.  
   * Minimum of zero.
   * @param verticalgap Space to use between <code>Components</code>  
   * vertically and between <code>Components</code> and 
   * the <code>Container</code>'s vertical edges.  
   * Minimum of zero.
   */
  public GridSpanLayout(int width, int height, int horizontalgap, 
    int verticalgap) {
    // The setters run in the constructor, so a non-positive grid size or a negative gap makes
    // construction throw IllegalArgumentException.
    setWidth(width);
    setHeight(height);
    setHorizontalGap(horizontalgap);
    setVerticalGap(verticalgap);
    // Keys are the Component objects themselves. Each registered component has exactly one entry,
    // which is replaced when the component is registered again.
    componentmap = new HashMap();
  } // GridSpanLayout constructor

  /**
   * Constructor for class that sets up a <code>GridSpanLayout</code> 
   * with specified width and height, and default gaps of five 
   * units.
   * @param width Width of the grid to use for 
   * placing and resizing <code>Components</code>.
   * Minimum of one.
   * @param height Height of the grid to use for 
   * placing and resizing <code>Components</code>.
   * Minimum of one.
   */
  public GridSpanLayout(int width, int height) {
    this(width, height, 5, 5);
  } // GridSpanLayout constructor

  // Setter and Getter methods //

  /**
   * Method to get the width of this <code>GridSpanLayout</code>.
   * @return Width <code>int</code> width in grid  
   * units.
   */
  public int getWidth() {
    return width;
  } // getWidth()

  /**
   * Method to set the width of this <code>GridSpanLayout</code>.
   * @param width <code>int</code> width in grid 
   * units.
   * @throws IllegalArgumentException If the specified  
   * width is not positive.
   */
  public void setWidth(int width) {
    // layoutContainer divides by the column count, so only positive widths are accepted.
    if(width > 0) {
      this.width = width;
    } else {
      throw new IllegalArgumentException("Cannot set width: "+
        "The given width is not positive.");
    }
  } // setWidth(int)

  /**
   * Method to get the height of this <code>GridSpanLayout</code>.
   * @return Height <code>int</code> height in grid 
   * units.
   */
  public int getHeight() {
    return height;
  } // getHeight()

  /**
   * Method to set the height of this <code>GridSpanLayout</code>.
   * @param height <code>int</code> height in grid 
   * units.
   * @throws IllegalArgumentException If the specified  
   * height is not positive.
   */
  public void setHeight(int height) {
    // layoutContainer divides by the row count, so only positive heights are accepted.
    if(height > 0) {
      this.height = height;
    } else {
      throw new IllegalArgumentException("Cannot set height: "+
        "The given height is not positive.");
    }
  } // setHeight(int)

  /**
   * Method to get the horizontal gap of this <code>GridSpanLayout</code>.
   * @return horizontalgap <code>int</code> space to 
   * use between <code>Components</code> horizontally and between 
   * <code>Components</code> and the <code>Container</code>'s 
   * horizontal edges.  Minimum of zero.
   */
  public int getHorizontalGap() {
    return horizontalgap;
  } // getHorizontalGap()

  /**
   * Method to set the horizontal gap of this <code>GridSpanLayout</code>.
   * @param horizontalgap <code>int</code> space to 
   * use between <code>Components</code> horizontally and between 
   * <code>Components</code> and the <code>Container</code>'s 
   * horizontal edges.  Minimum of zero.
   * @throws IllegalArgumentException If the specified horizontal 
   * gap is negative.
   */
  public void setHorizontalGap(int horizontalgap) {
    // Zero is allowed and places components flush against each other and against the container
    // insets.
    if(horizontalgap >= 0) {
      this.horizontalgap = horizontalgap;
    } else {
      throw new IllegalArgumentException("Cannot set horizontal gap: "+
        "The given horizontal gap is negative.");
    }
  } // setHorizontalGap(int)

  /**
   * Method to get the vertical gap of this <code>GridSpanLayout</code>.
   * @return verticalgap <code>int</code> space to 
   * use between <code>Components</code> vertically and between 
   * <code>Components</code> and the <code>Container</code>'s 
   * vertical edges.  Minimum of zero.
   */
  public int getVerticalGap() {
    return verticalgap;
  } // getVerticalGap()

  /**
   * Method to set the vertical gap of this <code>GridSpanLayout</code>.
   * @param verticalgap <code>int</code> space to 
   * use between <code>Components</code> vertically and between 
   * <code>Components</code> and the <code>Container</code>'s 
   * vertical edges.  Minimum of zero.
   * @throws IllegalArgumentException If the specified vertical 
   * gap is negative.
   */
  public void setVerticalGap(int verticalgap) {
    // Zero is allowed and places components flush against each other and against the container
    // insets.
    if(verticalgap >= 0) {
      this.verticalgap = verticalgap;
    } else {
      throw new IllegalArgumentException("Cannot set vertical gap: "+
        "The given vertical gap is negative.");
    }
  } // setVerticalGap(int)

  // Constraints //

  /**
   * Method to test whether the specified <code>GridSpanConstraints</code>
   * are out of bounds, given the grid size of the 
   * <code>GridSpanLayout</code> and the structure of 
   * <code>GridSpanConstraints</code>.
   * @param constraints <code>GridSpanConstraints</code> to be checked.
   * @return <code>Boolean</code> depicting whether the given 
   * constraints are out of bounds.
   */
  protected boolean outOfBounds(GridSpanConstraints constraints) {
    if(constraints.getX() < 0) {
      return true;
    }
    // Spans are half-open ranges. In a grid 4 wide, x=3 with width 1 is accepted (3+1=4), but x=3
    // with width 2 is rejected (3+2=5).
    if(constraints.getX()+constraints.getWidth() > getWidth()) {
      return true;
    }
    if(constraints.getY() < 0) {
      return true;
    }
    if(constraints.getY()+constraints.getHeight() > getHeight()) {
      return true;
    }
    return false;
  } // outOfBounds(GridSpanConstraints)

  /**
   * Method to get the <code>GridSpanConstraints</code>  
   * specified for the given <code>Component</code>.
   * @param component <code>Component</code> to retrieve 
   * <code>GridSpanConstraints</code> from.
   * @return <code>GridSpanConstraints</code> associated with 
   * the specified <code>Component</code>.
   * @throws IllegalArgumentException If the specified  
   * <code>Component</code> is null.
   */
  public GridSpanConstraints getConstraints(Component component) {
    // Null is rejected explicitly because a HashMap would otherwise accept it as a key.
    if(component == null) {
      throw new IllegalArgumentException("Cannot retrieve the "+
        "constraints object from the mapping: The given key is null.");
    }
    GridSpanConstraints constraints = 
      (GridSpanConstraints)componentmap.get(component);
    if(constraints != null) {
      // This returns the clone() result, never the map entry itself.
      return (GridSpanConstraints)constraints.clone();
    } 
    // All Components not explicitly consistrained but still 
    // being registered should be associated with a default 
    // GridSpanConstraint to allow for the consistent mapping of 
    // Components to the grid.
    // Test ensures new GridSpanConstraints object is created 
    // only if the Component has never been registered before.
    constraints = new GridSpanConstraints();
    // A component looked up before it was registered is registered here with default constraints,
    // so later lookups find the same stored entry.
    setConstraints(component, constraints);
    return (GridSpanConstraints)constraints.clone();
  } // getConstraints(Component)

  /**
   * Method to associate the given <code>Component</code>  
   * with the specified <code>GridSpanConstraints</code> for 
   * when the <code>Component</code> is to be laid out.
   * @param component <code>Component</code> to be added.
   * @param constraints <code>GridSpanConstraints</code> belonging 
   * to the given <code>Component</code>, or null if you want 
   * the a <code>GridSpanConstraints</code> object with default 
   * constraints to be automatically created.
   * @return The previous <code>GridSpanConstraints</code> for that 
   * <code>Component</code>, or null if no such previous constraints 
   * existed.
   * @throws IllegalArgumentException If the specified  
   * <code>Component</code> is null, or if the constraints are 
   * out of the bounds of the <code>GridSpanLayout</code>.
   */
  public GridSpanConstraints setConstraints(Component component, 
    GridSpanConstraints constraints) {
    if(component == null) {
      throw new IllegalArgumentException("Cannot add the constraints "+
        "object to the mapping: The given key is null.");
    }
    if(constraints == null) {
      // Null constraints skip the bounds check, and fresh default constraints are stored in their
      // place.
      return (GridSpanConstraints)componentmap.put(component, 
        new GridSpanConstraints());
    }
    // Out-of-bounds constraints are refused before anything is stored, so the component keeps its
    // existing entry, if any.
    if(outOfBounds(constraints)) {
      throw new IllegalArgumentException("Cannot add the constraints "+
        "object to the mapping: The constraints are out of bounds.");
    }
    // This stores the clone() result rather than the caller's object and returns the previous
    // entry, or null.
    return (GridSpanConstraints)componentmap.put(component, 
      constraints.clone());
  } // setConstraints(Component, GridSpanConstraints)

  /**
   * Method to remove the specified <code>Component</code>  
   * and its <code>GridSpanConstraints</code> from  
   * the <code>GridSpanLayout</code>. 
   * @param component <code>Component</code> to be removed.
   * @return The previous <code>GridSpanConstraints</code> for that 
   * <code>Component</code>, or null if no such previous constraints 
   * existed.
   * @throws IllegalArgumentException If the specified  
   * <code>Component</code> is null.
   */
  public GridSpanConstraints removeConstraints(Component component) {
    if(component == null) {
      throw new IllegalArgumentException("Cannot remove the constraints "+
        "object from the mapping: The given key is null.");
    }
    // Removing a component that was never registered returns null and leaves the map unchanged.
    return (GridSpanConstraints)componentmap.remove(component);
  } // removeConstraints(Component)

  /**
   * Method to add a <code>Component</code> to the  
   * <code>GridSpanLayout</code> without specifying 
   * layout constraints. <code>Components</code> 
   * added using this method will be given constraints 
   * as if the constraints were null. 
   * See the <code>setConstraints(Component, GridSpanConstraints)</code>
   * method for more information.
   * @param name Unused.
   * @param comp <code>Component</code> to be added.
   */
  public void addLayoutComponent(String name, Component comp) {
    // The name carries no constraints here, so this behaves the same as adding with null
    // constraints.
    addLayoutComponent(comp, null);
  } // addLayoutComponent(String, Component)

  /**
   * Method to add a <code>Component</code> to the  
   * <code>GridSpanLayout</code> during the construction 
   * of the <code>Container</code> whose state 
   * this <code>GridSpanLayout</code> controls specifying 
   * a layout constraint object.  This is usually done 
   * at the layout level.
   * @param comp <code>Component</code> to be added.
   * @param constraints <code>GridSpanConstraints</code> belonging 
   * to the given <code>Component</code>, or null if you want 
   * the a <code>GridSpanConstraints</code> object with default 
   * constraints to be automatically created.
   */
  public void addLayoutComponent(Component comp, Object constraints) {
    // Null passes this check and reaches setConstraints, which stores default constraints for it.
    if(!(constraints instanceof GridSpanConstraints) && 
      constraints != null) {
      throw new IllegalArgumentException("Cannot add Component to "+
        "LayoutManager: The given constraints obejct was not an instance "+
        "of GridSpanConstraints.");
    }
    // Casting null is legal in Java, so the null case reaches setConstraints unchanged.
    setConstraints(comp, ((GridSpanConstraints)constraints));
  } // addLayoutComponent(Component, Object)

  /**
   * Method to remove a <code>Component</code> from the  
   * <code>GridSpanLayout</code> during the construction 
   * of the <code>Container</code> whose state this
   * <code>GridSpanLayout</code> controls. 
   * @param comp <code>Component</code> to be removed.
   * @throws IllegalArgumentException If the given  
   * <code>Component</code> is null.
   */
  public void removeLayoutComponent(Component comp) {
    // A null component throws IllegalArgumentException from removeConstraints.
    removeConstraints(comp);
  } // removeLayoutComponent(Component)

  // Layout //

  /**
   * Method to calculate the preferred rectangular space required to layout 
   * the specified <code>Container</code> using this 
   * <code>GridSpanLayout</code>.
   * @param parent <code>Container</code> to be laid out.
   * @return <code>Dimension</code> calculated to 
   * accommodate this container's preferred components.
   */
  public Dimension preferredLayoutSize(Container parent) {
    synchronized(parent.getTreeLock()) {
      // Passing false keeps size queries free of side effects. Only layoutContainer zeroes the
      // bounds of overlapping components.
      Component[][] componentgrid = makeGrid(parent, false);
      // Of which every element is a cell of the grid //
      Integer[][] cellwidths = new Integer[getWidth()][getHeight()];
      Integer[][] cellheights = new Integer[getWidth()][getHeight()];
      // Fill grids with component sizes and skip over next cells if 
      // component has spanned.
      for(int row = 0; row < getHeight(); row ++) {
        for(int column = 0; column < getWidth(); column ++) {
          Component component = componentgrid[column][row];
          if(column != getWidth()-1 && 
            componentgrid[column+1][row] == component) {
            // Spanned over more than 1 column
            cellwidths[column][row] = null;
          } else {
            // Spanned over only 1 column
            cellwidths[column][row] = 
              new Integer(component == null ? 0 : component.getPreferredSize().width);
          }
        }
      } // for each column
      // Same but for height
      for(int column = 0; column < getWidth(); column ++) {
        for(int row = 0; row < getHeight(); row++) {
          Component component = componentgrid[column][row];
          if(row == getHeight()-1 || componentgrid[column][row+1] != component) {
            // Spanned over only 1 row
            cellheights[column][row] = 
              new Integer(component == null ? 0 : component.getPreferredSize().height);
          } else {
            cellheights[column][row] = null;
          }
        }
      } // for each row
      Insets insets = parent.getInsets();
      return new Dimension(getGridWidth(cellwidths)+getWidth()*
        (getHorizontalGap()+1)+insets.left+insets.right, 
        getGridHeight(cellheights)+getHeight()*
        (getVerticalGap()+1)+insets.top+insets.bottom);
    } // synchronized
  } // preferredLayoutSize(Container)

  /**
   * Method to calculate the minimum rectangular space required to layout 
   * the specified <code>Container</code> using this 
   * <code>GridSpanLayout</code>.
   * @param parent <code>Container</code> to be laid out.
   * @return <code>Dimension</code> calculated to 
   * accommodate this container's minimum components.
   */
  public Dimension minimumLayoutSize(Container parent) {
    synchronized(parent.getTreeLock()) {
      // Passing false keeps size queries free of side effects. Only layoutContainer zeroes the
      // bounds of overlapping components.
      Component[][] componentgrid = makeGrid(parent, false);
      // Of which every element is a cell of the grid //
      Integer[][] cellwidths = new Integer[getWidth()][getHeight()];
      Integer[][] cellheights = new Integer[getWidth()][getHeight()];
      // Fill grids with component sizes and skip over next cells if 
      // component has spanned.
      for(int row = 0; row < getHeight(); row ++) {
        for(int column = 0; column < getWidth(); column ++) {
          Component component = componentgrid[column][row];
          if(column == getWidth()-1 || 
            componentgrid[column+1][row] != component) {
            // Spanned over only 1 column
            cellwidths[column][row] = 
              new Integer(component == null ? 0 : component.getMinimumSize().width);
          } else {
            cellwidths[column][row] = null;
          }
        }
      } // for each column
      // Same but for height
      for(int column = 0; column < getWidth(); column ++) {
        for(int row = 0; row < getHeight(); row++) {
          Component component = componentgrid[column][row];
          if(row == getHeight()-1 || componentgrid[column][row+1] != component) {
            // Spanned over only 1 row
            cellheights[column][row] = 
              new Integer(component == null ? 0 : component.getMinimumSize().height);
          } else {
            cellheights[column][row] = null;
          }
        }
      } // for each row
      Insets insets = parent.getInsets();
      return new Dimension(getGridWidth(cellwidths)+getWidth()*
        (getHorizontalGap()+1)+insets.left+insets.right, 
        getGridHeight(cellheights)+getHeight()*
        (getVerticalGap()+1)+insets.top+insets.bottom);
    } // synchronized
  } // minimumLayoutSize(Container)

  /**
   * Method to calculate the maximum rectangular space required to layout the
   * specified <code>Container</code> using this <code>GridSpanLayout</code>.
   * Always returns Integer.MAX_VALUE, Integer.MAX_VALUE
   * @param target <code>Container</code> to be laid out.
   * @return <code>Dimension</code> calculated to accommodate 
   * this container's maximum components.
   */
  public Dimension maximumLayoutSize(Container target) {
    // There is no upper bound, so the layout accepts any container size.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  } // maximumLayoutSize(Container)

  /**
   * Method to get the <code>Container</code> 
   * alignment on the X-axis with this <code>GridSpanLayout</code>.
   * @param target <code>Container</code> that provides
   * the specified layout.
   * @return Always 0.5.
   */
  public float getLayoutAlignmentX(Container target) {
    // Alignment is centred on both axes.
    return 0.5f;
  } // getLayoutAlignmentX(Container)

  /**
   * Method to get the <code>Container</code> 
   * alignment on the Y-axis with this <code>GridSpanLayout</code>.
   * @param target <code>Container</code> that provides
   * the specified layout.
   * @return Always 0.5.
   */
  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  } // getLayoutAlignmentY(Container)

  /**
   * Method to cause the <code>GridSpanLayout</code> to 
   * discard any cached information it has about the 
   * specified <code>Container</code>.  Not used, 
   * because no calculations are cached.
   * @param target <code>Container</code> which provides
   * the specified layout.
   */
  public void invalidateLayout(Container target) {
    // Nothing to cache.
  } // invalidateLayout(Container)

  /**
   * Method to lay out each <code>Component</code> added to 
   * the specified <code>Container</code>.
   * In this grid layout the <code>Components</code> will be placed 
   * in the grid spans given by their constraints; 
   * <code>Components</code> overlapping an already taken space 
   * or lying outside the grid get zero bounds. 
   * If the specified <code>Container</code> 
   * is empty then nothing happens.
   * @param parent <code>Container</code> to be laid out.
   */
  public void layoutContainer(Container parent) {
    synchronized(parent.getTreeLock()) {
      // In active mode, a visible component whose span overlaps an earlier component, or lies
      // outside a grid made smaller since it was added, gets zero bounds during this call and never
      // enters the grid.
      Component[][] componentgrid = makeGrid(parent, true);
      // Of which every element is a cell of the grid //
      Dimension parentsize = parent.getSize();
      Insets insets = parent.getInsets();
      // Grid size is container size minus insets minus one gap.
      int gridwidth = parentsize.width-insets.right-insets.left-
        getHorizontalGap();
      int gridheight = parentsize.height-insets.bottom-insets.top-
        getVerticalGap();
      // Precalculate margin sizes //
      int left = insets.left+getHorizontalGap();
      int top = insets.top+getVerticalGap();
      // Cell size is grid size divided by number of cells (width or height) 
      // less one gap.
      int cellwidth = gridwidth/getWidth()-getHorizontalGap();
      int cellheight = gridheight/getHeight()-getVerticalGap();
      // Check for spanning and iterate each GridSpanConstraint 
      // instance to place the components in the grid.
      ArrayList componentlist = new ArrayList();
      for(int row = 0; row < getHeight(); row ++) {
        for(int column = 0; column < getWidth(); column ++) {
          Component component = componentgrid[column][row];
          // A spanning component fills several cells, so the list ensures it is placed only once.
          // That happens at the first cell met in row-major order, which is its top-left cell.
          if(component == null || componentlist.contains(component)) {
            // Skip empty or spanned cells.
            continue;
          }
          componentlist.add(component);
          // Constraints of this Component.
          GridSpanConstraints constraints = getConstraints(component);
          // Calculate span.
          // Only the gaps between spanned cells are added to the 
          // cell sizes.
          int spannedwidth = (cellwidth+getHorizontalGap())*
            constraints.getWidth()-getHorizontalGap();
          // Calculate horizontal and vertical fill of components; 
          // fills outside 0 to 1 keep the preferred size.
          double horizontalfill = constraints.getHorizontalFill();
          // A fill inside 0 to 1 scales the span. For example, a fill of 0.5 over 201 gives 100
          // after the int cast truncates 100.5. Outside that range the preferred width is used,
          // capped at the span.
          int width = (int)(horizontalfill < 0 || horizontalfill > 1 ? 
            Math.min(component.getPreferredSize().width, spannedwidth) : 
            horizontalfill*spannedwidth);
          int spannedheight = (cellheight+getVerticalGap())*
            constraints.getHeight()-getVerticalGap();
          double verticalfill = constraints.getVerticalFill();
          // This follows the same rule vertically: a fill inside 0 to 1 scales the spanned height,
          // and otherwise the preferred height is used, capped at the span.
          int height = (int)(verticalfill < 0 || verticalfill > 1 ? 
            Math.min(component.getPreferredSize().height, spannedheight) : 
            verticalfill*spannedheight);
          // Calculate horizontal and vertical anchor (position alignment in cell); 
          // anchors outside 0 to 1 use the component's alignment.
          double horizontalanchor = constraints.getHorizontalAnchor();
          // Anchor 0 puts the component at the left edge of its span and 1 at the right edge.
          // Values outside 0 to 1 fall back to the component's getAlignmentX().
          if(horizontalanchor < 0 || horizontalanchor > 1) {
            horizontalanchor = component.getAlignmentX();
          }
          // Example: anchor 0.5, span 201 and width 100 give 0.5*101 = 50.5, which truncates to an
          // offset of 50.
          double horizontalposition = horizontalanchor*(spannedwidth-width);
          // The column origin steps by a cell plus one gap. In the example, column 1 starts at 5 +
          // 1*(98+5) = 108.
          int x = left+column*(cellwidth+getHorizontalGap())+
            (int)horizontalposition;
          double verticalanchor = constraints.getVerticalAnchor();
          // Values outside 0 to 1 fall back to the component's getAlignmentY().
          if(verticalanchor < 0 || verticalanchor > 1) {
            verticalanchor = component.getAlignmentY();
          }
          double verticalposition = verticalanchor*(spannedheight-height);
          // The row origin steps by a cell height plus one vertical gap, just as the columns do.
          int y = top+row*(cellheight+getVerticalGap())+
            (int)verticalposition;
          component.setBounds(x, y, width, height);
        } // for each column
      } // for each row
    } // synchronized
  } // layoutContainer(Container)

  /*
   * Method to transform the specified <code>Container</code> 
   * into an array-grid of </code>Components</code> according 
   * to its <code>GridSpanConstraints</code>.
   * A visible <code>Component</code> is only placed if the space 
   * given by its constraints is inside the grid and still free; 
   * otherwise it is left out of the grid.
   * @param parent The <code>Container</code> whose state 
   * this <code>GridSpanLayout</code> controls.
   * @param active Whether <code>Component</code>s that overlap 
   * an already taken space or lie outside the grid are to have 
   * their bounds set to zero.
   * @return <code>Component</code> array of size width times height, 
   * written with all added components in their occupied cells (of which will 
   * only be one if they are not a spanning component).
   */
  protected Component[][] makeGrid(Container parent, boolean active) {
    // The grid is indexed as [column][row]. Cells that stay null are empty.
    Component[][] componentgrid = new Component[getWidth()][getHeight()];
    // Beginning to read Container //
    for(int index = 0; index < parent.getComponentCount(); index++) {
      Component component = parent.getComponent(index);
      // Invisible components take no cells, so they never block later components.
      if(component.isVisible()) {
        GridSpanConstraints constraints = getConstraints(component);
        // Components are placed in container order. An earlier component keeps a contested cell,
        // and the later one is left out of the grid, as is one whose span no longer fits a grid
        // made smaller since its constraints were set.
        if(!outOfBounds(constraints) && isFree(componentgrid, 
          constraints.getX(), constraints.getY(), 
          constraints.getWidth(), constraints.getHeight())) {
          // Mark all the cells the Component occupies as taken //
          setTaken(componentgrid, constraints.getX(), constraints
            .getY(), constraints.getWidth(), constraints.getHeight(), component);
        } else if(active) {
          // Something is already there!
          component.setBounds(0, 0, 0, 0);
        }
      }
    } // for each Component
    return componentgrid;
  } // makeGrid(Container, boolean)

  /*
   * Method to test whether a space specified by origin and 
   * size is free in the specified component grid.
   * @param componentgrid The transformed <code>Container</code>; 
   * <code>Component</code> array holding all the added components by 
   * their localisation constraints.
   * @param x The X position of the grid space to
   * test.
   * @param y The Y position of the grid space to
   * test.
   * @param width The width of the grid space to
   * test.
   * @param height The height of the grid space to
   * test.
   * @return Whether the grid space is free
   * of <code>Component</code>s.
   */
  protected boolean isFree(Component[][] componentgrid, int x, 
    int y, int width, int height) {
    // A span with zero width or height checks no cells and counts as free. setTaken then marks
    // nothing, so such a component never appears in the grid.
    for(int row = y; row < y+height; row ++) {
      for(int column = x; column < x+width; column ++) {
        // The indices come straight from the constraints. makeGrid only passes spans that lie
        // inside the grid.
        if(componentgrid[column][row] != null) {
          return false;
        }
      }
    }
    return true;
  } // isFree(Component[][], int, int, int, int)

  /*
   * Method to mark a space specified by origin and size as 
   * taken by the specified <code>Component</code>.
   * @param componentgrid <code>Component</code> array 
   * of the transformed <code>Container</code>, holding all 
   * the added components by their localisation constraints.
   * @param x The X position of the grid space to
   * mark.
   * @param y The Y position of the grid space to
   * mark.
   * @param width The width of the grid space to
   * mark.
   * @param height The height of the grid space to
   * mark.
   * @param component <code>Component</code> to write 
   * into the array.
   */
  protected void setTaken(Component[][] componentgrid, int x, 
    int y, int width, int height, Component component) {
    // This overwrites without checking, so callers must test isFree first, as makeGrid does.
    for(int row = y; row < y+height; row ++) {
      for(int column = x; column < x+width; column ++) {
        componentgrid[column][row] = component;
      }
    }
  } // setTaken(Component[][], int, int, int, int, Component)

  /*
   * Method to calculate the full grid width from the 
   * cell width <code>Integer</code> array.
   * @param cellwidths The array containing the width 
   * of each grid cell.
   * @return The full grid width.
   */
  protected int getGridWidth(Integer[][] cellwidths) {
    int width = 0;
    for(int column = 0; column < getWidth(); column ++) {
      // The total is the sum, over the columns, of the value getLargestWidth returns for each
      // column.
      width += getLargestWidth(cellwidths, column);
    }
    return width;
  } // getGridWidth(Integer[][])

  /*
   * Method to find the largest width in the specified column 
   * of <code>cellwidths</code>.
   * @param cellwidths The array containing the width 
   * of each grid cell.
   * @param column Column to test.
   * @return The largest width of all the cells in the column, 
   * where the widths of preceding spanned (null) cells are 
   * subtracted.
   */
  protected int getLargestWidth(Integer[][] cellwidths, int column) {
    int largestwidth = 0;
    for(int row = 0; row < getHeight(); row ++) {
      Integer cellwidth = cellwidths[column][row];
      int comparationwidth = 0;
      if(cellwidth != null) {
        comparationwidth = 
          cellwidth.intValue();
        for(int index = column-1; index >= 0; index --) {
          if(cellwidths[index][row] == null) {
            comparationwidth -= 
              getLargestWidth(cellwidths, index);
          } else {
            break;
          }
        }
      }
      largestwidth = 
        Math.max(comparationwidth, largestwidth);
    } // for rows
    return largestwidth;
  } // getLargestWidth(Integer[][], int)

  /*
   * Method to calculate the full grid height from the 
   * cell height <code>Integer</code> array.
   * @param cellheights The array containing the height 
   * of each grid cell.
   * @return The full grid height.
   */
  protected int getGridHeight(Integer[][] cellheights) {
    int height = 0;
    for(int row = 0; row < getHeight(); row ++) {
      // The total is the sum, over the rows, of the value getLargestHeight returns for each row.
      height += getLargestHeight(cellheights, row);
    }
    return height;
  } // getGridHeight(Integer[][])

  /*
   * Method to find the largest height in the specified row 
   * of <code>cellheights</code>.
   * @param cellheights The array of containing the 
   * height of each grid cell (or null for spanning cells).
   * @param row Row value of the row to test.
   * @return The largest height of all the cells in the row, 
   * where the heights of preceding spanned (null) cells are 
   * subtracted.
   */
  protected int getLargestHeight(Integer[][] cellheights, int row) {
    int largestheight = 0;
    for(int column = 0; column < getWidth(); column ++) {
      Integer cellheight = cellheights[column][row];
      int comparationheight = 0;
      if(cellheight != null) {
        comparationheight = cellheight.intValue();
        for(int index = row-1; index >= 0; index --) {
          if(cellheights[column][index] == null) {
            comparationheight -= getLargestHeight(cellheights, index);
          } else {
            break;
          }
        }
      }
      largestheight = Math.max(comparationheight, largestheight);
    } // for columns
    return largestheight;
  } // getLargestHeight(Integer[][], int)
} // GridSpanLayout
