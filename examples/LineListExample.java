import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;
import kirk.gui.ErrorDialog;
import kirk.gui.VariableLineLayout;
import kirk.util.FileLineList;

/**
 * Example of the library in use: shows the lines of a file that match 
 * a wildcard in a <code>Frame</code> laid out by a 
 * <code>VariableLineLayout</code>, or an <code>ErrorDialog</code> 
 * when the file cannot be read.
 * Run after <code>mvn -B package -DskipTests</code> with 
 * <code>java -cp target/classes examples/LineListExample.java FILE WILDCARD</code>.
 */
public class LineListExample {
  public static void main(String[] args) {
    Frame frame = new Frame("LineListExample");
    frame.setLayout(new VariableLineLayout());
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        System.exit(0);
      } // windowClosing(WindowEvent)
    });
    String message = null;
    try {
      FileLineList list = new FileLineList(args[0]);
      ArrayList lines = list.getList(args[1]);
      frame.add(new Label(lines.size()+" of "+list.getNumberOfLines()+
        " lines match "+args[1]));
      for(Object line : lines) {
        frame.add(new Label((String)line));
      }
    } catch(IOException exception) {
      message = exception.getMessage();
    }
    frame.pack();
    frame.setVisible(true);
    if(message != null) {
      // The dialog is modal, so this returns once it is closed.
      new ErrorDialog(frame, message).setVisible(true);
      System.exit(0);
    }
  } // main(String[])
} // LineListExample
