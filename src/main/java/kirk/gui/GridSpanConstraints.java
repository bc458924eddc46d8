package kirk.gui;

/**
 * Constraints that place a <code>{@link java.awt.Component Component}</code> 
 * in the grid of a <code>{@link kirk.gui.GridSpanLayout GridSpanLayout}</code>: 
 * the cell it starts in, the number of cells it spans, and how it 
 * fills and is anchored in that span.
 * <p>
 * Implements:
 * <ul><li><code>{@link java.lang.Cloneable Cloneable}</code></ul>
 * <p>
 * @see kirk.gui.GridSpanLayout
 * 
 */
public class GridSpanConstraints implements Cloneable {
  // Global variables //

  /**
   * Column of the grid cell in which the span starts.
   */
  protected int x;

  /**
   * Row of the grid cell in which the span starts.
   */
  protected int y;

  /**
   * Number of columns spanned.
   */
  protected int width;

  /**
   * Number of rows spanned.
   */
  protected int height;

  /**
   * Part of the span's width that the <code>Component</code> fills; 
   * outside 0 to 1 its preferred width is kept.
   */
  protected double horizontalfill;

  /**
   * Part of the span's height that the <code>Component</code> fills; 
   * outside 0 to 1 its preferred height is kept.
   */
  protected double verticalfill;

  /**
   * Horizontal place of the <code>Component</code> in its span, from 
   * 0 (left) to 1 (right); outside that its own alignment is used.
   */
  protected double horizontalanchor;

  /**
   * Vertical place of the <code>Component</code> in its span, from 
   * 0 (top) to 1 (bottom); outside that its own alignment is used.
   */
  protected double verticalanchor;

  // Constructors //

  /**
   * Constructor for class that sets up <code>GridSpanConstraints</code> 
   * with the specified values.
   * @param x Column of the grid cell in which the span starts.
   * @param y Row of the grid cell in which the span starts.
   * @param width Number of columns spanned.
   * @param height Number of rows spanned.
   * @param horizontalfill Part of the span's width to fill.
   * @param verticalfill Part of the span's height to fill.
   * @param horizontalanchor Horizontal place in the span.
   * @param verticalanchor Vertical place in the span.
   */
  public GridSpanConstraints(int x, int y, int width, int height, 
    double horizontalfill, double verticalfill, double horizontalanchor, 
    double verticalanchor) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.horizontalfill = horizontalfill;
    this.verticalfill = verticalfill;
    this.horizontalanchor = horizontalanchor;
    this.verticalanchor = verticalanchor;
  } // GridSpanConstraints constructor

  /**
   * Constructor for class that sets up default 
   * <code>GridSpanConstraints</code>: cell 0, 0, spanning one 
   * cell, filling it and centred in it.
   */
  public GridSpanConstraints() {
    this(0, 0, 1, 1, 1, 1, 0.5, 0.5);
  } // GridSpanConstraints constructor

  // Getter methods //

  /**
   * Method to get the column in which the span starts.
   * @return <code>int</code> column in grid cells.
   */
  public int getX() {
    return x;
  } // getX()

  /**
   * Method to get the row in which the span starts.
   * @return <code>int</code> row in grid cells.
   */
  public int getY() {
    return y;
  } // getY()

  /**
   * Method to get the number of columns spanned.
   * @return <code>int</code> width in grid cells.
   */
  public int getWidth() {
    return width;
  } // getWidth()

  /**
   * Method to get the number of rows spanned.
   * @return <code>int</code> height in grid cells.
   */
  public int getHeight() {
    return height;
  } // getHeight()

  /**
   * Method to get the part of the span's width to fill.
   * @return <code>double</code> horizontal fill.
   */
  public double getHorizontalFill() {
    return horizontalfill;
  } // getHorizontalFill()

  /**
   * Method to get the part of the span's height to fill.
   * @return <code>double</code> vertical fill.
   */
  public double getVerticalFill() {
    return verticalfill;
  } // getVerticalFill()

  /**
   * Method to get the horizontal place in the span.
   * @return <code>double</code> horizontal anchor.
   */
  public double getHorizontalAnchor() {
    return horizontalanchor;
  } // getHorizontalAnchor()

  /**
   * Method to get the vertical place in the span.
   * @return <code>double</code> vertical anchor.
   */
  public double getVerticalAnchor() {
    return verticalanchor;
  } // getVerticalAnchor()

  // Cloning //

  /**
   * Method to make a copy of these <code>GridSpanConstraints</code>.
   * @return <code>GridSpanConstraints</code> with the same values.
   */
  public Object clone() {
    return new GridSpanConstraints(x, y, width, height, horizontalfill, 
      verticalfill, horizontalanchor, verticalanchor);
  } // clone()
} // GridSpanConstraints
