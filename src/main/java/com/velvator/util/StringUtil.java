package com.velvator.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

 @SuppressWarnings("javadoc")
public class StringUtil
 {
     /**
      * Counts the number of times a character appears in the string.
      * @param s
      * @param c
      * @return the count of the characters in the string
      */
     public static int characterCount(String s, char c)
     {
         int count = 0;

         if(s != null)
         {
             for(int i = 0; i < s.length(); i++)
                 if(s.charAt(i) == c)
                     count++;
         }

         return count;
     }

     /**
      * Removes all extra spaces including tabs and line breaks.
      * Replaces the extra spaces with a single space.
      * @param s
      * @return the cleaned string
      */
     public static String clean(String s)
     {
         // Null passes through. "  a \t\n b " becomes "a b".
         return s == null ? s : s.trim().replaceAll("\\s+", " ");
     }

     /**
      * Compares two lists of strings and returns true if they are the same.
      *
      * @param lst1
      * @param lst2
      * @return true if the two lists have the same strings, otherwise returns false.
      */
     public static boolean Equals(List<String> lst1, List<String> lst2)
     {
         // Two null lists give false, although two null strings compare equal. Elements are
         // compared trimmed and ignoring case.
         if(lst1 != null && lst2 != null && lst1.size() == lst2.size())
         {
             for(int i = 0; i < lst1.size(); i++)
                 if(!Equals(lst1.get(i), lst2.get(i)))
                     return false;

             return true;
         }

         return false;
     }

     /**
      * A wrapper class of String.equalsIgnoreCase but also handles the case when one of
      * the two strings or both are null.
      * @param s1
      * @param s2
      * @return true if both strings are null or they match ignoring the letter case, otherwise returns false.
      */
     public static boolean Equals(String s1, String s2)
     {
         return (s1 == null && s2 == null)
                 ? true
                 : ((s1 != null && s2 != null)
                     ? s1.trim().equalsIgnoreCase(s2.trim())
                     : false);
     }

     /**
      * Returns the total number of characters in a list of string separated by delim.
      *
      * @param values
      * @param delim
      * @return size of the characters in the concatenated filed separated by a delim.
      */
     public static int getSize(List<String> values, String delim)
     {
         int nSize = 0;
         if(values != null && values.size() > 0)
         {
             for(String s : values)
                if(s != null)
                    nSize += s.length();

             // One delimiter per gap. A null element counts as zero characters but still takes a
             // slot: ["ab", null, "cde"] with "," gives 2+0+3+2 = 7.
             nSize += (values.size() - 1) * delim.length();
         }

         return nSize;
     }

     /**
      * Returns a list of tokens from a SQL statement.
      *
      * This function copies the whole whitespace or block delimited token into a list.
      * Block delimiters themselves are not part of the returned tokens.
      *
      * @param r - is the SQL statement to be parsed.
      * @return list of tokens of a SQL string
      */
     public static List<String> getTokens(String r, String DELIMITERS)
     {
         // The same string serves as opening and closing delimiters, so a quote closes itself.
         // getTokens("select 'a b' -- x", "'") gives [select, a b, --, x].
         return getTokens(new StringBuffer(r), 0, r.length(), DELIMITERS, DELIMITERS);
     }

     /**
      * Scans b from s inclusive to e exclusive. The i-th character of START_BLOCK_DELIMITERS is
      * closed by the i-th of END_BLOCK_DELIMITERS, for example "([" and ")]".
      */
     public static List<String> getTokens(StringBuffer b, int s, int e, String START_BLOCK_DELIMITERS, String END_BLOCK_DELIMITERS)
     {
         char ch;
         List<String> values = new ArrayList<String>();

         for(int i = s; i < e; i++)
         {
             // Ignore whitespace between tokens
             ch = b.charAt(i);

             if(Character.isWhitespace(ch))
                 continue;

             // Test for comments.
             if(((i + 1) < e) && "--".equals(b.substring(i, i + 2)))
             {
                 // Only the "--" marker is emitted. The text after it is still tokenized normally.
                 values.add("--");
                 i++;
                 continue;
             }

             // Get the whole whitespace or block delimited token.
             // The opening and closing block delimiters are skipped.

             int n = START_BLOCK_DELIMITERS.indexOf(ch);
             boolean match = (n != -1);
             char d = ' ';

             if(match)
             {
                 d = END_BLOCK_DELIMITERS.charAt(n);
                 i++;
             }

             int k = 0;

             // An unclosed block runs to e.
             while((i + k) < e)
             {
                 ch = b.charAt(i + k);

                 if((match && (d == ch)) || (!match && Character.isWhitespace(ch)))
                     break;

                 // A plain token also ends before a block opener or "--", so "a--b" gives [a, --,
                 // b].
                 if(!match
                     && (START_BLOCK_DELIMITERS.indexOf(ch) != -1
                         || (ch == '-' && (i + k + 1) < e && b.charAt((i + k + 1)) == '-')))
                 break;

                 k++;
             }

             values.add(b.substring(i, i + k));
             // After a block, i sits on the closing delimiter and the loop increment skips it.
             // After a plain token, i sits on its last character, so a stopping delimiter is read
             // next.
             i += (match ? k : k - 1);
         }

         return values;
     }

     /**
      * Returns the index within this string of the first occurrence of the specified character, starting at the specified index.
      *
      * Ignores the character that is within a quoted string.
      *
      * @param s
      * @param ch
      * @param fromIndex
      * @return The index of the first occurrence of the character in the non quoted string.
      */
     public static int indexOf(String s, int ch, int fromIndex)
     {
         // A negative start is clamped to 0. The start must lie outside quotes, since the quote
         // state begins as closed.
         if(fromIndex < 0)
             fromIndex = 0;
         else if(fromIndex >= s.length())
             return -1;

         boolean bQuote = false;

         for(int i = fromIndex; i < s.length(); i++)
         {
             char c = s.charAt(i);

             // Only double quotes toggle quoting. indexOf("a\",\",b", ',', 0) returns 4.
             if(!bQuote && (c == ch))
                 return i;

             if(c == '"')
                 bQuote = !bQuote;
         }

         return -1;
     }

     public static int indexOf(StringBuffer s, int ch, int fromIndex)
     {
         if(fromIndex < 0)
             fromIndex = 0;
         else if(fromIndex >= s.length())
             return -1;

         boolean bQuote = false;

         for(int i = fromIndex; i < s.length(); i++)
         {
             char c = s.charAt(i);

             if(!bQuote && (c == ch))
                 return i;

             if(c == '"')
                 bQuote = !bQuote;
         }

         return -1;
     }

     /**
      * Finds any character of chars. No quote handling, and a negative fromIndex is not clamped.
      */
     public static int indexOf(StringBuffer s, String chars, int fromIndex)
     {
         for(int i = fromIndex; i < s.length(); i++)
         {
             char ch = s.charAt(i);

             if(chars.indexOf(ch) != -1)
                 return i;
         }

         return -1;
     }

     public static boolean isBlank(String s)
     {
         // Null, empty and whitespace-only strings all count as blank.
         return (s != null && s.length() > 0) ? Pattern.matches("^[\\s]*$", s) : true;
     }

     public static boolean isEmpty(String s)
     {
         return (s == null || s.length() == 0);
     }

     public static boolean isNull(String s)
     {
         return (s == null || s.length() == 0);
     }

     public static boolean isNumeric(String s)
     {
         if(s == null)
             return false;

         // Allows a sign and one optional dot after at least one digit. "-12." and "+3.5" match,
         // ".5" and "1e3" do not.
         return Pattern.matches("^[-\\+]?[0-9]+\\.?[0-9]*$",s);
     }

     /**
      * Returns the number of characters in the longest string in the list.
      * @param values
      * @return length of the longest string in the list, at least 1
      */
     public static int maxCharacters(List<String> values)
     {
         // Returns at least 1, even for an empty or null list.
         int nchars = 1;

         if(values != null)
         {
             for(String s : values)
             {
                 if(s != null)
                 {
                     int n = s.length();
                     nchars = n > nchars ? n : nchars;
                 }
             }
         }

         return nchars;
     }

     /**
      * Capitalize the first letter of all words in a sentence.
      *
      * @param s
      * @return string with mixed letter case.
      */
     public static String mkWordsUpperCase(String s)
     {
         if(s == null)
             return s;

         StringBuffer sb = new StringBuffer();
         // A word is a run of ASCII letters, so "hELLO o'neil" becomes "Hello O'Neil". The groups
         // hold only letters, so appendReplacement never sees '$' or '\\'.
         Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(s);

         while(m.find())
             m.appendReplacement(sb, m.group(1).toUpperCase() + m.group(2).toLowerCase());

         return m.appendTail(sb).toString();
     }

     /**
      * Debug prints a list of strings.
      * @param values
      */
     public static void print(List<String> values)
     {
         for(int i = 0; i < values.size(); i++)
             System.out.println(i + "] " + values.get(i));
     }

     /**
      * As replaceStr with a limit of one replacement.
      *
      * @param s
      * @param search
      * @param replacement
      * @return the modified string with the first occurrence of the search string replaced with the replacement string.
      */
     public static String replaceStr(String s, String search, String replacement)
     {

         return replaceStr(s, search, replacement, 1);
     }

     /**
      * Searches an input string for occurrences of a search string and replaces
      * at most limit of them with a replacement string.
      *
      * @param s
      * @param search
      * @param replacement
      * @param limit
      * @return the processed string
      */
     public static String replaceStr(String s, String search, String replacement, int limit)
     {
         if(s == null)
             return null;

         // Replace the string here.

         StringBuffer newString = new StringBuffer();
         int start = 0;
         int index = 0;

         while((index = s.indexOf(search, start)) != -1)
         {
             newString.append(s.substring(start, index));
             newString.append(replacement);
             start = index + search.length();

             // A limit of zero or less never reaches zero here, so every occurrence is replaced.
             if(--limit == 0)
             {
                 newString.append(s.substring(start, s.length()));
                 break;
             }
         }

         // index is -1 only when the loop ran out of matches. After a break on the limit, the tail
         // is already appended.
         if(index == -1)
             newString.append(s.substring(start, s.length()));

         return newString.toString();
     }

     /**
      * Replaces the search text once with each replacement string in turn.
      * @param s
      * @param search
      * @param replacements
      * @return
      */
     public static String replaceStrs(String s, String search, List<String> replacements)
     {
         String retStr = s;

         if(s != null && search != null && replacements != null)
         {
             // Each replacement takes the next leftmost occurrence: "? and ?" with ["1","2"] gives
             // "1 and 2". A replacement that contains the search text is matched again by the next
             // pass.
             for(String replaceStr : replacements)
             {
                 if(replaceStr != null)
                     retStr = replaceStr(retStr, search, replaceStr, 1);
             }
         }

         return retStr;
     }

     public static boolean toBoolean(String s)
     {
         return toBoolean(s, false);
     }

     public static boolean toBoolean(String s, boolean defaultValue)
     {
         // Only "true" in any case gives true. Any other non-empty text gives false, not
         // defaultValue.
         return (s == null || s.length() == 0)
                 ? defaultValue
                 : new Boolean(s).booleanValue();
     }

     public static double toDouble(String s)
     {
         return toDouble(s, 0);
     }

     public static double toDouble(String s, double defaultValue)
     {
         try
         {
             return (s == null || s.length() <= 0)
                 ? defaultValue
                 : Double.parseDouble(s);
         }
         catch(Exception e)
         {
             e.printStackTrace();
         }

         return defaultValue;
     }

     public static int toInt(String s)
     {
         return toInt(s, 0);
     }

     public static int toInt(String s, int defaultValue)
     {
         try
         {
             return (s == null || s.length() <= 0)
                 ? defaultValue
                 : Integer.parseInt(s.trim());
         }
         catch(NumberFormatException e)
         {
             e.printStackTrace();
         }

         return defaultValue;
     }

     public static long toLong(String s)
     {
         return toLong(s, 0L);
     }

     public static long toLong(String s, long defaultValue)
     {
         try
         {
             return (s == null || s.length() <= 0)
                 ? defaultValue
                 : Long.parseLong(s.trim());
         }
         catch(Exception e)
         {
             e.printStackTrace();
         }

         return defaultValue;
     }

     public static String toString(List<String> values, String token)
     {
         StringBuffer sb = new StringBuffer();

         if(values != null && values.size() > 0)
         {
             for(String value : values)
             {
                 // The check uses the buffer length, so an empty first value suppresses the next
                 // separator: ["", "a"] with "," gives "a". Null values are appended as "null".
                 if(sb.length() > 0)
                     sb.append(token);

                 sb.append(value);
             }
         }

         return sb.toString();
     }

     /**
      * Removes the extra white space in a phrase.
      * @param value
      * @return
      */
     public static String replaceExtraWhiteSpace(String value)
     {
         // Starting as true drops leading whitespace. Trailing whitespace keeps one space: " a  b
         // " gives "a b ". value must not be null.
         boolean lastWhiteSpace = true;

         StringBuilder sb = new StringBuilder();

         for(int i = 0; i < value.length(); i++)
         {
             char ch = value.charAt(i);

             if (Character.isWhitespace(ch))
             {
                 if (!lastWhiteSpace)
                 {
                     sb.append(" ");
                     lastWhiteSpace = true;
                 }
             }
             else
             {
                 sb.append(ch);
                 lastWhiteSpace = false;
             }
         }

         return sb.toString();
     }

}
/* vim: set ai ts=4 sts=4 et sw=4 nu : */
