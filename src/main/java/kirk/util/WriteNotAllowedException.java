package kirk.util;

/**
 * Indicates writing a file that has been opened in read only mode.
 */
public class WriteNotAllowedException extends Exception {
  /**
   * This is a checked exception, so callers of the FileLineList mutators must catch or declare it.
   */
  public WriteNotAllowedException(){
    super("Writing is not supported in read only mode.");
  }
}
