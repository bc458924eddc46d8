package kirk.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * An extension to LineLayout.<br>
 * Stacks the visible components vertically, each one at its preferred height,
 * and ignores invisible components when computing sizes.
 */
public class VariableLineLayout extends LineLayout {
  // constructors

  public VariableLineLayout(int horizontalgap, int verticalgap) {
    super(horizontalgap, verticalgap);
  }

  public VariableLineLayout(int verticalgap) {
    super(verticalgap);
  }

  public VariableLineLayout() {
    super();
  }


  // methods

  /**
   * Calculates the preferred size dimensions for specified panel
   * using this layout.
   * @param parent
   * @return preferredSize
   */
  public Dimension preferredLayoutSize(Container parent) {
    // Holds the AWT tree lock so the component list cannot change while the heights are summed.
    synchronized (parent.getTreeLock()) {
      Dimension dim=new Dimension(0,0);
      for(int i=0; i<parent.getComponentCount(); i++){
        if(parent.getComponent(i).isVisible()){
          // Each visible component adds its height plus one gap, and invisible ones take no space.
          // Two visible components 20 and 30 high, with a gap of 5 and zero insets, give 25+35+5 =
          // 65.
          dim.height+=parent.getComponent(i).getPreferredSize().height+getVerticalGap();
        }
      }
      Insets insets=parent.getInsets();
      // The extra gap is the one above the first component, which is where layoutContainer starts
      // placing.
      dim.height+=getVerticalGap()+insets.top+insets.bottom;
      dim.width=getPreferredWidth(parent);
      return dim;
    }
  }

  /**
   * Calculates the minimum size dimensions for specified panel
   * using this layout.
   * @param parent
   * @return minimumSize
   */
  public Dimension minimumLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      Dimension dim=new Dimension(0,0);
      for(int i=0; i<parent.getComponentCount(); i++){
        if(parent.getComponent(i).isVisible()){
          dim.height+=parent.getComponent(i).getMinimumSize().height+getVerticalGap();
        }
      }
      Insets insets=parent.getInsets();
      dim.height+=getVerticalGap()+insets.top+insets.bottom;
      dim.width=getMinimumWidth(parent);
      return dim;
    }
  }

  /**
   * Lays out the specified container.
   * @param parent
   */
  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets insets=parent.getInsets();
      int y=insets.top+getVerticalGap();
      int x=insets.left+getHorizontalGap();
      for(int i=0; i<parent.getComponentCount(); i++){
        Component comp=parent.getComponent(i);
        if(comp.isVisible()){
          int w=getWidth(parent,comp);
          // Components always get their preferred height, whatever height the parent actually has.
          int h=comp.getPreferredSize().height;
          comp.setBounds(x,y,w,h);
          y+=h+getVerticalGap();
        }
      }
    }
  }
}
