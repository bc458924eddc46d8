/*
 * Checks that an ErrorDialog built over a Frame is a modal dialog titled Error, holding the
 * message label and then an OK button. It also checks that both the OK action and a window-closing
 * event dispose it.
 */
package kirk.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

public class ErrorDialogTest {
  /**
   * JUnit 4 makes a new test instance for each test method, so each test gets its own Frame, and
   * the After method disposes it.
   */
  private Frame owner = new Frame();

  @After
  public void disposeOwner() {
    owner.dispose();
  }

  @Test
  public void showsMessageAndClosesOnOk() {
    ErrorDialog dialog = new ErrorDialog(owner, "File not found");
    assertEquals("Error", dialog.getTitle());
    assertTrue(dialog.isModal());
    assertEquals(owner, dialog.getOwner());
    assertEquals("File not found", ((Label)dialog.getComponent(0)).getText());
    Button ok = (Button)dialog.getComponent(1);
    assertEquals("OK", ok.getLabel());
    // The dialog must be displayable before the OK action, so the later false can only come from
    // that action disposing it.
    assertTrue(dialog.isDisplayable());
    // dispatchEvent hands the action to the button's listeners at once, so the dialog never has to
    // be shown.
    ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));
    assertFalse(dialog.isDisplayable());
  }

  @Test
  public void closingTheWindowClosesIt() {
    ErrorDialog dialog = new ErrorDialog(owner, "message");
    dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
    assertFalse(dialog.isDisplayable());
  }
}
