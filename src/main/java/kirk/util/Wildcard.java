package kirk.util;

import java.util.StringTokenizer;

/**
 * Tests a character string for wildcards.<br>
 * The default wildcards are '?' for any character exactly once and '*' for any
 * amount of any characters.
 * Wildcards can be set using dedicated constructors.
 */
public class Wildcard {
  protected String wildcard;

  protected char single;

  protected char anyamount;


  /**
   * Creates a new wildcard tester.
   * @param wildcard wildcard string to test
   */
  public Wildcard(String wildcard, char singlewildcard, char anyamountwildcard) {
    this.wildcard=wildcard;
    this.single=singlewildcard;
    this.anyamount=anyamountwildcard;
  }

  /**
   * Creates a new wildcard tester with default characters '?' and '*'.<br>
   * Calls Wildcard(String,char,char) with the chars '?','*'.
   * @param wildcard
   */
  public Wildcard(String wildcard) {
    this(wildcard,'?','*');
  }


  /**
   * Tests a string for wildcard character combinations.
   * @param s
   * @return applies
   */
  public boolean test(String s) {
    // Delimiters come back as tokens, so each wildcard character arrives on its own and the
    // literal text between them as one token. For example, "a*b?" yields "a", "*", "b", "?".
    return testSingle(new StringTokenizer(getWildcard(),new StringBuffer("")
                                                            .append(single)
                                                            .append(anyamount)
                                                            .toString(),true),s,0);
  }

  /**
   * Tests a StringTokenizer recursively as the first part of a wildcard string
   * against a string.<br>
   * This method tests for <i>single</i>, <i>anyamount</i> characters, or
   * both together.
   * @param tokenizer
   * @param s
   * @param startindex
   * @return applies
   */
  protected boolean testSingle(StringTokenizer tokenizer, String s, int startindex) {
    if(tokenizer.hasMoreTokens()){
      String token=tokenizer.nextToken();
      if(token.equals(new StringBuffer("").append(single).toString())){
        // The single wildcard consumes exactly one character and fails once the string is used up.
        if(startindex<s.length()){
          return testSingle(tokenizer,s,startindex+1);
        }else{
          return false;
        }
      }else if(token.equals(new StringBuffer("").append(anyamount).toString())){
        return testAnyAmount(tokenizer,s,startindex);
      }else if(s.startsWith(token,startindex)){
        startindex+=token.length();
        return testSingle(tokenizer,s,startindex);
      }else{
        return false;
      }
    }else{
      // The pattern is used up, so the string must be too.
      return startindex==s.length();
    }
  }

  /**
   * Tests a StringTokenizer recursively as the first part of a wildcard string
   * against a string.<br>
   * This method tests if <i>anyamount</i> characters and/or <i>single</i>
   * characters are following.
   * @param tokenizer
   * @param s
   * @param startindex
   * @return applies
   */
  protected boolean testAnyAmount(StringTokenizer tokenizer, String s, int startindex) {
    if(tokenizer.hasMoreTokens()){
      String token=tokenizer.nextToken();
      // After an anyamount wildcard, a single wildcard still consumes one character but leaves the
      // following match unanchored.
      if(token.equals(new StringBuffer("").append(single).toString())){
        if(startindex<s.length()){
          return testAnyAmount(tokenizer,s,startindex+1);
        }else{
          return false;
        }
      }else if(token.equals(new StringBuffer("").append(anyamount).toString())){
        // Consecutive anyamount wildcards act as one.
        return testAnyAmount(tokenizer,s,startindex);
      }else{
        int index;
        // A literal after anyamount may start anywhere at or after startindex, so each occurrence
        // is tried in turn against a new tokenizer over the rest of the pattern.
        StringBuffer rest=new StringBuffer("");
        while(tokenizer.hasMoreTokens()){
          rest.append(tokenizer.nextToken());
        }
        String delimiters=new StringBuffer("").append(single).append(anyamount).toString();
        for(index=s.indexOf(token,startindex); index>=0; index=s.indexOf(token,index+1)){
          if(testSingle(new StringTokenizer(rest.toString(),delimiters,true),s,index+token.length())){
            return true;
          }
        }
        return false;
      }
    }else{
      return true;
    }
  }


  /**
   * Returns the test string of this wildcard.
   * @return wildcard
   */
  public String getWildcard() {
    return wildcard;
  }
}
