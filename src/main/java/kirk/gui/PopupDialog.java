package kirk.gui;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal <code>{@link java.awt.Dialog Dialog}</code> that displays 
 * a message with an OK button that closes it, laid out by a 
 * <code>{@link kirk.gui.VariableLineLayout VariableLineLayout}</code>.
 * It is shown by calling <code>setVisible(true)</code>.
 * <p>
 * Extends:
 * <ul><li><code>{@link java.awt.Dialog Dialog}</code></ul>
 * <p>
 * Inherited by:
 * <ul><li><code>{@link kirk.gui.ErrorDialog ErrorDialog}</code></ul>
 * <p>
 * @see kirk.gui.ErrorDialog
 * 
 */
public class PopupDialog extends Dialog {
  // Constructor //

  /**
   * Constructor for class that sets up a modal popup as a child of 
   * the specified frame, with the specified title and message, 
   * packed and placed over the frame.
   * @param owner <code>Frame</code> from which the 
   * <code>PopupDialog</code> is displayed.
   * @param title <code>String</code> title of the popup.
   * @param message <code>String</code> message to be displayed in the popup.
   */
  public PopupDialog(Frame owner, String title, String message) {
    super(owner, title, true);
    setLayout(new VariableLineLayout());
    add(new Label(message));
    Button button = new Button("OK");
    button.addActionListener(event -> dispose());
    add(button);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        dispose();
      } // windowClosing(WindowEvent)
    });
    pack();
    setLocationRelativeTo(owner);
  } // PopupDialog constructor
} // PopupDialog
