package kirk.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads and stores a text file in line representation.<br>
 * Optionally allows manipulations of the file.
 */
public class FileLineList {
  /**
   * Holds one String per line of the file, without line terminators.
   */
  protected ArrayList linelist;

  protected boolean writesupported;


  /**
   * Creates a new file line wrapper.
   * @param path file path
   * @param writable if true, file read/write is enabled
   * @throws IOException if reading file failed
   */
  public FileLineList(String path, boolean writable) throws IOException {
    linelist=new ArrayList();
    setWritable(writable);
    BufferedReader in=new BufferedReader(new FileReader(path));
    // readLine strips the line terminators, so stored lines never contain them. An empty file
    // gives zero lines. The reader is closed even when reading fails.
    try{
      for(String s=in.readLine(); s!=null; s=in.readLine()){
        linelist.add(s);
      }
    }finally{
      in.close();
    }
  }

  /**
   * Creates a new read-only file line wrapper.<br>
   * Calls {@link #FileLineList(String,boolean)} with writable=false.
   * @param path file path
   * @throws IOException if reading file failed
   */
  public FileLineList(String path) throws IOException {
    this(path, false);
  }


  /**
   * Returns the number of lines of the wrapped file.
   * @return nol
   */
  public int getNumberOfLines() {
    return linelist.size();
  }


  /**
   * Tests if this file-line-list contains the specified element.
   * Calls linelist.ArrayList#contains(java.lang.Object).
   * @param s
   * @return contains
   */
  public boolean contains(String s) {
    return linelist.contains(s);
  }

  /**
   * Returns the index of the first occurrence of the specified element in
   * this file-line-list, or -1 if this file-line-list does not contain this
   * element.<br>
   * Calls linelist.ArrayList#indexOf(java.lang.Object).
   * @param s
   * @return index
   */
  public int firstIndexOf(String s) {
    return linelist.indexOf(s);
  }

  /**
   * Returns the index of the last occurrence of the specified element in
   * this file-line-list, or -1 if this file-line-list does not contain this
   * element.<br>
   * Calls linelist.ArrayList#lastIndexOf(java.lang.Object).
   * @param s
   * @return index
   */
  public int lastIndexOf(String s) {
    return linelist.lastIndexOf(s);
  }

  /**
   * Returns an ArrayList containing all Strings of the wrapped file that
   * apply to the specified wildcard string.
   * @param wildcardstring
   * @return arraylist<string>
   */
  public ArrayList getList(String wildcardstring) {
    // Matching lines are returned in file order with duplicates kept, and the line list itself is
    // left unchanged.
    ArrayList templist=new ArrayList();
    for(int i=0; i<getNumberOfLines(); i++){
      String s=get(i);
      if(new Wildcard(wildcardstring).test(s)){
        templist.add(s);
      }
    }
    return templist;
  }

  /**
   * Returns an array containing all lines of this file-line-list.
   * Calls linelist.ArrayList#toArray().
   * @return array<string>
   */
  public String[] toArray() {
    // The array is sized to the list, so toArray fills and returns this same array. The cast holds
    // as long as only Strings are put into the list.
    return (String[])linelist.toArray(new String[linelist.size()]);
  }

  /**
   * Returns the line at the specified index in this file-line-list.
   * Calls linelist.ArrayList#get(int).
   * @param index
   * @return line
   */
  public String get(int index) {
    return (String)linelist.get(index);
  }

  /**
   * Appends the specified line to the end of this file-line-list.<br>
   * Requires read/write support.<br>
   * Calls linelist.ArrayList#add(java.lang.Object).
   * @param line
   * @throws WriteNotAllowedException
   */
  public void add(String line) throws WriteNotAllowedException {
    // The write flag is checked first, so a read-only list throws WriteNotAllowedException even
    // for an out-of-range index.
    if(writesupported){
      linelist.add(line);
    }else{
      throw new WriteNotAllowedException();
    }
  }

  /**
   * Inserts the specified line as the specified position in this
   * file-line-list.<br>
   * Requires read/write support.<br>
   * Calls linelist.ArrayList#add(int,java.lang.Object).
   * @param line
   * @param position
   * @throws WriteNotAllowedException
   */
  public void insert(String line, int position) throws WriteNotAllowedException {
    if(writesupported){
      // Position may range from 0 to the line count inclusive, and a position equal to the count
      // appends.
      linelist.add(position,line);
    }else{
      throw new WriteNotAllowedException();
    }
  }

  /**
   * Replaces an element of this file-line-list with another element at an
   * index.<br>
   * Requires read/write support.<br>
   * Calls linelist.ArrayList#set(int,java.lang.Object).
   * @param index
   * @param newelement
   * @throws WriteNotAllowedException
   */
  public void replace(int index, String newelement) throws WriteNotAllowedException {
    if(writesupported){
      linelist.set(index,newelement);
    }else{
      throw new WriteNotAllowedException();
    }
  }

  /**
   * Concatenates an additional string to the element of this file-line-list
   * at the specified index.<br>
   * Requires read/write support.
   * @param index
   * @param additionalstring
   * @throws WriteNotAllowedException
   */
  public void append(int index, String additionalstring) throws WriteNotAllowedException {
    if(writesupported){
      // Concatenation turns a null line into "null" before the suffix is added. The replace call
      // checks the write flag again.
      replace(index,get(index)+additionalstring);
    }else{
      throw new WriteNotAllowedException();
    }
  }


  /**
   * Removes the Strings element at the specified position of this file-line-list.<br>
   * Requires read/write support.<br>
   * Calls linelist.ArrayList#remove(int).
   * @param index
   * @throws WriteNotAllowedException
   */
  public void remove(int index) throws WriteNotAllowedException {
    if(writesupported){
      linelist.remove(index);
    }else{
      throw new WriteNotAllowedException();
    }
  }


  /**
   * Writes this file-line-list to a text file at the specified path.
   * @param path
   * @throws IOException
   */
  public void flush(String path) throws IOException {
    BufferedWriter out=new BufferedWriter(new FileWriter(path));
    // Every line but the last is followed by the platform line separator, and the last gets none.
    // Lines "a" and "b" are written as "a", separator, "b". An empty list leaves an empty file,
    // since FileWriter truncates any existing one. The writer is closed even when writing fails.
    try{
      for(int i=0; i<getNumberOfLines()-1; i++){
        out.write(get(i));
        out.newLine();
      }
      if(getNumberOfLines()>0){
        out.write(get(getNumberOfLines()-1));
      }
    }finally{
      out.close();
    }
  }


  /**
   * Tests if this file-line-list allows write operations.
   * @return writable
   */
  public boolean isWritable() {
    return writesupported;
  }

  /**
   * Sets the writable property.
   * @param writable
   */
  protected void setWritable(boolean writable) {
    this.writesupported=writable;
  }
}
