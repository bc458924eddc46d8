package kirk.gui;

import java.awt.Frame;

/**
 * Subclass of <code>{@link kirk.gui.PopupDialog PopupDialog}</code> 
 * intended to be used to display error messages.
 * <p>
 * Extends:
 * <ul><li><code>{@link kirk.gui.PopupDialog PopupDialog}</code></ul>
 * <p>
 * @see kirk.gui.PopupDialog
 * 
 */
public class ErrorDialog extends PopupDialog {
  // Constructor //

  /**
   * Constructor for class that sets up a popup as a child of 
   * the specified frame and with the specified message.
   * @param owner <code>Frame</code> from which the 
   * <code>PopupDialog</code> is displayed.
   * @param message <code>String</code> message to be displayed in the popup.
   */
  public ErrorDialog(Frame owner, String message) {
    // Every instance passes the fixed string "Error" to PopupDialog along with the caller's
    // message, so only the owner and the message differ between dialogs.
    super(owner, "Error", message);
  } // ErrorDialog constructor
} // ErrorDialog
